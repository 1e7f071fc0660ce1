/*
 * Shows a web page whose address arrives in the starting Intent, with a progress bar visible until
 * the page finishes loading. getCallingIntent stores the address under the "URL" key, and
 * getInfoIntent reads it back. onCreate shows the bar and reads the address before setWebView
 * configures the WebView and loads the page. The WebView client hides the bar when a page
 * finishes, and it only logs load errors.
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

import com.sysania.shotl.R
import com.sysania.utils.Log

import kotterknife.bindView

class MyNotificationLinkActivity : BaseActivity() {

    companion object {
        private const val URL: String = "URL"
        fun getCallingIntent(context: Context, url: String): Intent {
            val intent = Intent(context, MyNotificationLinkActivity::class.java)
            intent.putExtra(URL, url)
            return intent
        }
    }

    private val                        TAG = MyNotificationLinkActivity::class.java.simpleName
    private       val activityView  : RelativeLayout by bindView(R.id.activity_my_notification_link)
    override fun getActivityView(): View = activityView
    private val toolbar             : Toolbar        by bindView(R.id.toolbar)
    private val webView             : WebView        by bindView(R.id.webViewMyNotificationLink)
    private val progressBar         : ProgressBar    by bindView(R.id.progress_bar)


    /**
     * Only getInfoIntent sets this, so it must run before setWebView reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var url: String

    // Function that initialize the activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        showProgressBar()
        getInfoIntent()
        setWebView()
        setListeners()
    }


    // Function that get the layout ID
    override fun getLayoutID(): Int {
        return R.layout.activity_my_notification_link
    }


    // Function that set the toolbar
    private fun setToolbar() {
        setSupportActionBar(toolbar)
        setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    // Function that show the progress bar
    private fun showProgressBar() {
        show(progressBar)
    }


    // Function that get the info gave us an intent
    private fun getInfoIntent() {
        // If the Intent lacks the extra, getStringExtra returns null and the cast throws, so
        // callers should start this screen through getCallingIntent.
        url                       = intent.getStringExtra(URL) as String
    }


    // Function that set the WebView
    private fun setWebView() {
        val settings = webView.settings
        settings.javaScriptEnabled               = true
        // textZoom is a percentage, so 50 draws page text at half its default size.
        settings.textZoom                        = 50
        settings.blockNetworkImage               = false
        settings.loadsImagesAutomatically        = true
        // Once a WebViewClient is installed, links followed in the page load inside this WebView
        // instead of leaving the app.
        webView.webViewClient = object : WebViewClient() {

            // This fires after each finished page, including pages reached through links, so
            // hideProgressBar can be called more than once.
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "onPageFinished")
                hideProgressBar()
                super.onPageFinished(view, url)
            }

            // This only logs and does not call super, leaving the progress bar to be hidden by
            // onPageFinished.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Log.d(TAG, "[URL][ERROR]")
            }

        }
        // The page is loaded last, after the client is in place, so the callbacks for this first
        // load reach it.
        webView.loadUrl(url)
    }
    
    private fun hideProgressBar() {
        hide(progressBar)
    }

    // Function that set the listeners
    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }
    }
}
