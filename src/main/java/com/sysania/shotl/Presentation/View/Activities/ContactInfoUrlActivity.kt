/*
 * Shows, inside a WebView, the page whose URL arrives as the CONTACT_INFO_URL extra, under a
 * toolbar whose up arrow finishes the activity. onCreate shows the progress bar first and then
 * configures and loads the WebView. The WebViewClient hides the bar again when a page finishes
 * loading. Addresses ending in pdf are wrapped in an online viewer, and other addresses load as
 * given. Callers should build the intent through getCallingIntent so the extra key matches.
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

import com.sysania.shotl.R
import com.sysania.utils.Log

import kotterknife.bindView

class ContactInfoUrlActivity : BaseActivity() {


    private val TAG: String = "ContactInfoUrlActivity"
    private val activityLayout : RelativeLayout by bindView(R.id.activity_contact_info_url)
    private val toolbar : Toolbar by bindView(R.id.toolbar)
    private val webView: WebView by bindView(R.id.webViewContactInfoUrl)
    private val progressBar : ProgressBar by bindView(R.id.progress_bar)


    override fun getActivityView(): View { return activityLayout }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        showProgressBar()
        setWebView()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // An empty title leaves only the up arrow visible on the toolbar.
        setTitle("")
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showProgressBar() {
        this.show(progressBar)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        val settings: WebSettings = webView.settings
        // JavaScript is on for the loaded page. A textZoom of 80 draws text at 80 percent of its
        // default size.
        settings.javaScriptEnabled = true
        settings.textZoom = 80;
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = true
        settings.blockNetworkImage =  false
        settings.loadsImagesAutomatically = true
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.webViewClient = object : WebViewClient() {
            // This may fire more than once, for example on redirects. Hiding an already hidden bar
            // is harmless here.
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished")
                hideProgressBar()
                super.onPageFinished(view, url)
            }

            // Errors are only logged. The progress bar is cleared only through onPageFinished.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Log.d(TAG, "[URL][ERROR]")
            }
        }
        // With no extra, nothing is loaded, showToast receives null and the progress bar stays
        // visible. The suffix test is case-sensitive: "menu.pdf" goes through the viewer, while
        // "MENU.PDF" or "menu.pdf?v=2" loads directly.
        val contactInfoUrl: String? = intent.getStringExtra(CONTACT_INFO_URL)
        Log.d(TAG, "okhttp: " + contactInfoUrl)
        // For a null check, !== behaves the same as != here.
        if (contactInfoUrl !== null) {
            // PDF documents are shown through an online document viewer
            if(contactInfoUrl.takeLast(3).equals("pdf")) { webView.loadUrl("https://docs.google.com/viewer?url=" + contactInfoUrl); } else { webView.loadUrl(contactInfoUrl); }
        } else { showToast(null) }
    }

    private fun hideProgressBar() {
        this.hide(progressBar)
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener() {
            finish()
        }
    }

    override fun getLayoutID(): Int { return R.layout.activity_contact_info_url }


    companion object {
        const val CONTACT_INFO_URL: String ="CONTACT_INFO_URL"

        /**
         * Stores the URL under CONTACT_INFO_URL, the key setWebView reads back.
         */
        fun getCallingIntent(context: Context, url: String): Intent {
            var intent = Intent(context, ContactInfoUrlActivity::class.java)
            intent.putExtra(CONTACT_INFO_URL, url)
            return intent
        }
    }
}
