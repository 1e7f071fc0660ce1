/*
 * Legal menu screen built with view binding on BaseActivityV2. onCreate inflates the binding and
 * installs its root as content, then sets up the toolbar and the listeners, since both read from
 * the binding. Each of three rows opens a local document by a fixed key through
 * goToLocalDocuments. The toolbar's up arrow and the back button both close the screen.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.sysania.shotl.R
import com.sysania.shotl.databinding.ActivityLegalBinding

class LegalActivity() : BaseActivityV2() {

    private lateinit var binding: ActivityLegalBinding
    private val TAG: String = LegalActivity::class.java.simpleName

    /**
     * The binding must be inflated and stored in view before setContentView(this.view), because
     * the base class's messages use whatever view holds last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalBinding.inflate(layoutInflater)
        val view = binding.root
        this.view = view
        setContentView(this.view)
        setToolbar()
        setListeners()
    }

    /**
     * The safe calls on supportActionBar do nothing if no action bar is set, so they rely on
     * setSupportActionBar having run first.
     */
    private fun setToolbar(){
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.legal)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.toolbar_text_color))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun setListeners(){
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.terms.setOnClickListener { goToLocalDocuments("TERMS_CONDITIONS") }
        binding.policy.setOnClickListener { goToLocalDocuments("PRIVACY_POLICY") }
        binding.acknowledgments.setOnClickListener { goToLocalDocuments("ACKNOWLEDGMENTS") }
    }

    override fun onBackPressed() {
        finish()
    }

    companion object{
        fun getCallingIntent(context: Context): Intent {
            return Intent(context,LegalActivity::class.java)
        }
    }
}
