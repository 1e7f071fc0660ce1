/*
 * Runs the login screen: it binds the views, passes the username and password to an
 * ILogin.Presenter, and shows short-lived alerts when network or GPS signal is weak. onCreate
 * attaches the presenter, then sets the toolbar, the API environment and the listeners. onStart
 * starts location updates and a ConnectivityChecker that takes this activity as its Consumer;
 * onStop and onDestroy undo this in reverse order. Debug builds also get a dialog for choosing the
 * environment. It sets demoIpadChecked, which confirmLogin later reads to decide whether
 * Config.APP is overridden.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.sysania.domain.entities.SignalType
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.ILogin
import com.sysania.shotl.R
import com.sysania.usecases.device_app.ConnectivityChecker
import com.sysania.utils.Config
import com.sysania.utils.Log

import kotterknife.bindView

class LoginActivity : BaseActivity(), ILogin.View, ConnectivityChecker.Consumer {

    private val TAG = LoginActivity::class.java.simpleName

    // Views
    private val activityView: RelativeLayout by bindView(R.id.activity_login)
    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val layoutMsgNoConnectivity: RelativeLayout by bindView(R.id.layout_alert_no_connectivity)
    private val msgNoConnectivity: TextView by bindView(R.id.txt_no_signal)

    private val mUsername: EditText by bindView(R.id.username_edittext)
    private val mPassword: EditText by bindView(R.id.password_edittext)
    private val mForgotPassword: TextView by bindView(R.id.forgot_password)

    private val btnLogin: Button by bindView(R.id.btn_login)
    private val btnConfigurations: Button by bindView(R.id.btn_configurations)

    private val progressBar: ProgressBar by bindView(R.id.progress_bar)

    private val imprint: TextView by bindView(R.id.imprint)
    private val legal: TextView by bindView(R.id.legal)

    /**
     * Starts false and changes only when the environment dialog is confirmed. Each time the dialog
     * opens, its switch is set from this value, so the choice persists while this instance lives.
     */
    private var demoIpadChecked = false

    // Presenter
    private val presenter: ILogin.Presenter = DependencyProvider.provideLoginPresenter()

    override fun getActivityView():View = activityView
    override fun getLayoutID(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached before setInitEnvironment and setListeners, since both call into the presenter.
        presenter.attachView(this, this)

        setToolbar()
        setInitEnvironment()

        // Only an exact match of Config.APP with "Move Shuttle" hides the link; any other value
        // gets the spanned forgot-password text.
        if (Config.APP.equals("Move Shuttle")){
            mForgotPassword?.hide()
        } else {
            mForgotPassword?.text = getString(R.string.forgot_password).toSpanned()
        }

        setListeners()
    }

    private fun setToolbar() {

        setSupportActionBar(toolbar)

        setTitle(R.string.login) // Default Title
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    /**
     * In debug builds a stored environment is kept, and the default is applied only when
     * getEnvironment returns null. In other builds the default is applied on every create, so a
     * stored choice is replaced.
     */
    private fun setInitEnvironment() {

        if (Config.isDebug) {

            // Show btn to change environment
            btnConfigurations.show()

            val environment = presenter.getEnvironment()

            if(environment == null) {

                Log.d(TAG, "API Environment Init: ${Config.API_URL}")
                presenter.setDefaultEnvironment()

            } else {

                Log.d(TAG, "API Environment Init: $environment")
            }

        } else {

            // Hide btn to change environment
            btnConfigurations.hide()

            Log.d(TAG, "API Environment Init: ${Config.API_URL}")

            // Set default Environment
            presenter.setDefaultEnvironment()

        }
    }

    private fun setListeners() {

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Login
        btnLogin.setOnClickListener { confirmLogin() }

        // Only the key-down of Enter triggers login, so one press submits once. Returning true
        // consumes that event, and every other key event goes on to the EditText.
        mPassword.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                confirmLogin()
                true
            } else {
                false
            }
        }


        // Forgot Password
        mForgotPassword.setOnClickListener { goToForgotPassword() }

        // Imprint
        imprint.setOnClickListener { presenter.goToImprint() }

        // Legal
        legal.setOnClickListener { presenter.gotoLegal() }

        // Configuration & Changing Environment
        btnConfigurations.setOnClickListener{

            // A new dialog is built on each click, so its radio buttons always reflect the
            // presenter's current environment.
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.popup_config_environment)

            val btnConfirm = dialog.findViewById<TextView>(R.id.btnConfirm)
            val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)

            val rbBeta = dialog.findViewById<RadioButton>(R.id.rb_beta)
            val rbPre = dialog.findViewById<RadioButton>(R.id.rb_pre)
            val rbPro = dialog.findViewById<RadioButton>(R.id.rb_pro)
            val rbSandbox = dialog.findViewById<RadioButton>(R.id.rb_sandbox)
            val rbLocal = dialog.findViewById<RadioButton>(R.id.rb_local)
            val url = dialog.findViewById<EditText>(R.id.et_url_environment)

            val demoipad = dialog.findViewById<SwitchCompat>(R.id.sw_demoipad)
            demoipad.isChecked = demoIpadChecked

            val environment = presenter.getEnvironment()

            // A stored value outside the five known names leaves no radio button checked. "LOCAL"
            // also puts the saved local URL back in the text field.
            if(environment != null){
                when(environment){
                    "SANDBOX" -> rbSandbox.isChecked = true
                    "PRE" -> rbPre.isChecked = true
                    "PRO" -> rbPro.isChecked = true
                    "BETA" -> rbBeta.isChecked = true
                    "LOCAL" -> {
                        rbLocal.isChecked = true
                        url.setText(presenter.getUrlLocal())
                    }
                }
            }

            btnConfirm.setOnClickListener {
                // The switch state is saved even if no radio button is checked. In that case no
                // environment setter runs and the dialog just closes. For example, with no stored
                // environment, toggling the switch and confirming changes only demoIpadChecked.
                demoIpadChecked = demoipad.isChecked

                if(rbBeta.isChecked){

                    presenter.setUrlEnvironmentBETA()

                } else if(rbPre.isChecked){

                    presenter.setUrlEnvironmentPRE()

                } else if(rbPro.isChecked){

                    presenter.setUrlEnvironmentPRO()

                } else if(rbSandbox.isChecked){

                    presenter.setUrlEnvironmentSANDBOX()

                } else if(rbLocal.isChecked){

                    // The field text is passed exactly as typed, even if it is empty.
                    val s = url.text.toString()
                    presenter.setUrlEnvironmentLOCAL(s)

                }

                dialog.dismiss()

            }

            btnCancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()

        }

    }

    private fun confirmLogin() {

        // APP is assigned after the flavor call, so when the demo switch was on, Config.APP is
        // "DemoIpad" when presenter.confirmLogin runs.
        Config.setConfigByFlavor("shotl")

        if (demoIpadChecked) Config.APP = "DemoIpad"

        presenter.confirmLogin(mUsername.text.toString(), mPassword.text.toString())

    }

    // TODO: Pending
    override fun setUserFirebaseAndMixPanel(username: String) {
    }

    /**
     * Both SignalType.Connectivity.NO_SIGNAL and any value other than LOW show the no-network
     * text. Resetting alpha to 1 makes a repeated call visible again, even if an earlier fade had
     * finished.
     */
    override fun showMsgNoConnectivity(signalType: SignalType.Connectivity) {

        layoutMsgNoConnectivity.show()

        when(signalType) {
            SignalType.Connectivity.NO_SIGNAL -> msgNoConnectivity.text = getString(R.string.no_network_connection)
            SignalType.Connectivity.LOW -> msgNoConnectivity.text = getString(R.string.slow_network_connection)
            else -> msgNoConnectivity.text = getString(R.string.no_network_connection)

        }

        layoutMsgNoConnectivity.alpha = 1.0f

        // The assignment at the end sets the animator's start delay. The banner stays fully
        // visible for 2000 ms, then fades linearly over 1000 ms, and is transparent about 3 s
        // after the call. Its visibility is not reset afterwards.
        layoutMsgNoConnectivity.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(1000)
                .alpha(0f).startDelay = 2000
        layoutMsgNoConnectivity.animate().start()

    }

    /**
     * POOR and NO_SIGNAL map to the weak-GPS and no-GPS messages in showMsgNoSignalGPS.
     */
    override fun lowSignalGPS() {
        showMsgNoSignalGPS(SignalType.GPS.POOR)
    }

    override fun noSignalGPS() {
        showMsgNoSignalGPS(SignalType.GPS.NO_SIGNAL)
    }

    /**
     * Uses the same banner and text view as the connectivity alert, so a GPS message replaces
     * whichever message is showing and restarts the same 2 s hold and 1 s fade.
     */
    override fun showMsgNoSignalGPS(signalType: SignalType.GPS) {

        layoutMsgNoConnectivity.show()

        when(signalType) {
            SignalType.GPS.NO_SIGNAL -> msgNoConnectivity.text = getString(R.string.no_gps)
            SignalType.GPS.POOR -> msgNoConnectivity.text = getString(R.string.weak_gps)
            else -> msgNoConnectivity.text = getString(R.string.no_gps)

        }

        layoutMsgNoConnectivity.alpha = 1.0f

        layoutMsgNoConnectivity.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(1000)
                .alpha(0f).startDelay = 2000
        layoutMsgNoConnectivity.animate().start()
    }

    //region ILogin.View

    override fun onDestroy() {
        // Detached before super.onDestroy, while the activity is still valid.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showProgressBar() {
        progressBar.show()
    }

    override fun hideProgressBar() {
        progressBar.hide()
    }

    /**
     * The positive button calls goToMain and the negative button calls goToGooglePlay. A new
     * dialog is built on each call.
     */
    override fun showNewVersionAvailable() {

        val builder = AlertDialog.Builder(this, R.style.myDialog)
        val dialog = builder
            .setMessage(getString(R.string.new_version_available))
            .setPositiveButton(getString(R.string.accept)) { _, _ ->
                goToMain() }
            .setNegativeButton(getString(R.string.go_to_google_play)){ _, _ ->
                goToGooglePlay()}
            .create()
        dialog.show()

    }

    /**
     * Runs each time the screen becomes visible. Location updates restart, and a new
     * ConnectivityChecker is created and executed with this activity as consumer.
     */
    override fun onStart() {

        super.onStart()

        super.initMyLocationProvider() //MyLocation
        super.startLocationUpdates()

        ConnectivityChecker(this).execute()

    }

    override fun onStop() {
        // Stops the presenter's runnable and location updates before super.onStop, reversing what
        // onStart began.
        presenter.stopRunnable()
        super.stopLocationUpdates() // MyLocation
        super.onStop()
    }

    /**
     * The toolbar navigation listener also calls this, so both the system back key and the toolbar
     * back arrow go to goToLaunch.
     */
    override fun onBackPressed() {
        goToLaunch()
    }

    /**
     * Each matched item is forwarded to the presenter and returns true to mark it handled. Other
     * ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_acknoledgments -> { // Acknowledgements activity
                presenter.goToAcknowledgments()
                return true
            }
            R.id.action_imprint -> { // Imprint activity
                presenter.goToImprint()
                return true
            }
            R.id.action_policy -> { // Privacy Policy activity
                presenter.goToPrivacyPolicy()
                return true
            }
            R.id.action_terms -> {  // Terms and Condition activity
                presenter.goToTermsAndConditions()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    // No menu is inflated on this screen
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true without calling super adds no items here, yet still reports the menu as
        // created.
        return true
    }

    companion object {
        /**
         * Builds a plain explicit intent for this activity with no extras, ready for the caller to
         * start.
         */
        fun getCallingIntent(context: Context):Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    //endregion ILogin.View
}
