/*
 * Screen listing three legal documents, each a row that opens its document through a goTo helper
 * inherited from BaseActivity; the toolbar's up arrow finishes the activity. The layout comes from
 * getLayoutID, and each view is bound lazily with bindView, so setToolbar and setListeners touch
 * them only after super.onCreate.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.sysania.shotl.R
import kotterknife.bindView

class LegalDocumentsActivity : BaseActivity() {

    private val TAG: String = LegalDocumentsActivity::class.java.simpleName

    private val activityView: RelativeLayout by bindView(R.id.activity_legal_documents)
    override fun getActivityView(): View = activityView
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val layoutTermsAndConditions: RelativeLayout by bindView(R.id.layout_terms_conditions)
    private val layoutPrivacyPolicy: RelativeLayout by bindView(R.id.layout_privacy_policy)
    private val layoutAcknowledgments: RelativeLayout by bindView(R.id.layout_acknowledgments)

    override fun getLayoutID(): Int {
        return R.layout.activity_legal_documents
    }

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, LegalDocumentsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // An empty title leaves the toolbar showing only the navigation arrow, unlike
        // LegalActivity, which shows a string resource.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Each bindView field is looked up on first access here, so an id missing from the layout
     * throws at this point rather than where the field is declared.
     */
    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }
        layoutTermsAndConditions.setOnClickListener { goToTermsAndConditions() }
        layoutPrivacyPolicy.setOnClickListener { goToPrivacyPolicy() }
        layoutAcknowledgments.setOnClickListener { goToAcknowledgments() }
    }
}
