/*
 * Sets up the register step that asks for the date of birth. Every input section, the image, the
 * choice buttons and both checkbox rows are hidden, dateBirth is shown, and only the title and
 * subtitle come from the config.
 */
package com.sysania.shotl.Presentation.View.Components.register

import android.view.View
import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews

class RenderDatePicker : RegisterRender() {
    override fun rendering(config: RegisterConfig, views: RegisterViews, modelRegister: ModelRegister) {
        views.layoutInput1?.visibility = View.GONE
        views.layoutInput2a?.visibility = View.GONE
        views.layoutInput2b?.visibility = View.GONE
        views.layoutInput3?.visibility = View.GONE
        views.centralImg?.visibility = View.GONE
        views.layoutDoubleButtons?.visibility = View.GONE
        views.btnFirstChoice?.visibility = View.GONE
        views.btnSecondChoice?.visibility = View.GONE
        views.layoutLocation?.visibility = View.GONE
        views.layoutCheckBox?.visibility = View.GONE
        views.layoutOtherData?.visibility = View.GONE
        views.layoutPhone?.visibility = View.GONE
        views.layoutCheckBoxRight?.visibility = View.GONE
        views.txtSeparateInputs?.visibility = View.GONE
        views.dateBirth?.visibility = View.VISIBLE

        // Nothing is written to modelRegister and no listener is set here, so no value reaches the
        // model from this method.
        views.title?.text = config.title
        views.subtitle?.text = config.subtitle
    }
}
