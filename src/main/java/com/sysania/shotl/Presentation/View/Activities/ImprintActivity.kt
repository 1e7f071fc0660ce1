/*
 * Screen that shows the imprint page in a WebView with a toolbar back button. The presenter is
 * used only to read an environment base URL. That base, or Config.API_URL, is combined with the
 * app name, platform, current location and language into one request URL. The progress bar is
 * shown in onCreate before loading starts and is hidden by the WebView client once the page
 * finishes loading.
 */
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
import com.sysania.shotl.Presentation.Presenter.ImprintPresenter
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.Log
import kotterknife.bindView

class ImprintActivity : BaseActivity() {

    private val TAG = "ImprintActivity"

    private val activityLayout: RelativeLayout by bindView(R.id.activity_imprint)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val webView: WebView by bindView(R.id.webViewImprint)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val presenter: ImprintPresenter = com.sysania.shotl.Injection.DependencyProvider.provideImprintPresenter()

    override fun getActivityView(): View {
        return activityLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        // The progress bar is shown before setWebView starts the load, so it is already visible
        // while the page is fetched.
        showProgressBar()
        setWebView()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        title = ""

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showProgressBar() {
        show(progressBar)
    }

    private fun setWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // A text zoom of 80 renders page text at 80 percent of its default size, while the pinch
        // zoom and zoom controls enabled below still let the user enlarge it.
        webSettings.textZoom = 80
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = true
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        // The progress bar is hidden only from onPageFinished; the error callback below just logs.
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished")
                hideProgressBar()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Log.d(TAG, "[URL][ERROR]")
            }
        })

        // currentLocation can be null; the safe calls then put the literal text "null" into the
        // query, giving "latitude=null&longitude=null".
        val currentLocation = Singleton.getInstance().currentLocation
        val urlEnvironment = presenter.getUrlEnvironment()
        // A null or empty environment URL falls back to the configured API base; either base must end
        // with a slash, since the path is appended directly.
        val url = ((if (!urlEnvironment.isNullOrEmpty()) urlEnvironment else Config.API_URL) + "shotl/client/docs/imprint"
                + "?passenger_app=" + Config.APP + "&os=android"
                + "&latitude=" + currentLocation?.latitude + "&longitude=" + currentLocation?.longitude
                + "&lang=" + Info.Internationalization().language)

        // The full request URL, including the coordinates, is written to the log.
        Log.d(TAG, "okhttp: $url")
        webView.loadUrl(url)
    }

    private fun hideProgressBar() {
        hide(progressBar)
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun getLayoutID(): Int = R.layout.activity_imprint

    companion object {

        /**
         * Builds a plain intent without extras, since this screen reads all its data itself.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ImprintActivity::class.java)
        }
    }

}
