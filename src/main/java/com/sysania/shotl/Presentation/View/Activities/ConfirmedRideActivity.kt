/*
 * Shows a booked ride on a Google map while the passenger waits and rides: pickup and dropoff pins
 * with minute countdowns, the assigned vehicle and other vehicles as animated markers, the first
 * route, the payment state, and popups for cancelling and for changing the payment method. The
 * activity is the passive View of an IConfirmedRide presenter, which is created in init and
 * attached in onCreate. The presenter holds the current Ride, read everywhere through
 * presenter.getCurrentRide(), and pushes changes back through the overridden view methods. The
 * Ride must come from the launching Intent and be saved to the presenter before the map is ready,
 * because onMapReady reads its pickup and vehicles. Ride-status polling runs between onResume and
 * onPause, and device location updates run between onStart and onStop.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.SignalType
import com.sysania.domain.entities.Stop
import com.sysania.domain.entities.Vehicle
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IConfirmedRide
import com.sysania.shotl.Presentation.View.Adapters.StopAdapter
import com.sysania.shotl.Presentation.View.Components.map.MapManagement
import com.sysania.shotl.R
import com.sysania.usecases.device_app.ConnectivityChecker
import com.sysania.utils.Constants
import com.sysania.utils.DateConverter
import com.sysania.utils.LatLngInterpolator
import com.sysania.utils.Log
import com.sysania.utils.MarkerAnimation
import com.sysania.utils.injection.DependencyProviderUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotterknife.bindView

/**
 * Implements several callback interfaces so that the presenter, the map SDK, the touch wrapper
 * around the map and the connectivity checker all call back into this one instance.
 */
class ConfirmedRideActivity : BaseActivity(), IConfirmedRide.View, OnMapReadyCallback,
    GoogleMap.OnMapClickListener, TouchableWrapper.OnTouchMap, ConnectivityChecker.Consumer {

    /**
     * Log tag for most log calls here; the other-vehicle animation error in updateOtherVehicles
     * logs under its own literal tag instead.
     */
    private val TAG = "ConfirmedRideActivity"

//    ----------------------------------------------------------
//  COMPONENTS
//  ----------------------------------------------------------

    private val activityLayout: RelativeLayout by bindView(R.id.activity_confirmed_ride)
    /**
     * kotterknife's bindView resolves each view lazily on first access, so none of these
     * properties may be read before the activity's layout has been set.
     */
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    /**
     * One banner serves both network and GPS warnings; showMsgNoConnectivity and
     * showMsgNoSignalGPS each overwrite its text and restart its fade.
     */
    private val layoutMsgNoConnectivity: RelativeLayout by bindView(R.id.layout_alert_no_connectivity)
    private val msgNoConnectivity: TextView by bindView(R.id.txt_no_signal)

    private val overMapDriverName: TextView by bindView(R.id.overMapDriverName)
    private val overMapCarModel: TextView by bindView(R.id.overMapCarModel)
    private val btnInfoRoute: Button by bindView(R.id.btnInfoRoute)
    private val btnCancel: Button by bindView(R.id.btn_cancel)
    private val btnCentrar: FloatingActionButton by bindView(R.id.centerCamera)

    private val layoutOverMap: RelativeLayout by bindView(R.id.layoutOverMap)
    private val layoutInfoPaymentStatus: RelativeLayout by bindView(R.id.relative_info_payment_status)
    private val txtInfoPaymentStatus: TextView by bindView(R.id.txt_info_payment_status)
    private val txtChangePaymentMethod: TextView by bindView(R.id.txt_change_payment_status)
    /**
     * Filled by showCode and toggled by showCode and hideCode as the presenter decides.
     */
    private val txtCode: TextView by bindView(R.id.txt_code)

//    ----------------------------------------------------------
//  POPUP CHANGE PAYMENT METHOD
//  ----------------------------------------------------------

    private var dialog: Dialog? = null
    /**
     * These are looked up again from the shared dialog on each openPopupChangePaymentMethod call.
     * They stay null until the first call, so the safe calls in the update methods and in
     * onActivityResult do nothing before then.
     */
    private var layoutChooseOptionPaymentMethod: LinearLayout? = null
    private var layoutResponseChangePaymentMethod: RelativeLayout? = null
    private var imgResponsePopupChangePaymentMethod: ImageView? = null
    private var txtMessageResponsePopupChangePaymentMethod: TextView? = null
    private var progressBarInPopup: ProgressBar? = null

//    ----------------------------------------------------------
//  BUS VARIABLES
//  ----------------------------------------------------------

    private var mMap: GoogleMap? = null
    /**
     * Both pins are created once and later retitled in place. A non-null markerDropoff is what
     * switches onMapClick from the pickup countdown to the dropoff countdown.
     */
    private var markerPickup: Marker? = null
    private var markerDropoff: Marker? = null
    private var carMarker: Marker? = null
    /**
     * Raw bus bitmap decoded in initVariables; only its scaled copy, iconVehicle, is used for
     * markers.
     */
    private var icon: Bitmap? = null
    /**
     * Stays null if the descriptor could not be built, in which case vehicle markers are added
     * without a custom icon.
     */
    private var iconVehicle: BitmapDescriptor? = null
    private var stopAdapter: StopAdapter? = null
    /**
     * Full-screen dialog built once in onCreate and only shown or dismissed afterwards, so its
     * stop list and driver fields are filled at creation and updated only through showRoute.
     */
    private var popupRute: Dialog? = null

    /**
     * At most one user marker is intended at a time, because showUserLocation removes the previous
     * one before adding a new one.
     */
    private var userMarker: Marker? = null

    /**
     * Holds the polyline of the ride's first route so that clearMap can remove it with the pickup
     * pin.
     */
    private var routeToPickup: Polyline? = null

    /**
     * Saved when the options menu is created; hideCancelButton uses it, and while it is still null
     * only the on-screen cancel button is hidden.
     */
    private var menu: Menu? = null

    companion object {
        private const val CURRENT_RIDE = "CURRENT_RIDE"

        /**
         * Builds the only intent this activity reads: getInfoIntent casts the CURRENT_RIDE extra
         * back to Ride, so an intent without it fails at that cast.
         */
        fun getCallingIntent(context: Context, currentRide: Ride): Intent {
            val intent = Intent(context, ConfirmedRideActivity::class.java)
            intent.putExtra(CURRENT_RIDE, currentRide)
            return intent
        }
    }


//    ----------------------------------------------------------
//   CAR ANIMATION VARIABLES
//  ----------------------------------------------------------

    private var optionsVehicle = MarkerOptions()
    /**
     * One MarkerOptions object is reused for every other-vehicle marker. Each addMarker call
     * builds a marker from the options' values at that moment, so only the position needs changing
     * between vehicles.
     */
    private var optionsOtherVehicles = MarkerOptions()
    /**
     * Output buffer for Location.distanceBetween, which writes the distance in metres into index
     * 0; it is reused by the own-vehicle and other-vehicle updates.
     */
    private val distanceTraveled = FloatArray(1)
    /**
     * Interpolates marker positions along the sphere during MarkerAnimation moves.
     */
    private val latLngInterpolator = LatLngInterpolator.Spherical()
    /**
     * Last reported position of the assigned vehicle. It is replaced on every updateVehicleMarker
     * call, so the 5 m movement test compares consecutive reports rather than the marker's drawn
     * position.
     */
    private var oldVehicleLocation: ShotlLocation? = null
    /**
     * Vehicles currently drawn, keyed by id; updateOtherVehicles uses it to find each vehicle's
     * old marker and position, and to drop vehicles that no longer appear.
     */
    private var otherVehiclesInMap = mutableMapOf<String, Vehicle>()
    /**
     * While true and the ride is ON_BOARD, the camera follows the vehicle. A map touch clears it
     * and the center button sets it again.
     */
    private var carCenterOfCamera = true
    /**
     * Set only through updateStatus and read by onMapTouched; updateVehicleMarker uses its own
     * status parameter instead.
     */
    private var status: Ride.STATUS? = null
    /**
     * Stays true until the first non-empty list of other vehicles arrives, so empty updates before
     * that do not start the incremental path.
     */
    private var firstTimeOtherVehicles = true

//    ----------------------------------------------------------
//   PRESENTER VARIABLES
//  ----------------------------------------------------------

    private var presenter: IConfirmedRide.Presenter

    /**
     * BaseActivity receives the root layout from here.
     */
    public override fun getActivityView(): View = activityLayout

    /**
     * The presenter is obtained at construction, before onCreate, so the property is never null;
     * the view is attached to it only later in onCreate.
     */
    init {
        presenter = DependencyProvider.provideConfirmedRidePresenter()
    }

    /**
     * Order matters here. The view is attached before the Ride is saved, so presenter callbacks
     * have a target. The Ride is saved before initVariables, the route popup and the driver labels
     * read it. The map is requested asynchronously only after that, because onMapReady reads the
     * saved Ride.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapsInitializer.initialize(applicationContext)
        presenter.attachView(this, this)
        getInfoIntent()
        initVariables()
        initPopupRouteDetails()
        setToolbar()
        setFragment()
        setDriverAndCar()
        setListenners()

    }

    /**
     * Keeps a reference to the menu so hideCancelButton can hide the cancel item later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_booked_ride, menu)
        this.menu = menu
        return true
    }

    /**
     * Each handled item returns true to consume the event; any other item, such as home, falls
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cancel -> {
                showCancelView()
                return true
            }
            R.id.action_imprint -> {
                goToImprint()
                return true
            }
            R.id.action_policy -> {
                goToPrivacyPolicy()
                return true
            }
            R.id.action_acknoledgments -> {
                goToAcknowledgments()
                return true
            }
            R.id.action_terms -> {
                goToTermsAndConditions()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reuses the shared dialog by swapping its content to the cancel layout, which drops any
     * change-payment layout it held. The subtitle is only rewritten when payments are enabled;
     * otherwise it keeps the layout's own text.
     */
    private fun showCancelView() {
        dialog?.setContentView(R.layout.popup_cancel_service)

        val paymentsEnabled = presenter.isPaymentsEnabled()

        if (paymentsEnabled) {
            val txtSubtitleCancelRide = dialog!!.findViewById<TextView>(R.id.txt_subtitle_cancel_ride)

            // PAID and PENDING get specific warnings that money may already have been taken; every
            // other status, including null properties, gets the generic confirmation.
            when (presenter.getCurrentRide().paymentsRideProperties?.paymentStatus) {
                PaymentsRideProperties.STATUS.PAID ->
                    txtSubtitleCancelRide.text = getString(R.string.your_payment_has_been_processed)
                PaymentsRideProperties.STATUS.UNPAID ->
                    txtSubtitleCancelRide.text = getString(R.string.are_you_sure)
                PaymentsRideProperties.STATUS.DELETED ->
                    txtSubtitleCancelRide.text = getString(R.string.are_you_sure)
                PaymentsRideProperties.STATUS.PENDING ->
                    txtSubtitleCancelRide.text = getString(R.string.your_payment_may_has_been_processed)
                PaymentsRideProperties.STATUS.LATER ->
                    txtSubtitleCancelRide.text = getString(R.string.are_you_sure)
                PaymentsRideProperties.STATUS.NOT_APPLICABLE ->
                    txtSubtitleCancelRide.text = getString(R.string.are_you_sure)
                else ->
                    txtSubtitleCancelRide.text = getString(R.string.are_you_sure)
            }
        }

        val btnYes = dialog!!.findViewById<TextView>(R.id.btnYes)
        val btnNo = dialog!!.findViewById<TextView>(R.id.btnNo)

        // Cancelling is delegated to the presenter, and the dialog closes right away without
        // waiting for the result.
        btnYes.setOnClickListener {
            presenter.cancelRide()
            dialog?.dismiss()
        }
        btnNo.setOnClickListener { dialog?.dismiss() }
        dialog?.show()
    }

    //    ----------------------------------------------------------
//  SETUP
//  ----------------------------------------------------------
    private fun getInfoIntent() {
        // Without the CURRENT_RIDE extra, getSerializableExtra returns null and the hard cast
        // throws, so getCallingIntent is the way to start this screen.
        val bundle = intent
        val currentRide = bundle.getSerializableExtra(CURRENT_RIDE) as Ride
        presenter.saveCurrentRideFromIntent(currentRide)
    }

    private fun initVariables() {
        dialog = Dialog(this)

        // The icon is scaled to 75% and truncated to whole pixels; for example, a 64x80 bitmap
        // becomes 48x60.
        icon = BitmapFactory.decodeResource(resources, R.drawable.bus_top)
        val width = icon!!.width
        val height = icon!!.height
        val resizedIcon = Bitmap.createScaledBitmap(
            icon!!,
            (width * 0.75f).toInt(),
            (height * 0.75f).toInt(),
            true
        )

        // On failure, iconVehicle stays null and the vehicle markers fall back to the default
        // marker icon.
        try {
            this.iconVehicle = BitmapDescriptorFactory.fromBitmap(resizedIcon)
        } catch (e: Exception) {
            Log.e(TAG, "It can't be shown")
        }

        // The change-payment link is only underlined when payments are enabled.
        if (presenter.isPaymentsEnabled()) {
            txtChangePaymentMethod.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

    }

    /**
     * Builds the stop list before asking the presenter for stops, because presenter.showStops is
     * expected to answer through showRoute, which needs stopAdapter to exist.
     */
    private fun initPopupRouteDetails() {
        //    POPUP ROUTE
        popupRute = Dialog(this, android.R.style.Theme_Wallpaper_NoTitleBar_Fullscreen)
        popupRute!!.setContentView(R.layout.popup_info_route)

        val rvStops = popupRute!!.findViewById<RecyclerView>(R.id.rv_route)

        rvStops.layoutManager = LinearLayoutManager(this)

        stopAdapter = StopAdapter()
        rvStops.adapter = stopAdapter

        // The adapter was assigned just above, so a synchronous showRoute callback from here has
        // somewhere to put the stops.
        presenter.showStops()

        val closePopup = popupRute?.findViewById<Button>(R.id.close_popup)
        val driverName = popupRute?.findViewById<TextView>(R.id.driver_name)
        val carNumber = popupRute?.findViewById<TextView>(R.id.car_number)

        driverName?.text = presenter.getDriverName()
        carNumber?.text = presenter.getCarNumber()

        closePopup?.setOnClickListener {
            popupRute?.dismiss()
        }
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // Clears the window title so the toolbar shows no text.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setFragment() {
        // Assumes the layout holds a SupportMapFragment with id map; the hard cast throws
        // otherwise. onMapReady runs later, once the map is available.
        val fragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        fragment.getMapAsync(this)
    }

    private fun setDriverAndCar() {
        overMapDriverName.text = presenter.getDriverName()
        overMapCarModel.text = presenter.getCarNumber()
    }

    private fun setListenners() {
        // The toolbar's up arrow goes through onBackPressed, so it also leads to goToMain.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        btnInfoRoute.setOnClickListener {
            openPopupRouteDetails()
        }

        btnCancel.setOnClickListener {
            showCancelView()
        }

        // Turns auto-follow back on and jumps to the last known vehicle position in 500 ms,
        // keeping the current zoom. Before any vehicle update has arrived, it only hides the
        // button.
        btnCentrar.setOnClickListener {
            carCenterOfCamera = true
            btnCentrar.hide()
            oldVehicleLocation?.let {
                mMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        it.locationLatLng,
                        mMap!!.cameraPosition!!.zoom
                    ), 500, null
                )
            }
        }

        // The presenter decides whether to open the change-payment popup; it calls back
        // openPopupChangePaymentMethod.
        txtChangePaymentMethod.setOnClickListener {
            presenter.clickChangePaymentMethod()
        }

    }

//    ----------------------------------------------------------
//  POPUPS INFO
//  ----------------------------------------------------------

    private fun openPopupRouteDetails() {
        popupRute?.show()
    }

    /**
     * Swaps the shared dialog to the change-payment layout and looks up the popup views again,
     * since the earlier references belonged to the replaced content. The popup starts on the
     * choice layout; the result layout is filled later by one of the updatePopup methods.
     */
    override fun openPopupChangePaymentMethod() {
        dialog?.setContentView(R.layout.popup_change_payment_method)

        layoutChooseOptionPaymentMethod = dialog!!.findViewById<View>(R.id.layout_choose_option_payment_method) as LinearLayout
        layoutResponseChangePaymentMethod = dialog!!.findViewById<View>(R.id.layout_response_change_payment_method) as RelativeLayout
        imgResponsePopupChangePaymentMethod = dialog!!.findViewById<View>(R.id.img_response_popup_change_payment_method) as ImageView
        txtMessageResponsePopupChangePaymentMethod = dialog!!.findViewById<View>(R.id.txt_msg_response_change_payment_method) as TextView
        progressBarInPopup = dialog!!.findViewById<View>(R.id.progress_bar) as ProgressBar

        layoutChooseOptionPaymentMethod?.show()
        layoutResponseChangePaymentMethod?.hide()

        val closePopup = dialog!!.findViewById<ImageView>(R.id.close_popup)
        val btnPayLater = dialog!!.findViewById<Button>(R.id.btnPayLater)
        val btnChangePaymentMethod = dialog!!.findViewById<Button>(R.id.btnChangePaymentMethod)

        closePopup.setOnClickListener { dialog?.dismiss() }

        // Both choices hide the options and show the spinner until the presenter reports back
        // through updatePopupChangePaymentMethodWithOK or WithError, or until onActivityResult
        // handles a cancelled card screen.
        btnChangePaymentMethod.setOnClickListener {
            layoutChooseOptionPaymentMethod?.hide()
            progressBarInPopup?.show()
            presenter.initPaymentFlow()
        }

        btnPayLater.setOnClickListener {
            layoutChooseOptionPaymentMethod?.hide()
            progressBarInPopup?.show()
            presenter.payLater()
        }

        dialog?.show()
    }


    /**
     * A null code is shown literally as the text null after the label.
     */
    override fun showCode(code: String?) {
        txtCode.show()
        txtCode.text = getString(R.string.code) + ": $code"
    }

    override fun hideCode() {
        txtCode.hide()
    }

    /**
     * Shows the success icon. PENDING tells the user that the method was updated, LATER reminds
     * them to pay on board, and any other status hides the message so that only the icon remains.
     */
    override fun updatePopupChangePaymentMethodWithOK(status: PaymentsRideProperties.STATUS) {

        progressBarInPopup?.hide()
        layoutChooseOptionPaymentMethod?.hide()
        layoutResponseChangePaymentMethod?.show()
        imgResponsePopupChangePaymentMethod?.setImageResource(R.drawable.ok_big)

        when (status) {
            PaymentsRideProperties.STATUS.PENDING ->
                txtMessageResponsePopupChangePaymentMethod?.text = getString(R.string.payment_method_updated)
            PaymentsRideProperties.STATUS.LATER ->
                txtMessageResponsePopupChangePaymentMethod?.text = getString(R.string.remember_pay_on_board)
            else -> txtMessageResponsePopupChangePaymentMethod?.hide()
        }

        // The popup closes by itself after Constants.DELAY_CLOSE_POPUP_CHANGE_PAYMENT_METHOD,
        // posted on the handler from DependencyProviderUtils. It dismisses whatever content the
        // shared dialog holds at that moment.
        DependencyProviderUtils.provideHandler().postDelayed({
            dialog?.dismiss()
        }, Constants.DELAY_CLOSE_POPUP_CHANGE_PAYMENT_METHOD)
    }

    /**
     * A null message falls back to the generic network error text; otherwise, the presenter's
     * message is shown as given.
     */
    override fun updatePopupChangePaymentMethodWithError(msg: String?) {

        progressBarInPopup?.hide()
        layoutChooseOptionPaymentMethod?.hide()
        layoutResponseChangePaymentMethod?.show()
        imgResponsePopupChangePaymentMethod?.setImageResource(R.drawable.x_red)

        if (msg != null) {
            txtMessageResponsePopupChangePaymentMethod?.text = msg
        } else
            txtMessageResponsePopupChangePaymentMethod?.text = getString(R.string.error_network)


        DependencyProviderUtils.provideHandler().postDelayed({
            dialog?.dismiss()
        }, Constants.DELAY_CLOSE_POPUP_CHANGE_PAYMENT_METHOD)
    }

    override fun closePopupChangePaymentMethod() {
        dialog?.dismiss()
    }

    private fun openLocationOnGoogleMaps(location: ShotlLocation) {
        try {
            val uri =
                "geo:" + location.locationLatLng.latitude + "," + location.locationLatLng.longitude + "?q=" + location.addr
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.setPackage("com.google.android.apps.maps")
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Can't open Google Maps with this location.")
        }
    }

    //    ----------------------------------------------------------
//  FRAGMENT MAP
//  ----------------------------------------------------------
    override fun onMapReady(googleMap: GoogleMap) {
        // Styles the map and disables rotation, so the vehicle icon angles from getRotationIcon
        // stay relative to a north-up map.
        mMap = googleMap
        mMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_maps_style))
        mMap?.uiSettings?.isRotateGesturesEnabled = false

        // Any exception in this block, such as a Ride without a pickup location or without the
        // assigned vehicle's position (both forced with !!), sends the user to goToLoading instead
        // of showing a half-built map.
        try {
            if (mMap != null) {
                mMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        presenter.getCurrentRide().pickupStopLocation!!.locationLatLng,
                        Constants.MAP_ZOOM_LEVEL_TOWN
                    )
                )
            }
            // The camera first jumps to the pickup at town zoom and then animates to that same
            // zoom level over 2000 ms.
            mMap?.animateCamera(CameraUpdateFactory.zoomTo(Constants.MAP_ZOOM_LEVEL_TOWN), 2000, null)

            showPinPickup()

            // Only the first route is drawn; its polyline is kept so that clearMap can remove it.
            if (!presenter.getCurrentRide().shotlRoutes.isEmpty()) {
                routeToPickup = presenter.getCurrentRide().shotlRoutes[0]
                    .let { MapManagement.printRoute(mMap, it) }
            }

            // The initial call passes PASSENGER_LAUNCHED rather than the ride's real status, so
            // the first vehicle marker never moves the camera away from the pickup.
            updateVehicleMarker(
                presenter.getCurrentRide().vehiclesProperties.myVehicle?.currentLocation!!,
                Ride.STATUS.PASSENGER_LAUNCHED
            )
            updateOtherVehicles(presenter.getCurrentRide().vehiclesProperties.otherVehicles)

        } catch (e: Exception) {
            goToLoading()
        }

        // The click listener is set even when setup failed, since it sits outside the try block.
        mMap?.setOnMapClickListener(this)

    }

    /**
     * The title shows the minutes from presenter.getMinutesToPickup, and the snippet shows the
     * stop address; the info window is opened at once so that the countdown is visible without a
     * tap.
     */
    private fun showPinPickup() {
        presenter.getCurrentRide().pickupStopLocation?.let {

            val title = getString(R.string.pickup_in_min, presenter.getMinutesToPickup())
            val snippet = it.addr

            val marker = MarkerOptions()
            marker.position(it.locationLatLng)
            marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_pickup))
            marker.title(title)
            marker.snippet(snippet)

            markerPickup = mMap?.addMarker(marker)
            markerPickup?.showInfoWindow()
        }
    }

    /**
     * Retitles the existing pickup pin only when the map exists and the Ride carries a positive
     * serverTimeRequest. With a timestamp of 0, the countdown is left unchanged.
     */
    override fun updateTimePickup() {
        if (mMap != null) {
            presenter.getCurrentRide().pickupStopLocation?.let {
                if (presenter.getCurrentRide().serverTimeRequest > 0) {
                    Log.d(TAG, "timestamp (${presenter.getCurrentRide().serverTimeRequest}): ${DateConverter.getHourByTimestamp(presenter.getCurrentRide().serverTimeRequest)}")
                    Log.d(TAG, "etd (${presenter.getCurrentRide().expectedPickupTime}): ${DateConverter.getHourByTimestamp(presenter.getCurrentRide().expectedPickupTime ?: 0)}")
                    Log.d(TAG, "pickup in: ${presenter.getMinutesToPickup()} min")
                    Log.d(TAG, "------------------------------------------------------------------------------------")

                    val title = getString(R.string.pickup_in_min, presenter.getMinutesToPickup())
                    val snippet = it.addr

                    markerPickup?.title = title
                    markerPickup?.snippet = snippet
                    markerPickup?.showInfoWindow()
                }
            }
        }
    }

    /**
     * Creates the dropoff pin only when the map is ready. If the map is not ready, markerDropoff
     * stays null, so updateTimeDropoff has nothing to update and onMapClick keeps refreshing the
     * pickup pin.
     */
    override fun showPinDropoff() {
        if (mMap != null) {
            presenter.getCurrentRide().dropoffStopLocation?.let {

                val title = getString(R.string.dropoff_in_min, presenter.getMinutesToDropoff())
                val snippet = it.addr

                val marker = MarkerOptions()
                marker.position(it.locationLatLng)
                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_dropoff))
                marker.title(title)
                marker.snippet(snippet)

                markerDropoff = mMap?.addMarker(marker)
                markerDropoff?.showInfoWindow()
            }
        }
    }

    /**
     * Unlike updateTimePickup, this method has no map or timestamp guard; the safe calls on
     * markerDropoff make it do nothing before showPinDropoff has added the pin.
     */
    override fun updateTimeDropoff() {
        presenter.getCurrentRide().dropoffStopLocation?.let {
            Log.d(
                TAG,
                "timestamp (${presenter.getCurrentRide().serverTimeRequest}): ${DateConverter.getHourByTimestamp(presenter.getCurrentRide().serverTimeRequest)}"
            )
            Log.d(TAG, "eta (${presenter.getCurrentRide().expectedDropoffTime}): ${DateConverter.getHourByTimestamp(presenter.getCurrentRide().expectedDropoffTime ?: 0)}")
            Log.d(TAG, "dropoff in: ${presenter.getMinutesToDropoff()} min")
            Log.d(TAG, "------------------------------------------------------------------------------------")

            val title = getString(R.string.dropoff_in_min, presenter.getMinutesToDropoff())
            val snippet = it.addr

            markerDropoff?.title = title
            markerDropoff?.snippet = snippet
            markerDropoff?.showInfoWindow()
        }
    }

    /**
     * Removes only the pickup pin and the route; the dropoff pin, the vehicles and the user marker
     * stay.
     */
    override fun clearMap() {
        if (mMap != null) {
            markerPickup?.remove()
            routeToPickup?.remove()
        }
    }

    //    ----------------------------------------------------------
//  LOCATIONS AND MARKERS OF MAP
//  ----------------------------------------------------------

    override fun handleNewLocation(location: Location?) {
        // The device's position is drawn only while the ride status is PASSENGER_LAUNCHED; in any
        // other status, the last user marker is left as it was.
        super.handleNewLocation(location)
        val rideStatus = presenter.getCurrentRide().status
        location?.let {
            if (rideStatus === Ride.STATUS.PASSENGER_LAUNCHED) {
                showUserLocation(it)
            }
        }
    }

    override fun lowSignalGPS() {
        showMsgNoSignalGPS(SignalType.GPS.POOR)
    }

    override fun noSignalGPS() {
        showMsgNoSignalGPS(SignalType.GPS.NO_SIGNAL)
    }

    /**
     * Removes the previous marker first and centres the new icon on the coordinate with a 0.5, 0.5
     * anchor.
     */
    override fun showUserLocation(location: Location) {
        if (mMap != null) {
            hideUserLocation()

            val icon = BitmapDescriptorFactory.fromResource(R.drawable.current_location)

            val marker = MarkerOptions()
                .position(LatLng(location.latitude, location.longitude))
            marker.icon(icon)
            marker.anchor(0.5f, 0.5f)

            userMarker = mMap?.addMarker(marker)
        }
    }

    override fun hideUserLocation() {
        userMarker?.remove()
    }

    /**
     * The first call that finds the map ready adds the vehicle marker; later calls animate the
     * same marker.
     */
    override fun updateVehicleMarker(location: ShotlLocation, status: Ride.STATUS?) {

        // If the map was not ready, addMarker is not called and carMarker stays null, so this
        // branch runs again on the next update. The camera only follows for ON_BOARD and falls
        // back to zoom 17 if the camera position cannot be read.
        if (oldVehicleLocation == null || carMarker == null) {
            optionsVehicle.position(location.locationLatLng)
            if (iconVehicle != null)
                optionsVehicle.icon(iconVehicle!!)
            optionsVehicle.anchor(0.5f, 0.5f)
            carMarker = mMap?.addMarker(optionsVehicle)

            if (status === Ride.STATUS.ON_BOARD) {
                carMarker?.showInfoWindow()

                if (carCenterOfCamera)
                    mMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            location.locationLatLng,
                            mMap?.cameraPosition?.zoom ?: 17f
                        ), 1000, null
                    )
            }
        } else {
            // The camera only moves when the marker really moved, which keeps small GPS jitter
            // from shaking the view.
            var shouldMoveCamera = false
            try {
                Location.distanceBetween(
                    oldVehicleLocation!!.latitude,
                    oldVehicleLocation!!.longitude,
                    location.latitude,
                    location.longitude,
                    distanceTraveled
                )
                // Rounded metres decide the jump: 4.4 m rounds to 4 and is ignored, while 4.6 m
                // rounds to 5 and animates the marker with a new heading.
                val distanceRounded = Math.round(distanceTraveled[0])
                if (distanceRounded >= 5) {

                    val rotateIcon = getRotationIcon(location, oldVehicleLocation!!)
                    carMarker?.let {
                        MarkerAnimation.animateMarkerToGB(
                            it,
                            location.locationLatLng,
                            latLngInterpolator,
                            rotateIcon.toFloat()
                        )
                    }
                    shouldMoveCamera = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "Marker vehicle animation error")
            }

            if (status === Ride.STATUS.ON_BOARD && shouldMoveCamera && carCenterOfCamera)
                mMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        location.locationLatLng,
                        mMap?.cameraPosition?.zoom ?: 17f
                    ), 1000, null
                )
        }
        // Updated even when the move was ignored or failed, so the next update is measured from
        // this report.
        oldVehicleLocation = location
    }

    /**
     * Converts the step from the old to the new position into an icon angle in degrees, treating
     * latitude and longitude as flat axes. Moving north gives atan2(0, negative) = 180 and so
     * 180+180+90 = 450, which is the same as 90; moving east gives atan2(negative, 0) = -90 and so
     * 180.
     */
    private fun getRotationIcon(currentLocation: ShotlLocation, oldCarLocation: ShotlLocation): Double {
        return Math.atan2(
            oldCarLocation.longitude - currentLocation.longitude,
            oldCarLocation.latitude - currentLocation.latitude
        ) * 180.0 / Math.PI + 180.0 + 90
    }

    //    ----------------------------------------------------------
//  SHOWS VIEWS
//  ----------------------------------------------------------
    override fun updateViewPaymentStatus() {

        // Traces the payment status each time the overlay is refreshed.
        Log.d(TAG, "[PAYMENT_STATUS] Ride_Status of Ride Now: ${presenter.getCurrentRide().paymentsRideProperties?.paymentStatus?.name}")

        // A missing area, config or payments block counts as payments being disabled, since only
        // an explicit true takes the other branch.
        if (presenter.getCurrentRide().area?.config?.payments?.paymentsEnabled != true) {

            layoutOverMap.setBackgroundResource(R.drawable.background_white_transparency90_4dp)

            layoutInfoPaymentStatus.hide()

        } else {
            // Only UNPAID and DELETED get the red border and the change-payment link. PAID,
            // PENDING and LATER show a coloured status line without the link, and NOT_APPLICABLE,
            // any other value or null hide the status row.
            when (presenter.getCurrentRide().paymentsRideProperties?.paymentStatus) {

                PaymentsRideProperties.STATUS.PAID -> {

                    layoutOverMap.setBackgroundResource(R.drawable.background_white_transparency90_4dp)

                    layoutInfoPaymentStatus.show()
                    txtInfoPaymentStatus.text = getString(R.string.payment_completed)
                    txtInfoPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.sh_green_fosforito
                        )
                    )
                    txtChangePaymentMethod.hide()

                }
                PaymentsRideProperties.STATUS.UNPAID, PaymentsRideProperties.STATUS.DELETED -> {

                    layoutOverMap.setBackgroundResource(R.drawable.background_white_transparency90_4dp_border_red_1dp)

                    layoutInfoPaymentStatus.show()
                    txtInfoPaymentStatus.text = getString(R.string.payment_unsuccessful)
                    txtInfoPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.sh_red
                        )
                    )
                    txtChangePaymentMethod.show()

                }
                PaymentsRideProperties.STATUS.PENDING -> {

                    layoutOverMap.setBackgroundResource(R.drawable.background_white_transparency90_4dp)

                    layoutInfoPaymentStatus.show()
                    txtInfoPaymentStatus.text = getString(R.string.processing_payment)
                    txtInfoPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )
                    txtChangePaymentMethod.hide()

                }
                PaymentsRideProperties.STATUS.LATER -> {

                    layoutOverMap.setBackgroundResource(R.drawable.background_white_transparency90_4dp)

                    layoutInfoPaymentStatus.show()
                    txtInfoPaymentStatus.text = getString(R.string.payment_on_board)
                    txtInfoPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )
                    txtChangePaymentMethod.hide()

                }
                PaymentsRideProperties.STATUS.NOT_APPLICABLE -> {
                    layoutOverMap.setBackgroundResource(R.drawable.background_white_transparency90_4dp)
                    layoutInfoPaymentStatus.hide()
                }
                else -> {

                    layoutOverMap.setBackgroundResource(R.drawable.background_white_transparency90_4dp)

                    layoutInfoPaymentStatus.hide()
                }
            }
        }
    }

    /**
     * Keeps the other vehicles' markers in step with the latest list. The first non-empty list
     * creates half-transparent markers for every vehicle. Later lists move known vehicles, add new
     * ones and remove those that no longer appear.
     */
    override fun updateOtherVehicles(otherVehicles: List<Vehicle>) {

        // An empty list on the first pass leaves the flag set, so the next call seeds the markers
        // again from scratch.
        if (firstTimeOtherVehicles) {
            if (otherVehicles.isNotEmpty()) {

                if (iconVehicle != null)
                    optionsOtherVehicles.icon(iconVehicle!!)

                optionsOtherVehicles.anchor(0.5f, 0.5f)
                optionsOtherVehicles.alpha(0.5f)

                // Every vehicle must have an id and a current location; a null in either throws
                // here, since these calls are not inside a try block.
                for (i in 0..otherVehicles.lastIndex) {
                    optionsOtherVehicles.position(otherVehicles[i].currentLocation!!.locationLatLng)
                    otherVehicles[i].marker = mMap?.addMarker(optionsOtherVehicles)
                    otherVehicles[i].isInMap = true
                    otherVehiclesInMap[otherVehicles[i].id!!] = otherVehicles[i]
                }

                firstTimeOtherVehicles = false
            }
        } else {

            // Each incoming vehicle object takes over its predecessor's marker and replaces it in
            // the map, so the stored entry always holds the newest position for the next distance
            // test.
            for (v in otherVehicles) {
                val vehicleInOldList = otherVehiclesInMap[v.id]

                // The same 5 m rounded threshold as the assigned vehicle applies; for example, a 3
                // m shift keeps the marker still, although the stored position still advances.
                if (vehicleInOldList != null) {
                    v.marker = vehicleInOldList.marker

                    try {
                        Location.distanceBetween(
                            vehicleInOldList.currentLocation!!.latitude,
                            vehicleInOldList.currentLocation!!.longitude,
                            v.currentLocation!!.latitude,
                            v.currentLocation!!.longitude,
                            distanceTraveled
                        )
                        val distanceRounded = Math.round(distanceTraveled[0])
                        if (distanceRounded >= 5) {
                            val rotateIcon =
                                getRotationIcon(v.currentLocation!!, vehicleInOldList.currentLocation!!)
                            if (vehicleInOldList.marker != null)
                                MarkerAnimation.animateMarkerToGB(
                                    vehicleInOldList.marker!!,
                                    v.currentLocation!!.locationLatLng,
                                    latLngInterpolator,
                                    rotateIcon.toFloat()
                                )
                        }
                    } catch (e: Exception) {
                        Log.e("Marker", "Marker vehicle animation error")
                    }
                } else {
                    // A vehicle not seen before gets a new marker built from the shared options.
                    if (iconVehicle != null)
                        optionsOtherVehicles.icon(iconVehicle!!)
                    optionsOtherVehicles.anchor(0.5f, 0.5f)
                    optionsOtherVehicles.alpha(0.5f)
                    optionsOtherVehicles.position(v.currentLocation!!.locationLatLng)
                    v.marker = mMap?.addMarker(optionsOtherVehicles)
                }

                // Marks the vehicle as present in this update; the sweep below removes entries
                // whose flag is false and then resets the flag for the next call.
                v.isInMap = true
                otherVehiclesInMap[v.id!!] = v
            }

            // Vehicles not present in this update are removed from the map
            val iterator = otherVehiclesInMap.keys.iterator()

            // Entries seeded by the first call still carry true from that pass, so a vehicle
            // missing from the second update survives that sweep and is only removed on a later
            // one.
            while (iterator.hasNext()) {
                val vehicle = otherVehiclesInMap[iterator.next()]
                if (!vehicle?.isInMap!!) {
                    vehicle.marker?.remove()
                    iterator.remove()
                }
                vehicle.isInMap = false
            }
        }
    }

    /**
     * Hides both ways to cancel; if the menu has not been created yet, only the on-screen button
     * is hidden.
     */
    override fun hideCancelButton() {
        val menuItem = menu?.findItem(R.id.action_cancel)
        menuItem?.isVisible = false
        btnCancel.hide()
    }

    override fun updateStatus(status: Ride.STATUS?) {
        this.status = status
    }

    //    ----------------------------------------------------------
//  POPUP
//  ----------------------------------------------------------
    override fun showRoute(stopList: List<Stop>) {
        // Hands the adapter a mutable copy of the list, so later changes to the presenter's list
        // do not reach it.
        stopAdapter?.setStops(stopList.toMutableList())
    }

    /**
     * A touch only stops auto-follow during ON_BOARD, the only status in which the camera follows
     * the vehicle.
     */
    override fun onMapTouched() {
        if (status === Ride.STATUS.ON_BOARD) {
            carCenterOfCamera = false
            btnCentrar.show()
        }
    }

    //    ----------------------------------------------------------
//  CONNECTIVITY AND GPS
//  ----------------------------------------------------------
    override fun showMsgNoConnectivity(signalType: SignalType.Connectivity) {
        // Resets the banner to fully opaque, so it stays visible for 2 s and then fades linearly
        // to transparent over 1 s. A new call restarts the same cycle with fresh text.
        layoutMsgNoConnectivity.show()
        when (signalType) {
            SignalType.Connectivity.NO_SIGNAL -> msgNoConnectivity.text = getString(R.string.no_network_connection)
            SignalType.Connectivity.LOW -> msgNoConnectivity.text = getString(R.string.slow_network_connection)
            else -> msgNoConnectivity.text = getString(R.string.no_network_connection)
        }
        layoutMsgNoConnectivity.alpha = 1f

        var objectAnimator = layoutMsgNoConnectivity.animate()
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.duration = 1000
        objectAnimator.alpha(0F)
        objectAnimator.startDelay = 2000
        objectAnimator.start()
    }

    /**
     * Same fade behaviour as the connectivity banner, reached through lowSignalGPS and
     * noSignalGPS.
     */
    private fun showMsgNoSignalGPS(signalType: SignalType.GPS) {
        layoutMsgNoConnectivity.show()
        when (signalType) {
            SignalType.GPS.NO_SIGNAL -> msgNoConnectivity.text = getString(R.string.no_gps)
            SignalType.GPS.POOR -> msgNoConnectivity.text = getString(R.string.weak_gps)
            else -> msgNoConnectivity.text = getString(R.string.no_gps)
        }
        layoutMsgNoConnectivity.alpha = 1f

        var objectAnimator = layoutMsgNoConnectivity.animate()
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.duration = 1000
        objectAnimator.alpha(0F)
        objectAnimator.startDelay = 2000
        objectAnimator.start()
    }


    //    ----------------------------------------------------------
//  BASE METHODS
//  ----------------------------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1234 is handled. An OK result with a CARD_ID goes to
        // presenter.updateCard; an OK result without one stops the spinner and shows a generic
        // toast.
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "requestCode: $requestCode - resultCode: $resultCode")
        if ((requestCode == 1234) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            val token = data.getStringExtra("CARD_ID")

            if (token != null) {
                presenter.updateCard(token)
            } else {
                hideProgressBar()
                showToast(null)
            }
        } else if (requestCode == 1234 && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled result brings the change-payment popup back to its choice layout so that
            // the user can pick again.
            progressBarInPopup?.hide()
            layoutChooseOptionPaymentMethod?.show()
            layoutResponseChangePaymentMethod?.hide()
        }
    }

    /**
     * Location updates follow the visible lifetime: they start here and stop in onStop.
     */
    override fun onStart() {
        super.onStart()
        super.initMyLocationProvider()
        super.startLocationUpdates()
    }

    /**
     * Ride-status polling and a connectivity check run only while the activity is in the
     * foreground; onPause stops the polling.
     */
    override fun onResume() {
        super.onResume()
        presenter.startRequestsRideStatus()
        ConnectivityChecker(this).execute()
    }

    override fun onPause() {
        presenter.stopRequestsRideStatus()
        super.onPause()
    }

    override fun onStop() {
        super.stopLocationUpdates()
        super.onStop()
    }

    /**
     * The route popup is dismissed before the presenter lets go of the view, so that no dialog
     * stays attached to a destroyed window.
     */
    override fun onDestroy() {
        popupRute?.dismiss()
        presenter.detachView()
        super.onDestroy()
    }

    //    ----------------------------------------------------------
//  OVERRIDE METHODS
//  ----------------------------------------------------------

    override fun onBackPressed() {
        // Back always goes through goToMain instead of the default back behaviour.
        goToMain()
    }

    override fun getLayoutID(): Int = R.layout.activity_confirmed_ride

    override fun showProgressBar() {
        progressBar.show()
    }

    override fun hideProgressBar() {
        progressBar.hide()
    }

    /**
     * A tap on the map refreshes whichever countdown applies: pickup until a dropoff pin exists,
     * and dropoff after that.
     */
    override fun onMapClick(latLng: LatLng) {
        if (markerDropoff == null)
            updateTimePickup()
        else
            updateTimeDropoff()
    }

}
