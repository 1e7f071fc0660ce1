/*
 * Shows a short message after a ride is booked or cancelled, then moves on by itself. onCreate
 * reads the action, an optional subtitle and an optional ride id from the launching intent. It
 * sets the message for that action and shows the subtitle if one was given. It then posts a
 * delayed step that navigates onward and applies a fade transition.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sysania.shotl.R
import com.sysania.utils.Constants
import com.sysania.utils.injection.DependencyProviderUtils
import kotterknife.bindView

class TranslucentActivity : BaseActivity() {
    private val TAG = "TranslucentActivity"

    companion object {
        private const val ACTION = "ACTION"
        private const val SUBTITLE = "SUBTITLE"
        private const val RIDE_ID = "RIDE_ID"

        fun getCallingIntent(context: Context, action: Int, msgSubtitle: String?, rideId: String?): Intent {
            val intent = Intent(context, TranslucentActivity::class.java)
            intent.putExtra(ACTION, action)
            intent.putExtra(SUBTITLE, msgSubtitle)
            // The ride id extra is only added when non-null, so a missing id reads back as null,
            // while the subtitle is put even when it is null.
            if (rideId != null){
                intent.putExtra(RIDE_ID, rideId)
            }
            return intent
        }
    }

    override fun getLayoutID() = R.layout.activity_translucent

    private val activityLayout: LinearLayout by bindView(R.id.activity_translucent)
    private val msg: TextView by bindView(R.id.msg_translucent)
    private val msgSub: TextView by bindView(R.id.msg_sub_translucent)

    override fun getActivityView(): View = activityLayout

    private var action: Int? = null
    private var subtitle: String? = null
    private var rideId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getInfoIntent()
        showMessagesDependsOnAction()
        loadAnimationAndExit()
    }

    private fun getInfoIntent() {
        // A missing action extra reads as 0, which matches no branch here or in
        // loadAnimationAndExit unless one of the constants is 0.
        action = intent.getIntExtra(ACTION, 0)
        subtitle = intent.getStringExtra(SUBTITLE)
        rideId = intent.getStringExtra(RIDE_ID)
    }

    // action 1: ride booked, action 2: ride cancelled
    private fun showMessagesDependsOnAction(){
        when(action) {
            Constants.CONFIRMED_PREBOOKING -> msg.text = getString(R.string.ride_booked)
            Constants.CANCEL_RIDE -> msg.text = getString(R.string.ride_cancelled)
        }
        // The subtitle view is only made visible when a subtitle was passed; otherwise it keeps
        // the state set by the layout.
        subtitle?.let {
            msgSub.show()
            msgSub.text = it
        }
    }

    private fun loadAnimationAndExit() {
        val handler = DependencyProviderUtils.provideHandler()
        // After 3000 ms, a cancellation with a non-empty ride id calls goToReasonCancel with that
        // id. A booking, or a cancellation with a null or empty id, calls goToLoading. Any other
        // action navigates nowhere but still sets the fade transition.
        handler.postDelayed(
            {
                when(action) {
                    Constants.CONFIRMED_PREBOOKING -> goToLoading()
                    Constants.CANCEL_RIDE -> rideId?.let {
                        if (it.isNotEmpty()) goToReasonCancel(it) else goToLoading()
                    } ?: run {
                        goToLoading()
                    }

                }
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            , 3000)
    }
}
