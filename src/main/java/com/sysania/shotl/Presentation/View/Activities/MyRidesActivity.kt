/*
 * Shows the user's rides on two swipeable tabs, current rides and ride history, using a ViewPager2
 * and a TabLayout. onCreate inflates the binding, then sets up the toolbar, the pager with its
 * tabs, and the back navigation, and it uses no presenter. FragmentAdapter creates the fragment
 * for each pager position. setAdapter inflates one custom layout that holds both tab views and
 * lets TabLayoutMediator give each tab its view by position. Each onStart runs a connectivity
 * check whose result is shown by showMsgNoConnectivity as a fading banner.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysania.domain.entities.SignalType
import com.sysania.shotl.Presentation.Contracts.IMyRides
import com.sysania.shotl.Presentation.View.Fragments.CurrentRidesFragment
import com.sysania.shotl.Presentation.View.Fragments.HistoryRidesFragment
import com.sysania.shotl.R
import com.sysania.shotl.databinding.ActivityMyRidesBinding
import com.sysania.usecases.device_app.ConnectivityChecker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MyRidesActivity : BaseActivityV2(), IMyRides.View, ConnectivityChecker.Consumer {


    // ------------------------------ Variables --------------------------------------------------
    private val TAG: String = "MyRidesActivity"
    private lateinit var binding: ActivityMyRidesBinding


    // ------------------------------ Lifecycle Methods ------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRidesBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setToolbar()
        setAdapter()
        setListeners()
    }


    // ------------------------------ Inner Classes ----------------------------------------------
    class FragmentAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        /**
         * Position 0 gives CurrentRidesFragment, position 1 gives HistoryRidesFragment, and any
         * other value falls back to CurrentRidesFragment.
         */
        override fun createFragment(position: Int): Fragment {
            var fragment: Fragment? = null
            when (position){
                0 -> fragment =  CurrentRidesFragment.newInstance()
                1 -> fragment = HistoryRidesFragment.newInstance()
                else -> fragment = CurrentRidesFragment.newInstance()
            }
            // Every branch of the when assigns a fragment, so the non-null assertion cannot fail
            // here.
            return fragment!!
        }

        override fun getItemCount(): Int {
            // The count of 2 must match the two positions handled both here and in the
            // TabLayoutMediator callback.
            return 2
        }
    }

    // ------------------------------ Lifecycle Methods ------------------------------------------
    override fun onStart() {
        super.onStart()
        ConnectivityChecker(this).execute()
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

            // The banner is set to fully opaque, waits 2000 ms, then fades linearly to alpha 0
            // over 1000 ms. It stays shown at alpha 0 until the next call resets it.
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


    // ------------------------------ Private Methods --------------------------------------------
    private fun setToolbar() {
        binding.apply {
            setSupportActionBar(toolbar)
            setTitle(R.string.my_rides)
            toolbar.setTitleTextColor(ContextCompat.getColor(this@MyRidesActivity,
                    R.color.toolbar_text_color))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setAdapter() {
        binding.apply {
            // The pager adapter must be set before TabLayoutMediator.attach below, which requires
            // the pager to already have an adapter.
            pager.adapter = FragmentAdapter(this@MyRidesActivity)

            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent; this single view holds both tab layouts, and each one is
            // taken out by id to become one tab's custom view.
            val v = inflater.inflate(R.layout.tablayout_custom_view, null, false)
            val tabCurrent = v.findViewById<LinearLayout>(R.id.tab_current)
            val tabHistory = v.findViewById<LinearLayout>(R.id.tab_history)
            var imgTab = tabCurrent.findViewById<ImageView>(R.id.img_tab_current)
            // Both tab icons are given the same colorPrimary color.
            setImageAndColor(imgTab, R.drawable.ic_car_salmon, R.color.colorPrimary)
            imgTab = tabHistory.findViewById(R.id.img_tab_history)
            setImageAndColor(imgTab, R.drawable.ic_menu_history, R.color.colorPrimary)
            // The mediator calls this once per pager position; only positions 0 and 1 get a custom
            // view, which covers every position because the item count is 2.
            TabLayoutMediator(tabLayout, pager) { tab: TabLayout.Tab, position: Int ->
                when (position) {
                    0 -> tab.customView = tabCurrent
                    1 -> tab.customView = tabHistory
                }
            }.attach()
        }
    }

    private fun setListeners() {
        binding.apply {
            // The toolbar arrow uses the normal back behaviour here, while the notifications
            // screen calls finish directly.
            toolbar.setNavigationOnClickListener { onBackPressed() }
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

    companion object {

        /**
         * Other screens use this to start the activity; no extras are added.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, MyRidesActivity::class.java)
        }
    }
}
