/*
 * Gives row holders shared view helpers: visibility toggles, first-letter capitalising, text
 * colour and bold, tinted images and dp-to-pixel conversion. The helpers are member extension
 * functions, so subclasses such as CardHolder call them directly on their views and strings. The
 * ones that need resources read the app context from Config.context, which must be set before a
 * holder uses them.
 */
package com.sysania.shotl.Presentation.View.Holders

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysania.utils.Config
import com.sysania.utils.DrawableManagement
import java.util.Locale

open class BaseHolder (itemView: View): RecyclerView.ViewHolder(itemView){


    /**
     * Writes visibility only when it differs and returns the view, so calls can be chained.
     */
    fun View.show(): View {
        if (this.visibility != View.VISIBLE) {
            this.visibility = View.VISIBLE
        }
        return this
    }

    fun View.hide(): View {
        if (this.visibility != View.GONE) {
            this.visibility = View.GONE
        }
        return this
    }

    /** The same calls with the receiver as argument, the form the holders use. */
    @JvmName("showView")
    fun show(view: View) = view.show()

    @JvmName("hideView")
    fun hide(view: View) = view.hide()

    @JvmName("capFirstCharOf")
    fun capFirstChar(text: String) = text.capFirstChar()

    @JvmName("textColorOf")
    fun textColor(textView: TextView, id: Int) = textView.textColor(id)

    fun View.invisible(): View {
        if (this.visibility != View.INVISIBLE) {
            this.visibility = View.INVISIBLE
        }
        return this
    }

    /**
     * Upper-cases only the first character with the default locale: "visa" becomes "Visa", "Visa"
     * stays as it is and an empty string is returned unchanged.
     */
    fun String.capFirstChar() : String =
        if(isNotEmpty()){
            (if(get(0).isLowerCase()) get(0).titlecase(Locale.getDefault()) else get(0).toString()) + substring(1)
        }else this

    fun TextView.textColor(id :Int) {
        this.setTextColor(ContextCompat.getColor(Config.context!!, id))
    }

    fun TextView.textBold() {
        this.setTypeface(null, Typeface.BOLD)
    }

    fun ImageView.setImageAndColor(imgResource: Int, colorResource: Int) {
        DrawableManagement.setImageDrawable(
            Config.context!!,
            this,
            imgResource,
            colorResource
        )
    }

    /**
     * Scales by the screen density and truncates: 16 dp at density 2.0 gives 32 px, and 1 dp at
     * density 1.5 gives 1.
     */
    fun Int.dpToPixels(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Config.context!!.resources.displayMetrics
        ).toInt()
    }
}
