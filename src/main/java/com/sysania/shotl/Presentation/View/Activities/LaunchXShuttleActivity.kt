/*
 * Entry screen that, when created, asks for location access if neither fine nor coarse location
 * has been granted, then wires its three tappable views to navigation helpers inherited from
 * BaseActivity. The base class gets the layout through getLayoutID and the root view through
 * getActivityView. A back press does not close this screen; it sends the user to the home
 * launcher.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.sysania.shotl.R
import kotterknife.bindView

class LaunchXShuttleActivity : BaseActivity() {

    private val TAG: String = LaunchXShuttleActivity::class.java.simpleName

    private val activityView: RelativeLayout by bindView(R.id.activity_launch)
    override fun getActivityView(): View = activityView

    // UI references.
    private val mLogin: Button by bindView(R.id.login_button)
    private val mImprint: TextView by bindView(R.id.imprint)
    private val mLegal: TextView by bindView(R.id.legal)

    override fun getLayoutID(): Int {
        return R.layout.activity_launch
    }

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, LaunchXShuttleActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPermissionsGPS()
        setListeners()
    }

    /**
     * A request is made only when both fine and coarse location are denied, and it asks for fine
     * location alone with request code 1, so having coarse location is enough to skip the prompt.
     */
    private fun checkPermissionsGPS() {
        //Check Permissions GPS Fine
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
        }
    }

    private fun setListeners() {
        mLogin.setOnClickListener { goToLogin() }
        mImprint.setOnClickListener { goToLocalDocuments("IMPRINT") }
        mLegal.setOnClickListener { goToLegal() }
    }

    /**
     * super is not called, so the activity is not finished; a new-task home intent moves the app
     * to the background instead.
     */
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
