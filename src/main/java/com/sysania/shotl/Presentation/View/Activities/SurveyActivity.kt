/*
 * Shows a post-ride survey in a WebView, built from a form code, a ride id and the device language
 * that the calling screen passes in. onCreate reads the extras, sets up an empty-titled toolbar,
 * shows a progress bar and then loads the page. The bar is hidden when the page finishes loading.
 * Leaving the screen, by the toolbar arrow or the back button, always goes to the loading screen.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar

import com.sysania.shotl.Presentation.Contracts.ISurvey
import com.sysania.shotl.R
import com.sysania.utils.Log

import java.util.Locale

import kotterknife.bindView

class SurveyActivity : BaseActivity(), ISurvey.View {

    private val TAG = SurveyActivity::class.java.simpleName

    private val activityView: RelativeLayout by bindView(R.id.activity_type_form)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val webView: WebView by bindView(R.id.webViewTypeForm)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)

    /**
     * Both are read from the intent in getInfoIntent and used only to build the survey URL.
     */
    private var typeformCode: String? = null
    private var rideId: String? = null

    companion object {
        private val TYPEFORM = "TYPEFORM"
        private val RIDE_ID = "RIDE_ID"

        fun getCallingIntent(context: Context, typeform: String, rideId: String): Intent {
            val intent: Intent = Intent(context, SurveyActivity::class.java)

            intent.putExtra(TYPEFORM, typeform)
            intent.putExtra(RIDE_ID, rideId)

            return intent
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_type_form
    }

    override fun getActivityView(): View {
        return activityView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getInfoIntent()
        setToolbar()
        // Shown before the load begins, so it covers the wait until onPageFinished hides it.
        showProgressBar()
        setWebView()
        setListeners()
    }

    private fun getInfoIntent() {
        typeformCode = intent.getStringExtra(TYPEFORM)
        rideId = intent.getStringExtra(RIDE_ID)
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showProgressBar() {
        show(this@SurveyActivity.progressBar)
    }

    private fun hideProgressBar() {
        hide(this@SurveyActivity.progressBar)
    }

    private fun setWebView() {
        var webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true

        // The query carries the ride id as service and the default locale's language code, for
        // example "es" for a Spanish locale. A missing extra is joined in as the text null.
        var typeformURL  = "https://surveys.example/to/" + typeformCode + "?service="+rideId+"&language=" + Locale.getDefault().language
        Log.d(TAG, "okhttp URL TYPEFORM " + typeformURL)

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // onPageStarted does nothing extra, so once the bar is hidden it stays hidden for
            // later page loads in the WebView.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                this@SurveyActivity.hideProgressBar()
            }
        }

        webView.loadUrl(typeformURL)
    }

    private fun setListeners() {
        // The up arrow goes through onBackPressed, so both ways out behave the same.
        toolbar.setNavigationOnClickListener { view -> onBackPressed() }
    }

    /**
     * super is not called, so leaving the screen depends entirely on goToLoading.
     */
    override fun onBackPressed() {
        goToLoading()
    }
}
