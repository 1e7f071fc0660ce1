/*
 * Sets up the register step that shows a central image, optional checkbox texts and, when
 * configured, a pair of choice buttons. rendering hides the other input sections and fills title,
 * subtitle, image and checkbox labels from RegisterConfig. It wires the buttons to write the
 * wheelchair flag into the shared ModelRegister. The checkbox labels pass through toSpanned, so
 * HTML markup in the configured strings appears as styled text.
 */
package com.sysania.shotl.Presentation.View.Components.register

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews
import com.sysania.shotl.R
import com.sysania.utils.Config

class RenderCentralImg : RegisterRender() {
    override fun rendering(config: RegisterConfig, views: RegisterViews, modelRegister: ModelRegister){
        views.layoutInput1?.visibility = View.GONE
        views.layoutInput2a?.visibility = View.GONE
        views.layoutInput2b?.visibility = View.GONE
        views.layoutInput3?.visibility = View.GONE
        views.centralImg?.visibility = View.VISIBLE
        views.layoutLocation?.visibility = View.GONE
        // Only the checkbox row takes its visibility from the config; the other sections set above
        // are fixed.
        views.layoutCheckBox?.visibility = config.checkboxVisibility
        views.layoutOtherData?.visibility = View.GONE
        views.layoutPhone?.visibility = View.GONE
        views.layoutCheckBoxRight?.visibility = View.GONE
        views.txtSeparateInputs?.visibility = View.GONE
        views.dateBirth?.visibility = View.GONE

        views.title?.text = config.title
        views.subtitle?.text = config.subtitle
        views.centralImg?.setImageResource(config.centralImg)
        views.txtCheckBox1?.text = config.textCheckbox1.toSpanned()
        views.txtCheckBox2?.text = config.textCheckbox2.toSpanned()

        // modelRegister.wheelchair changes only when a button is tapped, so it keeps its earlier
        // value until the user picks one.
        if(config.isDoubleButtons) {
            views.layoutDoubleButtons?.visibility= View.VISIBLE
            views.btnFirstChoice?.visibility= View.VISIBLE
            views.btnSecondChoice?.visibility= View.VISIBLE

            // The first choice marks the user as needing a wheelchair, the second clears it
            views.btnFirstChoice?.setOnClickListener {
                // Each tap recolours both buttons so the pressed one is white on blue-gray and the
                // other the reverse; Config.context must be non-null when a button is tapped,
                // because !! throws otherwise.
                views.btnFirstChoice?.setTextColor(ContextCompat.getColor(Config.context!!, R.color.sh_white))
                views.btnFirstChoice?.setBackgroundColor(ContextCompat.getColor(Config.context!!, R.color.sh_blue_gray))
                views.btnSecondChoice?.setTextColor(ContextCompat.getColor(Config.context!!, R.color.sh_blue_gray))
                views.btnSecondChoice?.setBackgroundColor(ContextCompat.getColor(Config.context!!, R.color.sh_white))
                modelRegister.wheelchair = true
            }

            views.btnSecondChoice?.setOnClickListener {
                views.btnFirstChoice?.setTextColor(ContextCompat.getColor(Config.context!!, R.color.sh_blue_gray))
                views.btnFirstChoice?.setBackgroundColor(ContextCompat.getColor(Config.context!!, R.color.sh_white))
                views.btnSecondChoice?.setTextColor(ContextCompat.getColor(Config.context!!, R.color.sh_white))
                views.btnSecondChoice?.setBackgroundColor(ContextCompat.getColor(Config.context!!, R.color.sh_blue_gray))
                modelRegister.wheelchair = false
            }
        } else {
            views.layoutDoubleButtons?.visibility= View.GONE
            views.btnFirstChoice?.visibility= View.GONE
            views.btnSecondChoice?.visibility= View.GONE
        }
    }

    /**
     * From API 24 (N) the overload that takes a flag is used with legacy mode, and older devices
     * use the single-argument form.
     */
    private fun String.toSpanned(): Spanned {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            return Html.fromHtml(this)
        }
    }
}
