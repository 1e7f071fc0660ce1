/*
 * Sets up the register step for a phone number and shows only the phone section. The country
 * picker's country comes from Info.Internationalization().country(). The number field is
 * pre-filled from config.data with the dial prefix removed.
 */
package com.sysania.shotl.Presentation.View.Components.register

import android.view.View
import com.sysania.domain.entities.Info
import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews

class RenderPhone : RegisterRender() {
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
        views.layoutPhone?.visibility = View.VISIBLE
        views.layoutCheckBoxRight?.visibility = View.GONE
        views.txtSeparateInputs?.visibility = View.GONE
        views.dateBirth?.visibility = View.GONE

        views.title?.text = config.title
        views.subtitle?.text = config.subtitle
        // The country must be set before selectedCountryCode is read below, so that the stripped
        // prefix matches the picker.
        views.ccp?.setCountryForNameCode(Info.Internationalization().country())
        views.ccp?.showNameCode(false)
        views.phone?.hint = config.placeHolder

        // Show the stored number without its country prefix, which the picker already displays
        val countryCode = "+" + views.ccp?.selectedCountryCode
        // For example, data "+34600111222" with code 34 gives "+34", found at index 0, so the
        // field shows "600111222". replace removes every occurrence, and when the prefix is absent
        // the field is left unchanged.
        if(config.data.indexOf(countryCode) != -1) {
            views.phone?.setText(config.data.replace(countryCode, ""))
        }
    }
}
