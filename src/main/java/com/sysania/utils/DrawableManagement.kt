package com.sysania.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat

object DrawableManagement {
    fun setImageDrawable(context: Context, view :ImageView, resource : Int, color: Int) {
        // If the drawable can't be resolved, the resource is set as it is, with no tint.
        val drawable: Drawable = ContextCompat.getDrawable(context, resource) ?: return view.setImageResource(resource)
        printDrawable(context, drawable, color)
        view.setImageDrawable(drawable)
    }

    private fun printDrawable(context: Context, drawable: Drawable, color: Int) {
        // The bitmap only serves as a canvas target; the tint stays on the drawable through its
        // color filter. A drawable with no intrinsic size gives -1 here, so the size is kept at
        // least 1.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
        drawable.draw(canvas)
    }
}
