/*
 * Sets up the shared register screen for a code typed into four separate boxes. It hides every
 * other section, shows the four-box layout and its separate-inputs text, and copies the title,
 * subtitle and input type from the config. It then wires focus so that typing carries the cursor
 * from box to box. The views and model come in on each call, and addTextChangedListener adds
 * rather than replaces, so each further call to rendering stacks one more watcher on each of the
 * first three boxes.
 */
package com.sysania.shotl.Presentation.View.Components.register

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews

class RenderSeparateInputs : RegisterRender() {

    private val TAG = "RenderSeparateInputs"

    override fun rendering(config: RegisterConfig, views: RegisterViews, modelRegister: ModelRegister) {

        views.layoutInput1?.visibility = View.GONE
        views.layoutInput2a?.visibility = View.GONE
        views.layoutInput2b?.visibility = View.GONE
        views.layoutInput3?.visibility = View.VISIBLE
        views.centralImg?.visibility = View.GONE
        views.layoutDoubleButtons?.visibility = View.GONE
        views.btnFirstChoice?.visibility = View.GONE
        views.btnSecondChoice?.visibility = View.GONE
        views.layoutLocation?.visibility = View.GONE
        views.layoutCheckBox?.visibility = View.GONE
        views.layoutPhone?.visibility = View.GONE
        views.layoutCheckBoxRight?.visibility = View.GONE
        views.layoutOtherData?.visibility = View.GONE
        views.txtSeparateInputs?.visibility = View.VISIBLE
        views.dateBirth?.visibility = View.GONE


        views.title?.text = config.title
        views.subtitle?.text = config.subtitle

        // All four boxes share config.inputType, so a numeric config makes every box numeric.
        views.input3_1?.inputType = config.inputType
        views.input3_2?.inputType = config.inputType
        views.input3_3?.inputType = config.inputType
        views.input3_4?.inputType = config.inputType

        // Focus starts in the first box, so the watcher chain below can carry the cursor on
        // through boxes two, three and four.
        views.input3_1?.requestFocus()

        // Each filled box moves the focus on to the next one
        views.input3_1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The test reads the box's whole text, not the count of changed characters, so any
                // non-empty content moves focus on, whether one typed character or a pasted
                // string, while deleting a box down to empty leaves focus where it is.
                if (views.input3_1?.text.toString().length > 0)
                    views.input3_2?.requestFocus()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        views.input3_2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (views.input3_2?.text.toString().length > 0)
                    views.input3_3?.requestFocus()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // No watcher is attached to input3_4, so the chain ends here and focus stays in the last
        // box once it is reached.
        views.input3_3?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (views.input3_3?.text.toString().length > 0)
                    views.input3_4?.requestFocus()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }
}
