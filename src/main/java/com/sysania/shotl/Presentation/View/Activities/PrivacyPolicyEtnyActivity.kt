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
import com.sysania.utils.Config
import com.sysania.utils.Log

import kotterknife.bindView

import java.io.IOException
import java.util.Arrays
import java.util.Locale

/**
 * Implementation of [BaseActivity]. Is a web view to load the privacy policy of the company
 * Load the url depending of the phone language setting
 *
 */
class PrivacyPolicyEtnyActivity : BaseActivity() {

    /**
     * TAG for debugging
     */
    private val TAG = "PrivacyPolicyActivity"

    /**
     * Root of the activity
     */
    private val activityView by bindView<RelativeLayout>(R.id.activity_privacy_policy_etny)

    /**
     * Toolbar to display
     */
    private val toolbar by bindView<Toolbar>(R.id.toolbar)

    /**
     * Web View to show the url dependent from the phone language setting.
     */
    private val webView by bindView<WebView>(R.id.webViewPolicyEtny)

    /**
     * Progress bar to indicate the loading of the web view.
     */
    private val progressBar by bindView<ProgressBar>(R.id.progress_bar)

    /**
     * Whether the default file was already loaded after an error, so it is loaded only once
     */
    private var retry = false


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
        setToolbar()
        showProgressBar()
        setWebView()
        // The progress bar is hidden right after loadUrl is called, not when loading ends, because
        // this client has no onPageFinished; the bar only flashes while local assets load.
        hideProgressBar()
        setListeners()
    }

    /**
     * Set a support toolbar to the activity to add functionality like a button count to allow the back
     * navigation call finish when a selection is over the toolbar.
     */
    private fun setToolbar() {
        setSupportActionBar(toolbar)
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
     * Initialize the web view with a client that loads the default file once when loading fails.
     * In this case the name of the file is chosen by the phone language setting, using the default
     * one when no file exists for that language.
     */
    private fun setWebView() {
        val filenamePredeterminate = Config.FILENAME_PRIVACY_POLICY_ETNY + "_es.html"
        // Locale.getDefault() is read once here, so a language change while this screen is open
        // has no effect until it is recreated.
        val filenameByLanguage = Config.FILENAME_PRIVACY_POLICY_ETNY + "_" + Locale.getDefault().getLanguage() + ".html"
        // The language file is used only if it sits at the root of assets; otherwise the "_es"
        // file is chosen. For example, with the locale language "fr" the name is
        // FILENAME_PRIVACY_POLICY_ETNY + "_fr.html", and if that is absent the "_es" file is
        // loaded.
        val url = "file:///android_asset/" + if (!exist(filenameByLanguage)) filenamePredeterminate else filenameByLanguage
        Log.d(TAG, "[URL][FILENAME] " + url)
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Log.d(TAG, "[URL][ERROR]")
                // The retry flag allows a single fallback load, so if the default file also fails
                // the client does not keep reloading it in a loop. onReceivedError can fire for
                // any resource request, not only the main page.
                if (!retry) {
                    val url2 = "file:///android_asset/" + filenamePredeterminate
                    webView.loadUrl(url2)
                    Log.d(TAG, "[URL][FILENAME][PREDETERMINATE] " + url2)
                    retry = true
                }
            }
        }
        webView.loadUrl(url)
    }

    /**
     * Verify if the file exist
     *
     * @return true if the file [filename] exist.
     */

    private fun exist(filename: String): Boolean {
        return try {
            // Only names directly under the assets root are listed; files in subfolders are never
            // matched.
            val files = resources.assets.list("")
            Arrays.asList(*files).contains(filename)

        } catch (e: IOException) {
            Log.d(TAG, "[URL][FILENAME][EXIST][CATCH]")
            e.printStackTrace()
            // A failure to list assets counts as the file being absent, so the caller falls back
            // to the default file.
            false
        }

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
        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * To indicate what layout must be set with the actual activity.
     *
     * @return the identifier of the layout.
     */
    override fun getLayoutID(): Int {
        return R.layout.activity_privacy_policy_etny
    }

    companion object {

        /**
         * Static method that allow get the needed intent to call this activity.
         *
         * @param context context where we are working when we call the intent.
         * @return the intent that will call this activity
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, PrivacyPolicyEtnyActivity::class.java)
        }
    }
}
