package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar

import com.sysania.domain.entities.Info
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Presenter.PrivacyPolicyPresenter
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.Log

import kotterknife.bindView

/**
 * Implementation of [BaseActivity]. Is a web view to load the privacy policy of the company
 * Load depending of the current location
 *
 */
class PrivacyPolicyActivity : BaseActivity() {

    /**
     * TAG for debugging
     */
    private val TAG = "PrivacyPolicyActivity"

    /**
     * Root of the activity
     */
    private val activityView by bindView<RelativeLayout>(R.id.activity_privacy_policy)
    /**
     * Toolbar to display
     */
    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    /**
     * Web View to show the url dependent from the current location.
     */
    private val webView by bindView<WebView>(R.id.webViewPolicy)
    /**
     * Progress bar to indicate the loading of the web view.
     */
    private val progressBar by bindView<ProgressBar>(R.id.progress_bar)
    /**
     * Presenter used to acquire some data need display the web view
     */
    private val presenter: PrivacyPolicyPresenter = DependencyProvider.providePrivacyPolicyPresenter()

    /**
     * Override method that encapsulate the [BaseActivity] snackbar.
     *
     * @return the root of the activity
     */
    override fun getActivityView(): View {
        return activityView
    }

    /**
     * Override the method of [Activity] with neccesary implementation to
     * get a functional activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is set first, since setListeners later attaches to the same toolbar.
        setToolbar()
        showProgressBar()
        setWebView()
        setListeners()
    }

    /**
     * Set a support toolbar to the activity to add functionality like a button count to allow the back
     * navigation call finish when a selection is over the toolbar.
     */
    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // An empty title keeps the action bar from showing the activity label over the toolbar.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Show progress bar using methods of [BaseActivity].
     */
    private fun showProgressBar() {
        show(progressBar)
    }

    /**
     * Initialize the web view with the client that will hide the progress bar
     * when finish loading the true mean of indicate the user that already finish the loading.
     * In this case the parameters of the URL was encapsulate by get the [Singleton] to know for the
     * platform and the current location.
     */
    private fun setWebView() {
        // JavaScript is enabled for the remote policy page; text is shown at 80 percent of its
        // normal size, and pinch zoom and the on-screen zoom controls are both allowed.
        webView.settings.javaScriptEnabled = true
        webView.settings.textZoom = 80
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = true
        webView.settings.blockNetworkImage = false
        webView.settings.loadsImagesAutomatically = true
        webView.webViewClient = object : WebViewClient() {
            // The progress bar is hidden here, not in onCreate, so it stays up until the page has
            // finished loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished")
                hideProgressBar()
                super.onPageFinished(view, url)

            }

            // Load errors are only logged: the progress bar stays visible, because only
            // onPageFinished hides it.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Log.d(TAG, "[URL][ERROR]")
            }
        }
        val singleton = Singleton.instance
        var urlEnvironment = presenter.getUrlEnvironment()
        // A null or empty environment from the presenter falls back to Config.API_URL, so the URL always
        // has a base.
        if (urlEnvironment.isNullOrEmpty()) {
            urlEnvironment = Config.API_URL
        }
        val app = Config.APP
        val latitude = singleton.currentLocation?.latitude
        val longitude = singleton.currentLocation?.longitude
        val language = Info.Internationalization().language
        // The string form of a null Double is "null", so with no current location the query
        // carries latitude=null and longitude=null instead of omitting them. urlEnvironment is
        // concatenated directly, so it must end with a slash; values are appended without URL
        // encoding.
        val url = urlEnvironment + "shotl/client/docs/privacy?passenger_app=" + app + "&os=android&latitude=" + latitude + "&longitude=" + longitude + "&lang=" + language
        Log.d(TAG, "okhttp: $url")
        webView.loadUrl(url)
    }

    /**
     * Hide the progress bar to indicate the loading of the web view is completed.
     */
    private fun hideProgressBar() {
        hide(progressBar)
    }

    /**
     * Set the listener for navigation button.
     */
    private fun setListeners() {
        // The up arrow only closes this screen; it does not navigate to a parent activity.
        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * To indicate what layout must be set with the actual activity.
     *
     * @return the identifier of the layout.
     */
    override fun getLayoutID(): Int {
        return R.layout.activity_privacy_policy
    }

    companion object {

        /**
         * Static method that allow get the needed intent to call this activity.
         *
         * @param context context where we are working when we call the intent.
         * @return the intent that will call this activity
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, PrivacyPolicyActivity::class.java)
        }
    }
}
