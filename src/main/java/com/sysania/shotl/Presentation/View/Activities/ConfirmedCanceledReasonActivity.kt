/*
 * Full-screen interstitial that shows its layout for two seconds, then moves on to the loading
 * flow with a fade transition. Nothing on the screen responds to input. It is left only by the
 * delayed task posted in onCreate.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import com.sysania.shotl.R
import com.sysania.utils.injection.DependencyProviderUtils

import kotterknife.bindView

class ConfirmedCanceledReasonActivity : BaseActivity() {


    private val TAG: String = "ConfirmedCanceledReasonActivity"
    private val activityLayout: RelativeLayout by bindView(R.id.activity_confirmed_canceled_reason)

    override fun getActivityView(): View { return activityLayout }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content view is set, so both window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        // The task runs 2000 ms after onCreate on the provided handler. It then calls goToLoading
        // and swaps the default transition for a fade.
        DependencyProviderUtils.provideHandler().postDelayed({
            run{
                goToLoading()
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }, 2000)
    }

    override fun getLayoutID(): Int { return R.layout.activity_confirmed_canceled_reason }

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ConfirmedCanceledReasonActivity::class.java)
        }
    }
}
