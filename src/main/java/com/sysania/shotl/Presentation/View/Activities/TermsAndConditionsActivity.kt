/*
 * Shows the terms and conditions page in a WebView. The page address is built from the presenter's
 * environment URL, or Config.API_URL when that is null or empty, plus query parameters for the
 * app, platform, current location and language. onCreate sets up the toolbar, shows the progress
 * bar, configures and loads the WebView, then makes the toolbar's navigation button finish the
 * activity. The progress bar stays visible until the WebView client reports onPageFinished.
 */
package com.sysania.shotl.Presentation.View.Activities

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
import com.sysania.shotl.Presentation.Presenter.TermsAndConditionsPresenter
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.Log
import kotterknife.bindView

class TermsAndConditionsActivity : BaseActivity() {

    private val TAG = "TermsAndConditionsActivity"

    /**
     * Kotterknife delegates look each view up on first access, so these fields are only read from
     * onCreate, after super.onCreate has run.
     */
    private val activityLayout: RelativeLayout by bindView(R.id.activity_terms_and_conditions)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val webView: WebView by bindView(R.id.webViewTerms)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)

    private val presenter: TermsAndConditionsPresenter

    /**
     * The presenter is obtained when the activity object is constructed, so it is ready before
     * setWebView asks it for the environment URL.
     */
    init {
        presenter = DependencyProvider.provideTermsAndConditionsPresenter()
    }


    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, TermsAndConditionsActivity::class.java)
        }
    }

    override fun getLayoutID(): Int{
        return R.layout.activity_terms_and_conditions
    }

    override fun getActivityView(): View = activityLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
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

    private fun setWebView() {
        val webViewSettings: WebSettings = webView.settings
        webViewSettings.javaScriptEnabled = true
        // textZoom is a percentage, so 80 draws page text at four fifths of its default size.
        webViewSettings.textZoom = 80
        webViewSettings.setSupportZoom(true)
        webViewSettings.builtInZoomControls = true
        webViewSettings.displayZoomControls = true

        webViewSettings.blockNetworkImage = false
        webViewSettings.loadsImagesAutomatically = true

        webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished")
                hideProgressBar()
                super.onPageFinished(view, url)
            }
            
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Log.d(TAG, "[URL][ERROR]")
            }

        }

        val instance = Singleton.getInstance()
        var customUrl = presenter.getUrlEnvironment()
        // The path below is appended to the base with no separator, so the base URL must end with
        // a slash.
        if (customUrl.isNullOrEmpty()){
            customUrl = Config.API_URL
        }
        // If currentLocation is null, the safe calls yield null and string concatenation writes
        // the text null for both coordinates. Example: a location of 41.4, 2.1 gives the base
        // followed by
        // shotl/client/docs/terms?passenger_app=APP&os=android&latitude=41.4&longitude=2.1&lang=LANG.
        val url = customUrl + "shotl/client/docs/terms?passenger_app=" + Config.APP +
            "&os=android&" +
            "latitude=" + (instance.currentLocation?.latitude) + "&" +
            "longitude=" + (instance.currentLocation?.longitude) + "&" +
            "lang=" + (Info.Internationalization().language)
        Log.d(TAG, "okhttp: $url")
        webView.loadUrl(url)

    }

    private fun showProgressBar() = progressBar.show()
    private fun hideProgressBar() = progressBar.hide()


    private fun setListeners() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
