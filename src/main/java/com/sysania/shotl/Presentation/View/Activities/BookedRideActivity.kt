/*
 * Shows a full-screen booking confirmation for the Ride passed in its launch intent, then moves on
 * to the confirmed-ride screen after a short pause. getCallingIntent stores the ride and
 * getInfoIntent reads it back in onCreate, where it also decides whether the pay-on-board subtitle
 * is visible.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysania.domain.entities.Ride
import com.sysania.shotl.R
import com.sysania.utils.injection.DependencyProviderUtils
import kotterknife.bindView

class BookedRideActivity : BaseActivity() {
    companion object {

        private val CURRENT_RIDE = "CURRENT_RIDE"

        fun getCallingIntent(context: Context, currentRide: Ride): Intent {
            val callingIntent = Intent(context, BookedRideActivity::class.java)
            callingIntent.putExtra(CURRENT_RIDE, currentRide)
            return callingIntent
        }
    }

    private val TAG = BookedRideActivity::class.java.simpleName

    override fun getActivityView(): View = activityView

    //region Views
    private val activityView: RelativeLayout by bindView(R.id.activity_booked_ride)
    private val subtitlePayOnBoard: TextView by bindView(R.id.txt_pay_on_board)

    //endregion

    private lateinit var currentRideFromIntent: Ride

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and fullscreen flags are set before super.onCreate because Android
        // accepts requestWindowFeature only before the window's content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        getInfoIntent()

        // The subtitle shows only when payments are enabled for the ride's area and pay later is
        // active; a null anywhere in either chain counts as false and hides it.
        if(currentRideFromIntent.area?.config?.payments?.paymentsEnabled == true) {
            if(currentRideFromIntent.paymentsRideProperties?.payLaterActivated == true) {
                subtitlePayOnBoard.show()
            } else {
                subtitlePayOnBoard.hide()
            }
        } else {
            subtitlePayOnBoard.hide()
        }



        // After 2000 ms the same ride is handed to goToConfirmedRide, with a fade transition.
        DependencyProviderUtils.provideHandler().postDelayed({
            goToConfirmedRide(currentRideFromIntent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        },2000)

    }

    override fun getLayoutID(): Int = R.layout.activity_booked_ride

    private fun getInfoIntent() {
        currentRideFromIntent = intent.getSerializableExtra(CURRENT_RIDE) as Ride

    }
}
