/*
 * Renders the register screen's text-entry step in one of two shapes chosen by
 * config.isOtherScreen: either the extra-data form with two spinners and a right-hand checkbox, or
 * the single text input. Spinner selections write straight into the passed ModelRegister, so the
 * model fills in as the user picks. After that branch the shared sections are hidden, then the
 * icon and the password pair are set, and finally the single input receives its hint, type, title,
 * subtitle and text. The password step runs after the branch and can hide layoutInput1 again.
 */
package com.sysania.shotl.Presentation.View.Components.register

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.AdapterView

import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews

class RenderTextInputField : RegisterRender() {

    private val TAG = "RenderTextInputField"

    override fun rendering(config: RegisterConfig, views: RegisterViews, modelRegister: ModelRegister) {


        // layoutInput1 ends up visible only when both isOtherScreen and isPassword are false,
        // because each flag hides it.
        if (config.isOtherScreen) {
            views.layoutOtherData?.visibility = View.VISIBLE
            views.layoutInput1?.visibility = View.GONE
            views.layoutCheckBoxRight?.visibility = View.VISIBLE

            views.spinner1?.adapter = config.genderAdapter
            views.spinner2?.adapter = config.ethnicityAdapter


            views.spinner1?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The row index is used directly as the Gender ordinal, so the adapter rows
                    // must follow declaration order and be no more numerous than the constants, or
                    // the lookup throws.
                    modelRegister.gender = ModelRegister.Gender.values()[position]
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {

                }
            }

            views.spinner2?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Worked example of the shift with N constants: position 0 maps to index 1, and
                // position N-1 maps to (N-1+1) % N = 0.
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The list shows "other" last while Etny declares OTHER first, so the index is
                    // shifted by one: 0 is WHITE_CAUCASIAN and the last row is OTHER.
                    modelRegister.etny = ModelRegister.Etny.values()[(position + 1) % ModelRegister.Etny.values().size]
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {

                }
            }

            // textCheckbox3 is parsed as HTML, so tags in it render as styling instead of raw
            // text.
            views.txtCheckbox3?.text = config.textCheckbox3.toSpanned()

        } else {
            views.layoutOtherData?.visibility = View.GONE
            views.layoutInput1?.visibility = View.VISIBLE
            views.layoutCheckBoxRight?.visibility = View.GONE
        }

        views.layoutInput3?.visibility = View.GONE
        views.centralImg?.visibility = View.GONE
        views.layoutDoubleButtons?.visibility = View.GONE
        views.btnFirstChoice?.visibility = View.GONE
        views.btnSecondChoice?.visibility = View.GONE
        views.layoutLocation?.visibility = View.GONE
        views.layoutCheckBox?.visibility = View.GONE
        views.layoutPhone?.visibility = View.GONE
        views.txtSeparateInputs?.visibility = View.GONE
        views.dateBirth?.visibility = View.GONE


        // Any nonzero value is used as a drawable resource, and 0 means no icon, in which case all
        // three icon views are hidden.
        val iconInInput = config.iconInInput()
        if (iconInInput != 0) {
            views.imgInput1?.visibility = View.GONE
            views.imgInput2a?.visibility = View.VISIBLE
            views.imgInput2b?.visibility = View.VISIBLE
            views.imgInput1?.setImageResource(iconInInput)
            views.imgInput2a?.setImageResource(iconInInput)
            views.imgInput2b?.setImageResource(iconInInput)
        } else {
            views.imgInput1?.visibility = View.GONE
            views.imgInput2a?.visibility = View.GONE
            views.imgInput2b?.visibility = View.GONE
        }


        if (config.isPassword) {
            views.layoutInput1?.visibility = View.GONE
            views.layoutInput2a?.visibility = View.VISIBLE
            views.layoutInput2b?.visibility = View.VISIBLE
            // Both password boxes are cleared on every render, so an earlier entry does not carry
            // into this step.
            views.input2a?.setText("")
            views.input2b?.setText("")
        } else {
            views.layoutInput2a?.visibility = View.GONE
            views.layoutInput2b?.visibility = View.GONE
        }

        // input1 is configured even when its layout is hidden, so its text is always reset from
        // config.data.
        views.input1?.requestFocus()
        views.input1?.hint = config.placeHolder
        views.input1?.inputType = config.inputType
        views.title?.text = config.title
        views.subtitle?.text = config.subtitle
        views.input1?.setText(config.data)


    }

    /**
     * Uses the mode-taking Html.fromHtml on Android N (API 24) and later, and the deprecated
     * one-argument form on older versions, where the newer overload does not exist.
     */
    private fun String.toSpanned(): Spanned {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            return Html.fromHtml(this)
        }
    }
}
