/*
 * Splash screen that drives a presenter while it shows a loading animation and collects location.
 * The presenter is created from DependencyProvider when the activity is constructed, attached in
 * onCreate and detached in onDestroy. In between, it calls back through the ILoading.View methods
 * to move on, offer an update or ask for a retry. Each onStart starts location updates and calls
 * loginAndDispatch, and onStop stops the updates, so each return to the foreground logs in again.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.ILoading
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.google.android.material.snackbar.Snackbar
import kotterknife.bindView

class LoadingActivity : BaseActivity(), ILoading.View, Animation.AnimationListener {

    private val TAG: String = LoadingActivity::class.java.simpleName

    private val activityView: FrameLayout by bindView(R.id.activity_loading)
    override fun getActivityView(): View = activityView

    private val icon: ImageView by bindView(R.id.icon)
    private var presenter: ILoading.Presenter = DependencyProvider.provideLoadingPresenter()

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, LoadingActivity::class.java)
        }
    }

    fun getCallingIntent(context: Context): Intent {
        return Intent(context, LoadingActivity::class.java)
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this, this)
    }

    override fun onStart() {
        super.onStart()
        // The location provider is set up before updates start, and onStop pairs with this by
        // stopping them.
        super.initMyLocationProvider()
        super.startLocationUpdates()
        // The spinning icon is skipped for the Miobus build, but the retry action in
        // showSnackbarReLogin starts it without this check.
        if (Config.APP != "Miobus") {
            startAnimation()
        }
        updateStatusBarColor()
        presenter.loginAndDispatch()
    }

    override fun onStop() {
        super.onStop()
        super.stopLocationUpdates()
    }

    private fun startAnimation() {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.loading_animation)
        icon.startAnimation(animation)
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, so the bar
     * matches the loading background.
     */
    private fun updateStatusBarColor() {
        val window: Window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.loading_background_color))
    }


    /**
     * The presenter is detached before the base class tears down, mirroring attachView in
     * onCreate.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun animateActivity() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Accept continues into the app with the fade transition, and the negative button goes to the
     * store instead. The dialog is not set non-cancelable, so it can also be dismissed without
     * either choice.
     */
    override fun showNewVersionAvailable() {
        val builder = AlertDialog.Builder(this, R.style.myDialog)
        builder.setMessage(getString(R.string.new_version_available))
            .setPositiveButton(getString(R.string.accept)) { _, _ ->
                goToMain()
                animateActivity()
            }
            .setNegativeButton(getString(R.string.go_to_google_play)) { _, _ ->
                goToGooglePlay()
            }
        var dialog = builder.create()
        dialog.show()
    }

    /**
     * The snackbar stays until its action is tapped, and the tap restarts the animation and
     * repeats the whole login-and-dispatch step.
     */
    override fun showSnackbarReLogin() {
        Snackbar.make(activityView, getString(R.string.error_network), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.retry)) {
                startAnimation()
                presenter.loginAndDispatch()
            }
            .show()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    override fun setUserFirebaseAndMixPanel(username: String) {
    }
}
