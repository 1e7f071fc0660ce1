/*
 * Menu screen offering two notification destinations: tapping either row calls goToMyNotifications
 * or goToManageNotifications, and the toolbar's up arrow closes the screen. onCreate installs the
 * toolbar as action bar before attaching listeners. getLayoutID and getActivityView hand the base
 * class its layout and root view.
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

class NotificationsActivity : BaseActivity() {
    private val TAG = NotificationsActivity::class.java.simpleName

    //region Injected Views
    private val activityLayout: RelativeLayout by bindView(R.id.activity_notifications)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val relativeMyNotifications: RelativeLayout by bindView(R.id.relative_my_notifications)
    private val relativeManageNotifications: RelativeLayout by bindView(R.id.relative_manage_notifications)
    //endregion

    //region Overridden members
    override fun getLayoutID(): Int {
        return R.layout.activity_notifications
    }

    override fun getActivityView(): View {
        return activityLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        setListeners()
    }

    //endregion

    //region private methods

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // Clears the title so the action bar shows no label beside the up arrow.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setListeners() {
        // The up arrow finishes this activity rather than navigating to a declared parent.
        toolbar.setNavigationOnClickListener {
            finish()
        }

        relativeMyNotifications.setOnClickListener { goToMyNotifications() }
        relativeManageNotifications.setOnClickListener { goToManageNotifications() }
    }
    //endregion

    companion object {
        fun getCallingIntent(context: Context): Intent { return Intent(context, NotificationsActivity::class.java) }
    }
}
