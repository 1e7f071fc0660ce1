/*
 * Gives fragments chainable View helpers that switch a view to visible, gone or invisible, writing
 * visibility only when it differs and returning the same view.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    protected fun View.show(): View {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        return this
    }

    protected fun View.hide(): View {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
        return this
    }

    protected fun View.invisible(): View {
        if (visibility != View.INVISIBLE) {
            visibility = View.INVISIBLE
        }
        return this
    }
}
