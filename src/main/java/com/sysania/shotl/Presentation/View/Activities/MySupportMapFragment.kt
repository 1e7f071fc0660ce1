/*
 * Wraps the map fragment's content view in a TouchableWrapper, so the framework receives the
 * wrapper as root while getView reports the unwrapped content.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.SupportMapFragment

class MySupportMapFragment : SupportMapFragment() {

    private var mOriginalContentView: View? = null
    private var mTouchView: TouchableWrapper? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        mOriginalContentView = super.onCreateView(inflater, parent, savedInstanceState)

        mTouchView = TouchableWrapper(requireActivity())
        mTouchView!!.addView(mOriginalContentView)

        return mTouchView
    }

    /**
     * Returns the inner content, not the wrapper, so callers never see TouchableWrapper; it is
     * null before onCreateView runs.
     */
    override fun getView(): View? {
        return mOriginalContentView
    }
}
