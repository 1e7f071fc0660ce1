/*
 * Shows and edits six push-notification on/off settings through a presenter obtained from
 * DependencyProvider. onCreate attaches this activity to the presenter and asks it for the current
 * settings. The presenter answers through the View callbacks: updateSwitchs fills the switches
 * from a positional list, and the progress methods toggle the spinner. Whenever any switch
 * changes, its listener sends the state of all six switches back to the presenter in one fixed
 * order. Two menu rows fold and unfold their submenus, and onDestroy detaches the presenter.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.sysania.domain.entities.PushNotificationsSettings
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IManageNotifications
import com.sysania.shotl.R
import kotterknife.bindView

/**
 * Every view property uses kotterknife's bindView, which looks the view up by id on first access,
 * so none of them may be read before the layout is in place.
 */
class ManageNotificationsActivity : BaseActivity(), IManageNotifications.View {

    //region CONSTANTES
    private val TAG = "ManageNotificationsActivity"
    //endregion

    //region CONFIGURED
    private val activityView: RelativeLayout by bindView(R.id.activity_manage_notifications)
    override fun getActivityView(): View = activityView
    //endregion

    //region UI
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)

    private val menuRideRelated: RelativeLayout by bindView(R.id.menu_ride_related)
    private val menuAlerts: RelativeLayout by bindView(R.id.menu_alerts)
    private val submenuAlerts: RelativeLayout by bindView(R.id.submenu_alerts)
    private val submenuRideRelated: RelativeLayout by bindView(R.id.submenu_ride_related)

    private val switchImHere: SwitchCompat by bindView(R.id.sw_imhere)
    private val switchNoShow: SwitchCompat by bindView(R.id.sw_noshow)
    private val switchScheduleRideReminder: SwitchCompat by bindView(R.id.sw_schedule_ride_reminder)
    private val switchScheduleRideLastReminder: SwitchCompat by bindView(R.id.sw_schedule_ride_last_reminder)
    private val switchGeneralAlerts: SwitchCompat by bindView(R.id.sw_general_alerts)
    private val switchServiceAlerts: SwitchCompat by bindView(R.id.sw_service_alerts)
    //endregion

    //region APLICATION
    private var presenter: IManageNotifications.Presenter = DependencyProvider.provideManageNotificationsPresenter()
    //endregion

    //region MEMBERS
    private var shown = false
    //endregion

    //region LIFECYCLE
    override fun getLayoutID(): Int {
        return R.layout.activity_manage_notifications
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This activity is passed for both parameters. The settings request comes only after this
        // call, so the presenter already holds the view when it asks.
        presenter.attachView(this, this)
        setToolbar()

        presenter.getNotificationsSettings()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        setTitle(R.string.manage_notifications)
        // The title colour is resolved from resources through ContextCompat so it follows the
        // app's colour definition.
        toolbar.setTitleTextColor(ContextCompat.getColor(this@ManageNotificationsActivity, R.color.toolbar_text_color))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Tapping the navigation arrow just finishes this activity and returns to whatever screen
        // is below it.
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun showProgressBar() {
        progressBar.show()
    }

    override fun hideProgressBar() {
        progressBar.hide()
    }

    /**
     * The mapping is purely positional: index 0 is ImHere, 1 NoShow, 2 ScheduleRideReminder, 3
     * ScheduleRideLastReminder, 4 GeneralAlerts and 5 ServiceAlerts. The list needs at least six
     * entries or indexing throws IndexOutOfBoundsException, and any entries past index 5 are
     * ignored. For example, enable values true, null, false, true, true, false turn on ImHere,
     * ScheduleRideLastReminder and GeneralAlerts and turn the other three off.
     */
    override fun updateSwitchs(notificationsSettingsList: List<PushNotificationsSettings>) {
        // Comparing with == true turns anything other than true, including null, into an unchecked
        // switch. Setting isChecked fires any checked-change listener already attached whenever
        // the state actually changes.
        switchImHere.isChecked = notificationsSettingsList[0].enable == true
        switchNoShow.isChecked = notificationsSettingsList[1].enable == true
        switchScheduleRideReminder.isChecked = notificationsSettingsList[2].enable == true
        switchScheduleRideLastReminder.isChecked = notificationsSettingsList[3].enable == true
        switchGeneralAlerts.isChecked = notificationsSettingsList[4].enable == true
        switchServiceAlerts.isChecked = notificationsSettingsList[5].enable == true
    }

    override fun setListeners() {
        menuRideRelated.setOnClickListener {
            // Only VISIBLE counts as open, so a submenu that is GONE or INVISIBLE is shown on the
            // next tap.
            if (submenuRideRelated.visibility == View.VISIBLE) {
                submenuRideRelated.hide()
            } else {
                submenuRideRelated.show()
            }
        }

        menuAlerts.setOnClickListener {
            if (submenuAlerts.visibility == View.VISIBLE) {
                submenuAlerts.hide()
            } else {
                submenuAlerts.show()
            }
        }

        // Each switch listener ignores the arguments it is given and reads all six switches. The
        // presenter therefore always receives a full snapshot, in the same order as the indexes in
        // updateSwitchs.
        switchImHere.setOnCheckedChangeListener { _, _ ->
            presenter.updateNotificationsSettings(
                    switchImHere.isChecked,
                    switchNoShow.isChecked,
                    switchScheduleRideReminder.isChecked,
                    switchScheduleRideLastReminder.isChecked,
                    switchGeneralAlerts.isChecked,
                    switchServiceAlerts.isChecked
            )
        }

        // This sends the same full six-value snapshot. Only the switch that triggers it differs.
        switchNoShow.setOnCheckedChangeListener { _, _ ->
            presenter.updateNotificationsSettings(
                    switchImHere.isChecked,
                    switchNoShow.isChecked,
                    switchScheduleRideReminder.isChecked,
                    switchScheduleRideLastReminder.isChecked,
                    switchGeneralAlerts.isChecked,
                    switchServiceAlerts.isChecked
            )
        }

        switchScheduleRideReminder.setOnCheckedChangeListener { _, _ ->
            presenter.updateNotificationsSettings(
                    switchImHere.isChecked,
                    switchNoShow.isChecked,
                    switchScheduleRideReminder.isChecked,
                    switchScheduleRideLastReminder.isChecked,
                    switchGeneralAlerts.isChecked,
                    switchServiceAlerts.isChecked
            )
        }

        switchScheduleRideLastReminder.setOnCheckedChangeListener { _, _ ->
            presenter.updateNotificationsSettings(
                    switchImHere.isChecked,
                    switchNoShow.isChecked,
                    switchScheduleRideReminder.isChecked,
                    switchScheduleRideLastReminder.isChecked,
                    switchGeneralAlerts.isChecked,
                    switchServiceAlerts.isChecked
            )
        }

        switchGeneralAlerts.setOnCheckedChangeListener { _, _ ->
            presenter.updateNotificationsSettings(
                    switchImHere.isChecked,
                    switchNoShow.isChecked,
                    switchScheduleRideReminder.isChecked,
                    switchScheduleRideLastReminder.isChecked,
                    switchGeneralAlerts.isChecked,
                    switchServiceAlerts.isChecked
            )
        }

        // Adding a seventh switch would mean updating the argument list in all six listeners as
        // well as the indexes in updateSwitchs.
        switchServiceAlerts.setOnCheckedChangeListener { _, _ ->
            presenter.updateNotificationsSettings(
                    switchImHere.isChecked,
                    switchNoShow.isChecked,
                    switchScheduleRideReminder.isChecked,
                    switchScheduleRideLastReminder.isChecked,
                    switchGeneralAlerts.isChecked,
                    switchServiceAlerts.isChecked
            )
        }
    }

    //endregion

    //region HELPER METHODS
    companion object {

        /**
         * This builds an explicit intent for this activity and does not start it. Callers pass it
         * to startActivity themselves.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ManageNotificationsActivity::class.java)
        }
    }
    //endregion

    //region IMPLEMENTATIONS
    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, so it stops referring to this view
        // before the activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }
    //endregion

}
