package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysania.shotl.R
import kotterknife.bindView

/**
 * Launch screen of every app except "Move Shuttle" (which uses LaunchXShuttleActivity): log in,
 * register, imprint and legal. It is the only screen that starts the registration.
 */
class LaunchActivity : BaseActivity() {

    private val TAG: String = LaunchActivity::class.java.simpleName

    private val activityView: RelativeLayout by bindView(R.id.activity_launch)
    override fun getActivityView(): View = activityView

    // UI references.
    private val mLogin: Button by bindView(R.id.login_button)
    private val mRegister: Button by bindView(R.id.register_button)
    private val mImprint: TextView by bindView(R.id.imprint)
    private val mLegal: TextView by bindView(R.id.legal)

    override fun getLayoutID(): Int {
        return R.layout.activity_launch
    }

    companion object {
        /**
         * No extras are needed, because the screen reads nothing from its intent.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, LaunchActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindView looks a view up on first access, so the buttons are touched only after
        // super.onCreate has run.
        setListeners()
    }

    /**
     * As in LaunchXShuttleActivity, the imprint opens the local document with the "IMPRINT" key
     * and legal opens its menu screen.
     */
    private fun setListeners() {
        mLogin.setOnClickListener { goToLogin() }
        mRegister.setOnClickListener { goToRegister() }
        mImprint.setOnClickListener { goToLocalDocuments("IMPRINT") }
        mLegal.setOnClickListener { goToLegal() }
    }

    /**
     * Back goes to the home screen instead of returning to the loading screen behind this one.
     */
    override fun onBackPressed() {
        // super is not called, so this activity is not finished and stays in its task for when the
        // app is brought back.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // NEW_TASK is needed because the home activity runs in another task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
