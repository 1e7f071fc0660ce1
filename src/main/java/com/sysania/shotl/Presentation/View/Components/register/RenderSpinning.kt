/*
 * Switches the shared register screen to its location step: it hides the input, button, checkbox,
 * phone, date and separate-inputs sections, shows only layoutLocation and sets the title from the
 * config.
 */
package com.sysania.shotl.Presentation.View.Components.register

import android.view.View

import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews

class RenderSpinning : RegisterRender() {

    override fun rendering(config: RegisterConfig, views: RegisterViews, modelRegister: ModelRegister) {

        views.layoutInput1?.visibility = View.GONE
        views.layoutInput2a?.visibility = View.GONE
        views.layoutInput2b?.visibility = View.GONE
        views.layoutInput3?.visibility = View.GONE
        views.centralImg?.visibility = View.GONE
        views.layoutDoubleButtons?.visibility = View.GONE
        views.btnFirstChoice?.visibility = View.GONE
        views.btnSecondChoice?.visibility = View.GONE
        views.layoutLocation?.visibility = View.VISIBLE
        views.layoutCheckBox?.visibility = View.GONE
        views.layoutPhone?.visibility = View.GONE
        views.layoutCheckBoxRight?.visibility = View.GONE
        views.txtSeparateInputs?.visibility = View.GONE
        views.dateBirth?.visibility = View.GONE

        // views.subtitle is not written here, so it keeps whatever text an earlier render left in
        // it.
        views.title?.text = config.title

    }

}
