package com.sysania.utils

import android.view.View

enum class UIVisibility {
    Show,
    Hide
}

/**
 * Show makes the view VISIBLE, Hide makes it GONE, as ShotlBindingAdapter.setVisibility does (that
 * class is in the presentation layer, which utils can't depend on).
 */
fun View.setVisibility(visibility: UIVisibility) {
    // Hide gives GONE rather than INVISIBLE, so the hidden view takes no layout space.
    this.visibility = if (visibility == UIVisibility.Show) View.VISIBLE else View.GONE
}
