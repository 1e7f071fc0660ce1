/*
 * Shows the prebookings held in a schedule-rides shopping cart and lets the user add more, delete
 * some or request them, with every action routed through an IRequestPrebookings presenter. The
 * launching intent carries the new Ride and, optionally, a ShoppingCartScheduleRides.
 * getInfoIntent hands both to the presenter before setAdapter reads the cart's prebookings back
 * from it, so the call order in onCreate matters. The presenter drives the screen back through the
 * View callbacks that toggle the request button, progress bar and empty message. Back and toolbar
 * navigation both end in finishWithoutRequest.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IRequestPrebookings
import com.sysania.shotl.Presentation.View.Adapters.RequestPrebookingsAdapter
import com.sysania.shotl.R
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides
import kotterknife.bindView

class RequestPrebookingsActivity : BaseActivity(), IRequestPrebookings.View {

    companion object {

        private const val NEW_RIDE = "NEW_RIDE"
        private const val SHOPPING_CART_SCHEDULE_RIDES = "SHOPPING_CART_SCHEDULE_RIDES"

        /**
         * The cart extra is only added when non-null, so getInfoIntent reads a missing key as a
         * null cart.
         */
        fun getCallingIntent(context: Context, ride: Ride, shoppintCartScheduleRides: ShoppingCartScheduleRides?): Intent {
            val intent = Intent(context, RequestPrebookingsActivity::class.java)
            intent.putExtra(NEW_RIDE, ride)
            shoppintCartScheduleRides?.let {
                intent.putExtra(SHOPPING_CART_SCHEDULE_RIDES, shoppintCartScheduleRides)
            }
            return intent
        }
    }

    private val TAG = "RequestPrebookingsActivity"

    private val activityView: RelativeLayout by bindView(R.id.activity_request_prebookings)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val rvPrebookings: RecyclerView by bindView(R.id.rv_prebookings)
    private val btnRequest: Button by bindView(R.id.btn_request)
    private val btnAddPrebooking: Button by bindView(R.id.btn_add_prebooking)
    private val layoutBtnAddPrebooking : RelativeLayout by bindView(R.id.relative_add_service)
    private val emptyMsg: TextView by bindView(R.id.empty_msg)

    private val presenter: IRequestPrebookings.Presenter = DependencyProvider.provideRequestPrebookingsPresenter()

    /**
     * Built at field initialisation with this activity; its roundTrip flag is set in getInfoIntent
     * before setAdapter attaches it.
     */
    private val adapterPrebookings = RequestPrebookingsAdapter(this)

    override fun getLayoutID(): Int = R.layout.activity_request_prebookings

    override fun getActivityView(): View = activityView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this, this)

        getInfoIntent()
        setToolbar()
        setAdapter()
        setListeners()
    }

    /**
     * Does not call super: whether and how the screen closes is left to the presenter.
     */
    override fun onBackPressed() {
        presenter.finishWithoutRequest()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun getInfoIntent() {
        // NEW_RIDE is required: the non-null cast fails if the extra is absent.
        val ride = intent.getSerializableExtra(NEW_RIDE) as Ride
        presenter.saveShoppingCartAndRideFromIntent(intent.getSerializableExtra(SHOPPING_CART_SCHEDULE_RIDES) as ShoppingCartScheduleRides?, ride)

        // Round trips hide the add button, so no further prebookings can be added from this
        // screen.
        if(ride.scheduleRideProperties.isRoundTrip) {
            hide(layoutBtnAddPrebooking)
        } else {
            show(layoutBtnAddPrebooking)
        }

        adapterPrebookings.roundTrip = ride.scheduleRideProperties.isRoundTrip
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        title = getString(R.string.schedule_ride)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setAdapter() {
        rvPrebookings.layoutManager = LinearLayoutManager(this)
        rvPrebookings.adapter = adapterPrebookings
        // A null result leaves the adapter empty; the emptiness check follows so the empty state
        // is set from the start.
        presenter.getPrebookingsFromCart()?.let { adapterPrebookings.setPrebookings(it) }
        presenter.checkIfCartIsEmpty()
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        btnAddPrebooking.setOnClickListener {
            presenter.getPrebookingsCountAndGoToAddPrebooking()
        }

        btnRequest.setOnClickListener {
            presenter.requestPrebookings()
        }
    }

    override fun activateButtonRequest() {
        // Only clickability changes; the button's enabled state and look are not touched here.
        btnRequest.isClickable = true
    }

    override fun deactivateButtonRequest() {
        btnRequest.isClickable = false
    }

    override fun showProgressBar() {
        show(progressBar)
    }

    override fun hideProgressBar() {
        hide(progressBar)
    }

    override fun showMsgNoPrebookings() {
       show(emptyMsg)
    }

    override fun hideMsgNoPrebookings() {
        hide(emptyMsg)
    }

    override fun deletePrebooking(prebooking: Prebooking) {
        // The emptiness check is repeated after each removal, so deleting the last prebooking can
        // bring back the empty message.
        presenter.deletePrebooking(prebooking)
        presenter.checkIfCartIsEmpty()
    }
}
