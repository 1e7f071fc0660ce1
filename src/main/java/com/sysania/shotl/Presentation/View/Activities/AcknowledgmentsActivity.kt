/*
 * Shows the acknowledgments page in a WebView with a back-only toolbar and no presenter attach or
 * detach. onCreate sets up the toolbar, shows the progress bar, loads the page and then wires the
 * toolbar's navigation click. The URL uses the presenter's environment URL, or Config.API_URL when
 * that is empty, with the app, OS, location and language as query parameters. The progress bar
 * stays visible until the WebView reports that the page has finished.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar

import com.sysania.domain.entities.Info
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Presenter.AcknowledgmentsPresenter
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.Log

import kotterknife.bindView

class AcknowledgmentsActivity : BaseActivity() {
    // Variables
    private val TAG = "AcknowledgmentsActivity"
    // Views
    private val activityView: RelativeLayout by bindView(R.id.activity_acknowledgments)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val webView: WebView by bindView(R.id.webViewAcknowledgments)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    // Presenter
    private val presenter: AcknowledgmentsPresenter = DependencyProvider.provideAcknowledgmentsPresenter()

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, AcknowledgmentsActivity::class.java)
    }

    override fun getActivityView(): View = activityView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        // Shown before the load starts, and hidden again only in onPageFinished.
        showProgressBar()
        setWebView()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // An empty title leaves the toolbar with just the up arrow.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showProgressBar() {
        show(progressBar)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        val webSettings: WebSettings = webView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        // Starts text at 80 percent, and the built-in zoom controls below let the user enlarge it.
        webSettings.setTextZoom(80)
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(true)
        webSettings.setBlockNetworkImage(false)
        webSettings.setLoadsImagesAutomatically(true)
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished")
                hideProgressBar()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only logs the error, with no message shown to the user.
                Log.d(TAG, "[URL][ERROR]")
            }
        })
        val singleton = Singleton.getInstance()
        val urlEnvironment = presenter.getUrlEnvironment()
        // The base must end with a slash, because the acknowledgments path is appended directly
        // after it.
        val url = if (urlEnvironment.isNotEmpty()) urlEnvironment else Config.API_URL
        val app = Config.APP
        // A missing location makes both values null, which the URL template writes as the text
        // null.
        val latitude = singleton.getCurrentLocation()?.latitude
        val longitude = singleton.getCurrentLocation()?.longitude
        val language = Info.Internationalization().language
        val urlWebView = "${url}shotl/client/docs/acknowledgments?passenger_app=$app&os=android&latitude=$latitude&longitude=$longitude&lang=$language"
        // Logs the full URL, including the location coordinates.
        Log.d(TAG, "okhttp: $urlWebView")

        webView.loadUrl(urlWebView)
    }

    private fun hideProgressBar() {
        hide(progressBar)
    }

    private fun setListeners() {
        // Pressing the toolbar's up arrow finishes the activity through this listener.
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun getLayoutID(): Int = R.layout.activity_acknowledgments
}
