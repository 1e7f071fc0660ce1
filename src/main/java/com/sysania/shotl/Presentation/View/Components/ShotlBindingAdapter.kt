/*
 * Static data-binding adapters let layouts bind a view's visibility to a Boolean and a TextView's
 * text to an HTML string, which a private extension parses with the fromHtml call that suits the
 * device's SDK level.
 */
package com.sysania.shotl.Presentation.View.Components

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

class ShotlBindingAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter("visibilityBA")
        fun setVisibility(view: View, visible: Boolean) {
            if(visible){
                view.visibility = View.VISIBLE
            }else{
                // False maps to GONE, so the view also gives up its layout space.
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter("textHtmlBA")
        fun setTextHtml(textView: TextView, text: String?) {
            // A null value leaves the current text untouched instead of clearing it.
            text?.let {
                textView.text = text.toSpanned()
            }
        }

    }
}

private fun String.toSpanned(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
