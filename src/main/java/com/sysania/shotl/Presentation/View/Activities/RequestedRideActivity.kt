/*
 * Shows a requested ride before booking, with its walking and riding minutes, pickup and dropoff
 * pins and routes, and a countdown for confirming it. onCreate reads the ride and payment method
 * id from the launching intent and hands the ride to the presenter, then fills every view from
 * presenter getters. The confirm button counts down by one each second, driven by a Runnable that
 * reposts itself on the handler from DependencyProviderUtils. Tapping confirm passes the payment
 * id to the presenter and sets a flag that stops the countdown at its next tick; if the countdown
 * ends unconfirmed, a popup appears whose only action closes the screen. The presenter is attached
 * in onCreate before any getter is read and detached in onDestroy, where the pending tick is also
 * removed.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IRequestedRide
import com.sysania.shotl.Presentation.View.Components.map.MapManagement
import com.sysania.shotl.R
import com.sysania.utils.Constants
import com.sysania.utils.Log
import com.sysania.utils.injection.DependencyProviderUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import kotterknife.bindView

class RequestedRideActivity:BaseActivity(), IRequestedRide.View, OnMapReadyCallback
{
    companion object
    {
        private const val PAYMENT_METHOD_ID = "PAYMENT_METHOD_ID"
        private const val REQUESTED_RIDE = "REQUESTED_RIDE"

        // The ride is read back with getSerializableExtra, so Ride must go into the intent as a
        // Serializable. The payment id is added only when non-null, so getStringExtra later
        // returns null when it is absent.
        fun getCallingIntent(context: Context, requestedRide: Ride, paymentMethodId: String?) = Intent(context, RequestedRideActivity::class.java).apply {
            putExtra(REQUESTED_RIDE, requestedRide)
            paymentMethodId?.let{ putExtra(PAYMENT_METHOD_ID, it) }
        }

        fun getCallingIntent(context: Context, paymentMethodId: String?) = Intent(context, RequestedRideActivity::class.java).apply {
            paymentMethodId?.let{ putExtra(PAYMENT_METHOD_ID, it) }
        }
    }

    private val TAG = "RequestedRideActivity"

    private val activityLayout: RelativeLayout by bindView(R.id.activity_requested_ride)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val timeToPickup: TextView by bindView(R.id.time_to_pickup)
    private val timeOfShotl: TextView by bindView(R.id.time_of_shotl)
    private val timeToDropoff: TextView by bindView(R.id.time_to_dropoff)
    private val mConfirm: Button by bindView(R.id.confirmButton)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)

    private var mMap: GoogleMap? = null

    // Seconds left to confirm. It starts from presenter.getSecondsToBook() and drops by one on
    // each tick.
    private var secondsToBook: Int = 0
    // Set by a confirm tap. The next tick sees it, stops reposting and resets it to false.
    private var rideConfirmed: Boolean = false
    // Set once the countdown ends without a confirmation. After that, the confirm button shows an
    // alert instead of confirming.
    private var rideExpired: Boolean = false
    private var runnableSeconds: Runnable? = null
    private var paymentMethodId: String? = null

    private val presenter: IRequestedRide.Presenter = DependencyProvider
            .provideRequestedRidePresenter()

    override fun getActivityView(): View {
        return activityLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initializes Maps before BitmapDescriptorFactory is used for the pin icons.
        MapsInitializer.initialize(applicationContext)

        // Must come before getInfoIntent and drawRouteBox, because both call the presenter.
        presenter.attachView(this, this)

        getInfoIntent()

        setToolbar()

        // The map arrives asynchronously in onMapReady, after onCreate has already returned.
        setFragment()

        drawRouteBox()

        setListeners()

        setTimeInButton()
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_requested_ride
    }

    private fun getInfoIntent() {
        paymentMethodId = intent.getStringExtra(PAYMENT_METHOD_ID)

        // The overload of getCallingIntent that takes only a payment id puts no ride, so no ride
        // is saved for intents built with it.
        val requestedRide = intent.getSerializableExtra(REQUESTED_RIDE) as? Ride ?: return

        presenter.saveRequestedRideFromIntent(requestedRide)
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)

        title = ""

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        fragment.getMapAsync(this)
    }

    private fun drawRouteBox() {
        val minutesToPickup = presenter.getMinutesToPickup().toString()
        val minutesOfShotl = presenter.getMinutesOfShotl().toString()
        val minutesToDropoff = presenter.getMinutesWalkingToEnd().toString()

        // Joins the number with the unit string, e.g. 5 becomes "5" followed by R.string.min.
        timeToPickup.text = minutesToPickup + getString(R.string.min)
        timeOfShotl.text = minutesOfShotl + getString(R.string.min)
        timeToDropoff.text = minutesToDropoff + getString(R.string.min)
    }

    private fun setTimeInButton() {
        secondsToBook = presenter.getSecondsToBook()

        // Counts down once per second until the ride is confirmed or the time runs out
        runnableSeconds = Runnable {
            // The text is set before the decrement. With 3 seconds the button shows 3, 2, 1 and 0,
            // and the fifth tick, about four seconds in, finds -1 and expires.
            mConfirm.text = getString(R.string.confirm_seg, secondsToBook.toString())

            if (--secondsToBook >= 0) {
                if (!rideConfirmed)
                    // runnableSeconds is assigned before the first post, so the !! cannot fail
                    // here.
                    DependencyProviderUtils.provideHandler().postDelayed(runnableSeconds!!, 1000)
                else rideConfirmed = false
            } else if (rideConfirmed) {
                // A confirmation on the last tick prevents expiry. It only clears the flag.
                rideConfirmed = false
            } else {
                showServiceExpired()

                rideExpired = true
            }
        }

        // A zero delay shows the full count on the button at once.
        DependencyProviderUtils.provideHandler().postDelayed(runnableSeconds!!, 0)
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }
        mConfirm.setOnClickListener {
            if (!rideExpired) {
                // This does not cancel the countdown. The next tick sees rideConfirmed and stops,
                // leaving the last number on the button.
                presenter.confirmRide( paymentMethodId)
                rideConfirmed = true
            } else {
                // Once expired, tapping confirm shows an alert whose accept button closes the
                // screen.
                val builder = AlertDialog.Builder(this, R.style.myDialog)

                builder.setMessage(getString(R.string.time_is_over))

                builder.setPositiveButton(getString(R.string.accept)) { _, _ ->
                    finish()
                }.create().show()
            }
        }
    }

    override fun onDestroy() {
        // Removes a pending tick, so the runnable cannot touch views or open the expired popup
        // after destroy.
        if(runnableSeconds != null)
            DependencyProviderUtils.provideHandler().removeCallbacks(runnableSeconds!!)

        presenter.detachView()
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                this, R.raw.google_maps_style))

        // Rotation is turned off. Zoom and pan stay available.
        mMap?.uiSettings?.isRotateGesturesEnabled = false

        drawPins()

        // The camera moves only if the presenter has a desired pickup location, zooming to the
        // town level over 400 ms.
        val pickupLatLng = presenter.getDesiredPickupLocation()?.locationLatLng

        pickupLatLng?.let {
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, Constants.MAP_ZOOM_LEVEL_TOWN), 400, null)
        }

        try {
            // The ride needs at least three routes. With fewer, indexing throws, the catch below
            // only logs, and any route already drawn stays on the map.
            val passengerRoute = presenter.getShotlRoutesOfRide()

            MapManagement.printRoute(mMap, passengerRoute[1])
            MapManagement.printRoute(mMap, passengerRoute[0])
            MapManagement.printRoute(mMap, passengerRoute[2])
        }
        catch (e: Exception){
            Log.e(TAG, "Catch print route")
        }
    }

    private fun drawPins() {
        val pickup = presenter.getPickupPointOfRide()
        val dropoff = presenter.getDropoffPointOfRide()

        // Neither marker is added unless both points exist.
        if (pickup != null && dropoff != null) {
            val pickupMark = MarkerOptions()

            pickupMark.position(pickup.locationLatLng)
            pickupMark.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_pickup))
            // Only the pickup marker gets a title, snippet and open info window. The dropoff
            // marker has just a position and icon.
            pickupMark.title(getString(R.string.pickup_in_min, presenter.getMinutesToPickup()))
            pickupMark.snippet(pickup.addr)

            val pickupMarkInMap = mMap?.addMarker(pickupMark)
            pickupMarkInMap?.showInfoWindow()

            val dropoffMark = MarkerOptions()

            dropoffMark.position(dropoff.locationLatLng)
            dropoffMark.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_dropoff))

            mMap?.addMarker(dropoffMark)
        }
    }

    override fun showProgressBar() {
        progressBar.show()
    }

    override fun hideProgressBar() {
        progressBar.hide()
    }

    // Reuses the error popup layout with its title hidden. A null message falls back to a generic
    // text, and accepting closes the screen.
    override fun showShotlNotPossible(message: String?) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_error_confirm_service)

        val acceptButton: Button = dialog.findViewById(R.id.btnAccept)
        val titlePopup: TextView = dialog.findViewById(R.id.title_popup_error)
        val errorMsg: TextView = dialog.findViewById(R.id.error_msg)

        // Unlike the expired popup, this dialog keeps the default cancelable setting, so back or
        // an outside tap dismisses it without finishing the activity.
        titlePopup.hide()

        if(message == null)
            errorMsg.text = getString(R.string.something_went_wrong)
        else
            errorMsg.text = message

        acceptButton.setOnClickListener {
            dialog.dismiss()

            finish()
        }

        dialog.show()
    }

    private fun showServiceExpired() {
        val dialog = Dialog(this)

        dialog.setContentView(R.layout.popup_error_confirm_service)

        val acceptButton: Button = dialog.findViewById(R.id.btnAccept)
        val titlePopup: TextView = dialog.findViewById(R.id.title_popup_error)
        val errorMsg: TextView = dialog.findViewById(R.id.error_msg)

        titlePopup.show()

        titlePopup.text = getString(R.string.time_is_over)
        errorMsg.text = getString(R.string.current_request_expired)
        acceptButton.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        // With both cancel paths disabled, the accept button is the only way out, and it always
        // finishes the activity.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun activateButton() {
        // The presenter toggles clickability only. The listener from setListeners stays attached,
        // so reactivating needs no rebinding.
        mConfirm.isClickable = true
    }

    override fun deactivateButton() {
        mConfirm.isClickable = false
    }
}
