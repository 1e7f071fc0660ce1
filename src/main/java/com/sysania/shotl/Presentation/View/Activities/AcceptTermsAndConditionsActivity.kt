/*
 * Shows the terms and conditions in a WebView and lets the user accept them only after ticking a
 * checkbox. onCreate attaches the presenter, then sets up the toolbar, the WebView and the button
 * listener in that order, and onDestroy detaches the presenter. The page address is built from the
 * presenter's environment URL, or Config.API_URL when that is empty, plus the current location and
 * language as query parameters. The progress bar is hidden once the page finishes loading.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.sysania.domain.entities.Info
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IAcceptTermsAndConditions
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.Log

import kotterknife.bindView

class AcceptTermsAndConditionsActivity : BaseActivity(), IAcceptTermsAndConditions.View {
    // Variables
    private val TAG: String = "AcceptTermsAndConditionsActivity"
    // Views
    private val activityView: RelativeLayout by bindView(R.id.activity_accept_terms_conditions)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val btnAccept: Button by bindView(R.id.btnAccept)
    private val checkbox: CheckBox by bindView(R.id.checkbox_terms)
    private val webView: WebView by bindView(R.id.webViewTerms)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    // Presenter
    private var presenter: IAcceptTermsAndConditions.Presenter = DependencyProvider.provideAcceptTermsAndConditionsPresenter()

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, AcceptTermsAndConditionsActivity::class.java)
    }

    override fun getActivityView(): View = activityView
    // Override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached first because setWebView reads the environment URL from the presenter.
        presenter.attachView(this, this)
        setToolbar()
        setWebView()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // Sets the activity title, which the support action bar installed just above displays.
        title = getString(R.string.review_and_accept)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes the screen, because onBackPressed below is overridden to call finish.
        onBackPressed()
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // Text zoom is a percentage, so 50 draws page text at half its normal size.
        webSettings.textZoom = 50
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        webView.webViewClient = object : WebViewClient() {
            // Hides the progress bar, which is the only loading feedback this client gives.
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished")
                hideProgressBar()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only logs the error; the page content is left as the WebView renders it.
                Log.d(TAG, "[URL][ERROR]")
            }
        }
        val singleton = Singleton.getInstance()
        val urlEnvironment = presenter.getUrlEnvironment()
        // The base must end with a slash, because the path is appended straight after it: a base
        // of X/ gives X/shotl/client/docs/terms?os=android&...
        val url = if (urlEnvironment.isNotEmpty()) urlEnvironment else Config.API_URL
        // With no current location, the safe call yields null and the template writes the text
        // null into the query.
        val latitude = singleton.getCurrentLocation()?.latitude
        val longitude = singleton.getCurrentLocation()?.longitude
        val language = Info.Internationalization().language
        val urlWebView = "${url}shotl/client/docs/terms?os=android&latitude=$latitude&longitude=$longitude&lang=$language"
        webView.loadUrl(urlWebView)
    }

    private fun setListeners() {
        btnAccept.setOnClickListener {
            // An unticked checkbox turns its text red instead of accepting, and nothing in this
            // class sets the colour back.
            if (checkbox.isChecked) presenter.acceptTerms() else checkbox.setTextColor(Color.RED)
        }
    }

    /**
     * Part of the view contract, so the presenter can show loading while it works.
     */
    override fun showProgressBar() { show(progressBar) }

    override fun hideProgressBar() { hide(progressBar) }

    override fun getLayoutID(): Int = R.layout.activity_accept_terms_and_conditions

    override fun onDestroy() {
        // Detached before super.onDestroy, so the presenter stops using this view as the activity
        // goes away.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onBackPressed() {
        finish()
    }
}
