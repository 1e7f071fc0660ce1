/*
 * Shows a paged list of past rides in a RecyclerView, with pull-to-refresh and load-more on
 * scroll. The fragment attaches itself to the presenter in onCreate and detaches in onDestroy, and
 * once its views are found in onViewCreated it asks for the first page. The presenter answers
 * through setHistoriesRides for a fresh list and addHistoriesRides for a later page, and both
 * clear the isLoading flag that the scroll listener sets. isLast stops further page requests after
 * an empty page until a swipe refresh resets it.
 */
package com.sysania.shotl.Presentation.View.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IHistoryRides
import com.sysania.shotl.Presentation.View.Activities.BaseFragment
import com.sysania.shotl.Presentation.View.Activities.MyRidesActivity
import com.sysania.shotl.Presentation.View.Adapters.HistoryRidesAdapter
import com.sysania.shotl.R

class HistoryRidesFragment : BaseFragment(), IHistoryRides.View {


    private val TAG = "HistoryRidesFragment"

    /**
     * Set in initVariables from requireActivity; the progress-bar methods cast it to
     * MyRidesActivity, so the host must be one.
     */
    private var fragmentActivity: FragmentActivity? = null

    private var rvHistoryRides: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var emptyMsg: TextView? = null

    private var adapter = HistoryRidesAdapter(this)
    /**
     * True while a next-page request is pending, so repeated scroll events don't ask for the same
     * page again.
     */
    private var isLoading = false
    /**
     * Set once a later page comes back empty; blocks load-more until a refresh clears it.
     */
    private var isLast = false

    companion object  {
        fun newInstance() : HistoryRidesFragment{
            return HistoryRidesFragment()
        }
    }

    private val presenter: IHistoryRides.Presenter = DependencyProvider.provideHistoryRidesPresenter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is cast to IBase, so a host that doesn't implement it throws
        // ClassCastException here.
        presenter.attachView(requireActivity() as IBase, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_history_rides, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyMsg = view.findViewById(R.id.empty_msg)
        rvHistoryRides = view.findViewById(R.id.rv_histories)
        swipeRefresh = view.findViewById(R.id.swiperefresh)
        initVariables()
        setAdapter()
        setListeners()
        // Runs after the adapter and listeners are set up, so the first page has a list to fill.
        presenter.getInitialHistoryRides()
    }



    private fun initVariables() {
        fragmentActivity = requireActivity()
    }

    private fun setAdapter() {
        val manager = LinearLayoutManager(fragmentActivity)
        rvHistoryRides!!.layoutManager = manager
        rvHistoryRides!!.adapter = adapter
    }

    private fun setListeners() {
        swipeRefresh!!.setOnRefreshListener {
            // Clears the end-of-list flag so paging can start again after the list is reloaded.
            isLast = false
            presenter.getInitialHistoryRides()
            swipeRefresh!!.isRefreshing = false
        }


        // Loads the next page when the last item becomes visible
        rvHistoryRides!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if(layoutManager != null){
                    if (!isLoading && !isLast && layoutManager.findLastVisibleItemPosition()
                        == adapter.itemCount - 1) {
                        // The current item count is passed as the next page's start: with 10 rides
                        // shown and position 9 visible, it asks for rides from 10 on.
                        presenter.getMoreHistoryRides(adapter.itemCount)
                        isLoading = true
                    }
                }
            }
        })
    }

    override fun showProgressBar() {
        (fragmentActivity as MyRidesActivity).showProgressBar()
    }

    override fun hideProgressBar() {
        (fragmentActivity as MyRidesActivity).hideProgressBar()
    }

    override fun setHistoriesRides(rides: List<Ride>) {
        if(rides.isEmpty()){
            // An empty first page shows the message and leaves the adapter untouched.
            emptyMsg!!.show()
        }else{
            adapter.setHistoryRides(rides.toMutableList())
        }
        isLoading = false
    }

    override fun addHistoriesRides(rides: List<Ride>) {
        if(rides.isEmpty()){
            isLast = true
        }else{
            adapter.addHistoryRides(rides)
        }
        isLoading = false
    }

    override fun repeatRide(ride: Ride) {
        presenter.repeatRide(ride)
    }
}
