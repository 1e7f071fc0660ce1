/*
 * Shows one bundled HTML document in a WebView, picked by a key that getCallingIntent places in
 * the launch intent. onCreate reads that key first, and setWebView then builds a file name from
 * the device language. If the root of the assets folder has no such file, it uses the "_es"
 * variant instead. A WebViewClient also loads that variant after a load error, and the retry flag,
 * shared with its callback, limits this to one attempt.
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
import com.sysania.utils.Config
import com.sysania.utils.Log
import java.io.IOException
import java.util.Arrays
import java.util.Locale
import kotterknife.bindView

class LocalDocumentsActivity : BaseActivity() {

    private val TAG = "LocalDocumentsActivity"
    private val activityView : RelativeLayout by bindView(R.id.activity_local_documents)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val webView: WebView by bindView(R.id.webViewDocument)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)

    private var document: String = ""
    /**
     * Set after the first load error so the fallback load is tried at most once, even if the
     * fallback itself fails.
     */
    private var retry: Boolean = false


    companion object {
        private const val FILENAME: String = "FILENAME"
        /**
         * Callers should use this so the extra is stored under the same key that getInfoIntent
         * reads.
         */
        fun getCallingIntent(context: Context, filename: String): Intent {
            val intent = Intent(context, LocalDocumentsActivity::class.java)
            intent.putExtra(FILENAME, filename)
            return intent
        }
    }

    override fun getActivityView(): View {
        return activityView
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_local_documents
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setWebView, which builds the file names from document.
        getInfoIntent()
        setToolbar()
        showProgressBar()
        setWebView()
        hideProgressBar()
        setListeners()
    }

    private fun getInfoIntent() {
        // If the extra is absent, the cast to a non-null String throws and onCreate fails.
        document = intent.getStringExtra(FILENAME) as String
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
        // Fallback name, e.g. "PRIVACY_POLICY" gives Config.FILENAME_PRIVACY_POLICY + "_es.html";
        // an unrecognised key gives an empty name.
        val filenamePredeterminate = when (document) {
            "IMPRINT" -> Config.FILENAME_IMPRINT + "_es" + ".html"
            "ACKNOWLEDGMENTS" -> Config.FILENAME_ACKNOWLEDGMENTS + "_es" + ".html"
            "TERMS_CONDITIONS" -> Config.FILENAME_TERMS_CONDITIONS + "_es" + ".html"
            "PRIVACY_POLICY" -> Config.FILENAME_PRIVACY_POLICY + "_es" + ".html"
            else -> ""
        }

        // With a device language of "en", "IMPRINT" gives Config.FILENAME_IMPRINT + "_en.html".
        val filename = when (document) {
            "IMPRINT" -> Config.FILENAME_IMPRINT + "_" + Locale.getDefault().language + ".html"
            "ACKNOWLEDGMENTS" -> Config.FILENAME_ACKNOWLEDGMENTS + "_" + Locale.getDefault().language + ".html"
            "TERMS_CONDITIONS" -> Config.FILENAME_TERMS_CONDITIONS + "_" + Locale.getDefault().language + ".html"
            "PRIVACY_POLICY" ->  Config.FILENAME_PRIVACY_POLICY + "_" + Locale.getDefault().language + ".html"
            else -> ""
        }

        val url = "file:///android_asset/" + if (exist(filename)) filename else filenamePredeterminate
        Log.d(TAG, "[URL][FILENAME] $url")

        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Log.d(TAG, "[URL][ERROR]")

                // Only the first error triggers a reload, which prevents repeated reloads if the
                // fallback also errors.
                if (!retry) {
                    val s = "file:///android_asset/" + filenamePredeterminate
                    webView.loadUrl(s)
                    Log.d(TAG, "[URL][FILENAME][PREDETERMINATE] $s")

                    retry = true
                }
            }
        }

        webView.loadUrl(url)
    }

    private fun exist(filename: String): Boolean {
        val files = try {
            // Lists only top-level asset entries, so documents in subfolders are not found; an
            // IOException counts as missing, and the fallback is used.
            resources.assets.list("")
        } catch (e: IOException) {
            Log.d(TAG, "[URL][FILENAME][EXIST][CATCH]")
            e.printStackTrace()
            return false
        }

        // Exact, case-sensitive name match.
        return Arrays.asList<String>(*files).contains(filename)
    }

    private fun hideProgressBar() {
        hide(progressBar)
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }
    }

}
