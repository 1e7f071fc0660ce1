/*
 * Wraps a view so every touch still dispatches normally, but each finger-down event first notifies
 * the hosting ConfirmedRideActivity through OnTouchMap. With any other context the cast fails,
 * onTouchMap stays null and no callback is made.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import com.sysania.utils.Log

class TouchableWrapper (context: Context) : FrameLayout(context){

    private var onTouchMap: TouchableWrapper.OnTouchMap? = null

    init {
        try{
            onTouchMap = context as ConfirmedRideActivity
        } catch (e: ClassCastException) {
            Log.getStackTraceString(e)
        }

    }
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN ->
                onTouchMap?.onMapTouched()
        }
        return super.dispatchTouchEvent(event)
    }

    interface OnTouchMap{
        fun onMapTouched()
    }
}
