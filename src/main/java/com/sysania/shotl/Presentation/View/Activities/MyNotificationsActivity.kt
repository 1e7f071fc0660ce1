/*
 * Shows the user's notifications in a list and keeps it in step with a presenter that loads them
 * and reports back. onCreate builds the view, attaches the presenter, then sets up the toolbar,
 * the list and the listeners. Setting up the list also requests the first page, so the presenter
 * has to be attached before that step. The presenter drives the screen through the overridden view
 * methods: showNotifications and removeTagNew change the adapter's data, and the other overrides
 * toggle the progress bar and the empty message. Each onStart runs a connectivity check whose
 * result arrives in showMsgNoConnectivity, and onDestroy detaches the presenter.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysania.domain.entities.MyNotification
import com.sysania.domain.entities.SignalType
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IMyNotifications
import com.sysania.shotl.Presentation.Presenter.MyNotificationsPresenter
import com.sysania.shotl.Presentation.View.Adapters.MyNotificationsAdapter
import com.sysania.shotl.R
import com.sysania.shotl.databinding.ActivityMyNotificationsBinding
import com.sysania.usecases.device_app.ConnectivityChecker
import com.sysania.utils.Log

class MyNotificationsActivity : BaseActivityV2(), IMyNotifications.View, ConnectivityChecker.Consumer {

    // ------------------------------ Variables --------------------------------------------------
    private val TAG: String = "MyNotificationsActivity"
    /**
     * Obtained from DependencyProvider when the activity is constructed; it is attached in
     * onCreate and detached in onDestroy.
     */
    private val presenter : MyNotificationsPresenter = DependencyProvider.provideMyNotificationsPresenter()

    /**
     * Built with the activity at construction, before onCreate; its data is changed here only
     * through showNotifications and removeTagNew.
     */
    private val adapter : MyNotificationsAdapter = MyNotificationsAdapter(this)

    private lateinit var binding: ActivityMyNotificationsBinding

    // ------------------------------ Properties -------------------------------------------------
    private var offset = 0
    /**
     * No shown code changes offset or limit, so the first load and every swipe refresh request the
     * same page: offset 0, limit 20.
     */
    private var limit = 20


    // ------------------------------ LifeCycle Methods ------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyNotificationsBinding.inflate(layoutInflater)
        view = binding.root
        // The root is stored in the inherited view property first and then set as the content, so
        // the two lines must stay in this order.
        setContentView(view)
        // This must come before setAdapter, because setAdapter immediately asks the presenter for
        // notifications.
        presenter.attachView(this,this)
        setToolbar()
        setAdapter()
        setListeners()
    }


    // ------------------------------ Lifecycle Methods ------------------------------------------
    override fun onStart() {
        super.onStart()
        ConnectivityChecker(this).execute()
    }


    // ------------------------------ Private Methods --------------------------------------------
    private fun setToolbar() {
        binding.apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.my_notifications)
            toolbar.setTitleTextColor(ContextCompat.getColor(this@MyNotificationsActivity,
                    R.color.toolbar_text_color))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }


    private fun setAdapter() {
        binding.apply {
            val mLayoutManager = LinearLayoutManager(this@MyNotificationsActivity)
            rvMyNotifications.layoutManager = mLayoutManager

            // The value 1 is DividerItemDecoration.VERTICAL, which matches the vertical
            // LinearLayoutManager set above.
            rvMyNotifications.addItemDecoration(DividerItemDecoration(this@MyNotificationsActivity, 1))
            rvMyNotifications.itemAnimator = DefaultItemAnimator()
            rvMyNotifications.adapter = adapter
        }
        // The first page is requested only after the adapter is in place, so the presenter's
        // showNotifications callback always has a target.
        presenter.getNotifications(offset, limit)
    }


    private fun setListeners(){
        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            swipeRefresh.setOnRefreshListener {
                Log.i(TAG, "onRefresh called from SwipeRefreshLayout")
                // A refresh repeats the same offset and limit rather than loading more.
                presenter.getNotifications(offset, limit)
                // The swipe spinner is cleared as soon as the request is issued, not when data
                // arrives; loading is shown through showProgressBar instead.
                swipeRefresh.isRefreshing = false
            }
        }
    }

    // ------------------------------ Override Methods -------------------------------------------
    override fun showMsgNoConnectivity(signalType: SignalType.Connectivity) {
        binding.apply {
            val nativeLayout = layoutAlertNoConnectivity
            nativeLayout.show()

            // Only LOW shows the slow-network text; NO_SIGNAL and any other value show the
            // no-network text.
            when (signalType) {
                SignalType.Connectivity.NO_SIGNAL -> {
                    includedLayoutConnectivity.txtNoSignal.text = getString(R.string.no_network_connection)
                }
                SignalType.Connectivity.LOW -> includedLayoutConnectivity.txtNoSignal.text = getString(R.string.slow_network_connection)
                else -> includedLayoutConnectivity.txtNoSignal.text = getString(R.string.no_network_connection)
            }

            // The banner is reset to fully opaque, stays for 2000 ms, and then fades linearly to
            // alpha 0 over 1000 ms, so it is gone about 3 s after the call. It is not hidden
            // afterwards, and the next call resets alpha to 1.
            val viewPropertyAnimator = layoutAlertNoConnectivity.animate()
            val interpolator = LinearInterpolator()
            viewPropertyAnimator.interpolator = interpolator
            viewPropertyAnimator.duration = 1000
            layoutAlertNoConnectivity.alpha = 1f
            viewPropertyAnimator.alpha(0f)
            val duration = 2000
            viewPropertyAnimator.startDelay = duration.toLong()
            viewPropertyAnimator.start()
        }

    }

    override fun showProgressBar() {
        binding.apply {
            includedProgressBar.progressBar.show()
        }
    }

    override fun hideProgressBar() {
        binding.apply {
            includedProgressBar.progressBar.hide()
        }
    }

    override fun showMsgNoNotifications() {
        binding.apply {
            emptyMsg.show()
        }
    }

    override fun hideMsgNoNotifications() {
        binding.apply {
            emptyMsg.hide()
        }
    }

    /**
     * Hands the id to the presenter, which owns the read state.
     */
    override fun markNotification(id: String) {
        presenter.markNotificationRead(id)
    }

    override fun showNotifications(myNotifications: MutableList<MyNotification>) {
        adapter.setMyNotifications(myNotifications)
    }

    override fun removeTagNew(notificationIdMarked: String) {
        adapter.removeTagNewById(notificationIdMarked)
    }


    override fun goToLink(url : String){
        goToMyNotificationLink(url)
    }

    // ------------------------------ Destroy Methods --------------------------------------------
    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, so it has no view left to call once
        // the activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    companion object {

        /**
         * Other screens use this to start the activity; no extras are added.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, MyNotificationsActivity::class.java)
        }
    }
}
