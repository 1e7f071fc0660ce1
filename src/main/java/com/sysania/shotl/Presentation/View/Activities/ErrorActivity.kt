/*
 * Shows a fixed error screen whose only action is the toolbar's up arrow, which closes it. The
 * base activity takes the layout from getLayoutID and the root view from getActivityView, and the
 * views are bound lazily by id, so they resolve only once that layout is set.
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

class ErrorActivity : BaseActivity(){

    private val TAG = "ErrorActivity"
    private val activityView : RelativeLayout by bindView(R.id.activity_error)
    private val toolbar : Toolbar by bindView(R.id.toolbar)

    override fun getActivityView(): View {
        return activityView
    }

    companion object {
        /**
         * The intent carries no extras; the screen has no data to show.
         */
        fun getCallingIntent(context: Context) : Intent {
            return Intent(context, ErrorActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // An empty title leaves the toolbar showing only the up arrow.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_error
    }
}
