package com.sysania.shotl.Presentation.View.Activities

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindBitmap

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Info
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.SignalType
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IMapService
import com.sysania.shotl.Presentation.View.Adapters.AreasAdapter
import com.sysania.shotl.R
import com.sysania.usecases.device_app.ConnectivityChecker
import com.sysania.utils.Config
import com.sysania.utils.Constants
import com.sysania.utils.DrawableManagement
import com.sysania.utils.Log
import com.sysania.utils.OnAddressCalculated
import com.sysania.utils.ReverseGeocodeLookupTask
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.PolyUtil

import java.io.Serializable

import kotterknife.bindView

/**
 * Acts as the presenter's view, receives the map through getMapAsync, and passes itself to
 * ConnectivityChecker as consumer in onResume.
 */
class MapServiceActivity : BaseActivity(), IMapService.View, OnMapReadyCallback, Serializable, ConnectivityChecker.Consumer {


    /**
     * Views are bound lazily by kotterknife on first access, so they can only be read once the
     * layout returned by getLayoutID is in place.
     */
    private val floatBtnMenu : FloatingActionButton by bindView(R.id.btn_menu)
    private val progressBar : ProgressBar by bindView(R.id.progress_bar)
    private val progressBarLoading : ProgressBar by bindView(R.id.progress_bar_loading)
    private val activityView : RelativeLayout by bindView(R.id.activity_map_service)
    private val drawer : DrawerLayout by bindView(R.id.drawer_layout)
    private val layoutMsgNoConnectivity : RelativeLayout by bindView(R.id.layout_alert_no_connectivity)
    private val msgNoConnectivity : TextView by bindView(R.id.txt_no_signal)
    private val mCenterView : View by bindView(R.id.centerView)
    private val mPinView : ImageView by bindView(R.id.pinView)
    private val mSearchView : TextView by bindView(R.id.searchText)
    private val mActionButton : Button by bindView(R.id.actionButton)
    private val floatBtnArea : FloatingActionButton by bindView(R.id.btn_area)
    private val floatBtnUserLocation : FloatingActionButton by bindView(R.id.btnUserLocation)
    private val img_not_available_area : ImageView by bindView(R.id.img_not_available_area)
    private val txt_not_available_area : TextView by bindView(R.id.text_not_available_area)
    private val layoutSelectPassengers : RelativeLayout by bindView(R.id.layout_select_passengers)
    private val box_passengers : TextView by bindView(R.id.box_passengers)
    private val txt_passenger_1 : TextView by bindView(R.id.txt_passenger_1)
    private val select_passengers_1 : RelativeLayout by bindView(R.id.select_passengers_1)
    private val select_passengers_2 : RelativeLayout by bindView(R.id.select_passengers_2)
    private val select_passengers_3 : RelativeLayout by bindView(R.id.select_passengers_3)
    private val select_passengers_4 : RelativeLayout by bindView(R.id.select_passengers_4)
    private val select_passengers_5 : RelativeLayout by bindView(R.id.select_passengers_5)
    private val rideInProgress : Button by bindView(R.id.btn_service_in_progress)

    /**
     * Both bitmaps are reassigned in initVariables by decoding the same drawables with
     * BitmapFactory, so the values used later come from there.
     */
    @BindBitmap(R.drawable.ic_stop) @JvmField internal var iconStopBitmap : Bitmap? = null
    @BindBitmap(R.drawable.ic_center_pin) @JvmField internal var iconCenterPinBitmap : Bitmap? = null


    private val TAG                         = "MapServiceActivity"
    override fun getActivityView() : View { return activityView }
    override fun getLayoutID(): Int         = R.layout.activity_map_service

    /**
     * Created with the activity; attachView in onCreate must run before any presenter call that
     * reports back to this view.
     */
    private var presenter : IMapService.Presenter   = DependencyProvider.provideMapServicePresenter()
    private var singleton                                = Singleton.instance

    /**
     * Four scaled copies of the stop icon; the camera idle listener picks one by zoom band and
     * applies it to every tracked base marker.
     */
    private var bigMarker : Bitmap?                = null
    private var mediumMarker : Bitmap?             = null
    private var smallMarker : Bitmap?              = null
    private var verySmallMarker : Bitmap?          = null
    /**
     * Descriptor used for new base markers in showBasesOfArea; the zoom listener reassigns it, so
     * bases drawn later take the size of the last zoom band.
     */
    private var iconStop : BitmapDescriptor?            = null
    /**
     * Stays null if the center pin could not be built, and then showCenterPins draws nothing.
     */
    private var iconCenterPin : BitmapDescriptor?            = null
    private var mapFragment : SupportMapFragment?  = null
    private var mMap : GoogleMap?                  = null
    /**
     * Lookup started by the latest camera idle event, kept so the next idle event can cancel it
     * before starting another.
     */
    private var mGeocodeTask : ReverseGeocodeLookupTask? = null
    private var currentUserLocationMarker : Marker? = null
    private var popupAreas : Dialog?                = null
    private var areasAdapter : AreasAdapter?        = null
    /**
     * Time of the last back press in milliseconds, compared against Constants.TIME_TO_EXIT for the
     * press-again-to-exit rule; starting at 0 makes the first press show the toast.
     */
    private var timeBackPressed : Long              = 0

    /**
     * Base markers keyed by base id, so zoom resizing and enableOrDisableBasesForEachArea can find
     * them; a second marker for the same id replaces the first entry.
     */
    private var basesVisiblesMarkers : HashMap<String, Marker>     = HashMap()

    /**
     * Becomes true once the camera has been moved to the user on a location update with the map
     * ready, so later updates leave the camera alone.
     */
    private var currentLocationFound = false
    /**
     * Zoom state seen at the previous idle event (zoom above 10 or not), used by
     * isZoomThresholdCrossed to detect a change.
     */
    private var canItSeeAreasBefore = false
    /**
     * Selection mode: false while choosing the pickup point, true while choosing the dropoff; set
     * by actionPickup and cleared by onBackPressed.
     */
    private var desiredPickupSelected = false

    /**
     * Cleared whenever the camera starts moving and set again only by the geocode callback once a
     * valid pickup or dropoff pin is shown, so the action button cannot act on a stale position.
     */
    private var canClickActionButton = false
    /**
     * Tells the next geocode callback to show a marker title or a searcher address in the search
     * box instead of the reverse-geocoded line; the callback resets it.
     */
    private var mark_selected = false
    private var mark_selected_from_searcher = false
    /**
     * Title of the last clicked marker, or an empty string when the marker has none.
     */
    private var mark_selected_from_click : String = ""
    private var placeClickedFromSearcher : Place? = null
    /**
     * Passenger count sent with the dropoff; reset to 1 in setListeners and by most selector taps.
     */
    private var passengers_selecteds = 0
    private var selector_openned = false
    /**
     * Only set here; it decides how many option rows openPassengersSelector reveals.
     */
    private var maxPassengers = Constants.MAX_PASSENGERS_PREDETERMINATE
    /**
     * Pickup marker drawn by printPinPickupMarker, kept so onBackPressed can remove it when
     * leaving dropoff mode.
     */
    private var markerPickup : Marker? = null
    /**
     * Running colour pulse of the ride-in-progress button, kept so it can be cancelled on hide, on
     * a repeated show and in onDestroy.
     */
    private var rideInProgressAnimation : ValueAnimator? = null

    /**
     * Order matters: the presenter is attached first, the menu is chosen from the profile, and
     * area geometry is requested before the map exists. Then the map fragment is created, icons
     * are built, and listeners are attached last so none fires on unbuilt state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "[VERSION] " + Info.Device().osVersion)

        presenter.attachView(this, this)
        super.initMenu()
        // Chooses the navigation menu variant; a missing profile counts as payments disabled.
        checkPaymentsForIncludingInMenu()
        presenter.getGeoOfAreas()
        setMap(savedInstanceState)
        initVariables()
        setListeners()
    }

    /**
     * Location updates restart on every start and stop in onStop; the presenter then decides
     * whether to ask for GPS to be enabled.
     */
    override fun onStart(){
        super.onStart()
        // The provider has to be initialised before updates are started.
        super.initMyLocationProvider()
        super.startLocationUpdates()
        isGPSEnabled()
        mapFragment?.onStart()
    }

    fun isGPSEnabled() {
            presenter.isGPSEnabled()
    }


    /**
     * Non-cancelable dialog: "yes" opens the system location settings screen and "no" only closes
     * it.
     */
    override fun showDialogGPS(){
        val context = this
        val builder = AlertDialog.Builder(context,R.style.myDialog)
        builder.setTitle(R.string.location_services_disabled)
        builder.setMessage(R.string.enable_location_services)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) {
                    dialog, id -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(R.string.no) {
                    dialog, id -> dialog.cancel()
                }
        val dialog = builder.create()
        dialog.show()
        // The button colour is set after show() because AlertDialog creates its buttons only when
        // the dialog is shown, and getButton returns null before that.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.alert_color_negative))

    }

    /**
     * On each resume this starts the presenter's active-ride check, checks for new terms, and
     * consumes any place left in the singleton. It then resumes the map fragment and runs a new
     * connectivity check.
     */
    override fun onResume(){
        super.onResume()
        presenter.startCheckRideActive()
        presenter.checkNewTermsAndContitions()
        // A place with a location means one was picked elsewhere; the camera goes there and the
        // singleton is reset so the same place is not reused on the next resume.
        if (singleton.placeSelected.location != null) {
            goToPlace(singleton.placeSelected)
            singleton.placeSelected = Place()
        }
        mapFragment?.onResume()
        ConnectivityChecker(this).execute()
    }

    /**
     * Animates the camera to the place and sets the flags that make the geocode callback, after
     * the camera settles, show the place's addr instead of the geocoded line. The flags are set
     * even when the map is not ready or the animation throws (for example on a null location),
     * which is only logged.
     */
    private fun goToPlace(place: Place) {
        try {
            if (mMap != null) {
                mMap!!.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(
                        place.location!!.locationLatLng))
            }
        } catch (e: Exception) {
            Log.e(TAG, "catch goToPlace")
        }
        mark_selected = true
        placeClickedFromSearcher = place
        mark_selected_from_searcher = true
    }


    /**
     * Stops the presenter's active-ride check before the activity pauses, matching
     * startCheckRideActive in onResume.
     */
    override fun onPause(){
        presenter.stopCheckRideActive()
        super.onPause()
        mapFragment?.onPause()
    }

    /**
     * Stops location updates first, mirroring initMyLocationProvider and startLocationUpdates in
     * onStart.
     */
    override fun onStop(){
        super.stopLocationUpdates()
        super.onStop()
        mapFragment?.onStop()
    }


    private fun setDrawer(){
        drawer.openDrawer(GravityCompat.START)
    }

    override fun unSetDrawer(){
        drawer.closeDrawer(GravityCompat.START)
    }


    /**
     * Reads the profile held by the presenter; only an explicit true for paymentsEnabled yields
     * the payments menu.
     */
    private fun checkPaymentsForIncludingInMenu(){
        val profile = presenter.getProfile()
        val paymentsEnabled = (profile?.paymentsEnabled ?: false)
        if (paymentsEnabled) {
            super.setupNavigationViewWithPayments()
        } else {
            super.setupNavigationView()
        }
    }



    /**
     * Lets the presenter switch to the payments menu after creation, for example when the profile
     * changes later.
     */
    override fun showPaymentsInMenu(){
        super.setupNavigationViewWithPayments()
    }


    /**
     * getMapAsync calls onMapReady later; until then mMap is null, which is why most methods below
     * check it before use.
     */
    private fun setMap(savedInstanceState: Bundle?){
        mapFragment = supportFragmentManager
                .findFragmentById(R.id.main_map) as SupportMapFragment
        mapFragment?.onCreate(savedInstanceState)
        mapFragment?.getMapAsync(this)
    }


    /**
     * Builds the marker descriptors from the drawables. A 200×300 stop icon gives 90×135 (big),
     * 70×105 (medium), 50×75 (small) and 30×45 (very small); the center pin is copied at scale
     * 1.0. iconStop starts with the big size.
     */
    private fun initVariables() {
        iconStopBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_stop)
        iconCenterPinBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_center_pin)

        if (iconStopBitmap != null) {
            val width = iconStopBitmap!!.width
            val height = iconStopBitmap!!.height

            val widthF = width.toFloat()
            val heightF = height.toFloat()

            bigMarker = Bitmap.createScaledBitmap(iconStopBitmap!!, (0.45f * widthF).toInt(),
                    (0.45f * heightF).toInt(), true)
            mediumMarker = Bitmap.createScaledBitmap(iconStopBitmap!!, (0.35f * widthF).toInt(),
                    (0.35f * heightF).toInt(), true)
            smallMarker = Bitmap.createScaledBitmap(iconStopBitmap!!, (0.25f * widthF).toInt(),
                    (0.25f * heightF).toInt(), true)
            verySmallMarker = Bitmap.createScaledBitmap(iconStopBitmap!!, (0.15f * widthF).toInt(),
                    (0.15f * heightF).toInt(), true)

            // BitmapDescriptorFactory can fail before the Maps SDK is initialised; on failure
            // iconStop stays null, and the iconStop!! in showBasesOfArea then throws inside that
            // method's own try.
            try {
                iconStop = BitmapDescriptorFactory.fromBitmap(bigMarker)
            } catch (e: Exception) {
                Log.e(TAG, "It can't be shown")
            }

        }

        if (iconCenterPinBitmap != null) {
            val width = iconCenterPinBitmap!!.width
            val height = iconCenterPinBitmap!!.height

            val widthF = width.toFloat()
            val heightF = height.toFloat()

            val centerPin = Bitmap.createScaledBitmap(iconCenterPinBitmap!!, (1.0f * widthF).toInt(),
                    (1.0f * heightF).toInt(), true)

            try {
                iconCenterPin = BitmapDescriptorFactory.fromBitmap(centerPin)
            } catch (e: Exception) {
                Log.e(TAG, "It can't be shown")
            }

        }

        // The go-to-area button starts visible; actionPickup hides it in dropoff mode and
        // onBackPressed shows it again.
        floatBtnArea.show()

    }


    /**
     * Shows the button and pulses its background between two colours, taking 1500 ms each way and
     * reversing forever until hideRideInProgress or onDestroy cancels it. Any earlier animator is
     * cancelled first so repeated calls do not stack.
     */
    override fun showRideInProgress(){
        rideInProgress.show()
        val colorFrom = ContextCompat.getColor(Config.context!!, R.color.animation_progress_bar_background_color_start)
        val colorTo   = ContextCompat.getColor(Config.context!!, R.color.animation_progress_bar_background_color_end)
        rideInProgressAnimation?.cancel()
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.addUpdateListener { animator -> rideInProgress.setBackgroundColor(
                animator.animatedValue as Int) }
        colorAnimation.duration = 1500 // milliseconds
        colorAnimation.repeatMode = ValueAnimator.REVERSE
        colorAnimation.repeatCount = ValueAnimator.INFINITE
        rideInProgressAnimation = colorAnimation
        colorAnimation.start()
    }


    override fun hideRideInProgress(){
        rideInProgressAnimation?.cancel()
        rideInProgressAnimation = null
        rideInProgress.hide()
    }


    /**
     * The negative button leads to the store through goToGooglePlay; the positive button only
     * dismisses the dialog.
     */
    override fun showPopupNewVersionAvailable() {
        val alert = android.app.AlertDialog.Builder(this)
                .setMessage(getString(R.string.new_version_available))
                .setNegativeButton(getString(R.string.go_to_google_play)) { dialog, which ->
                    goToGooglePlay()
                }
                .setPositiveButton(getString(R.string.accept), null)
                .create()
        alert.show()
    }


    /**
     * LOW gets the slow-network text and every other value the no-network text.
     */
    override fun showMsgNoConnectivity(signalType: SignalType.Connectivity){
        layoutMsgNoConnectivity.show()
        when (signalType) {
            SignalType.Connectivity.NO_SIGNAL -> msgNoConnectivity.text = getString(R.string.no_network_connection)
            SignalType.Connectivity.LOW -> msgNoConnectivity.text = getString(R.string.slow_network_connection)
            else -> msgNoConnectivity.text = getString(R.string.no_network_connection)
        }
        // Alpha is reset because the previous banner fade leaves it at 0. The banner then stays
        // fully visible for 2000 ms and fades out over 1000 ms, so it is gone about 3 s after the
        // call.
        layoutMsgNoConnectivity.alpha = 1f
        layoutMsgNoConnectivity.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(1000)
                .alpha(0f)
                .setStartDelay(2000)
                .start()

    }


    override fun lowSignalGPS(){
        showMsgNoSignalGPS(SignalType.GPS.POOR)
    }


    override fun noSignalGPS(){
        showMsgNoSignalGPS(SignalType.GPS.NO_SIGNAL)
    }


    /**
     * Shares the banner and fade timing of showMsgNoConnectivity; POOR gets the weak-GPS text and
     * every other value the no-GPS text.
     */
    private fun showMsgNoSignalGPS(signalType: SignalType.GPS){
        layoutMsgNoConnectivity.show()
        when (signalType) {
            SignalType.GPS.NO_SIGNAL -> msgNoConnectivity.text = getString(R.string.no_gps)
            SignalType.GPS.POOR -> msgNoConnectivity.text = getString(R.string.weak_gps)
            else -> msgNoConnectivity.text = getString(R.string.no_gps)
        }
        layoutMsgNoConnectivity.alpha = 1f
        layoutMsgNoConnectivity.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(1000)
                .alpha(0f)
                .setStartDelay(2000)
                .start()
    }


    /**
     * The action button stays unclickable while a request is in progress, so a ride cannot be sent
     * twice.
     */
    override fun showProgressBar() {
        progressBar.show()
        mActionButton.isClickable = false
    }


    override fun hideProgressBar() {
        progressBar.hide()
        mActionButton.isClickable = true
    }


    private fun setListeners() {



        floatBtnMenu.setOnClickListener {
            setDrawer()
        }


        // Acts only with connectivity and after the geocode callback has validated the current
        // pin. The map point under mCenterView becomes the pickup on the first press and the
        // dropoff once a pickup is set; outside every area a snackbar is shown instead.
        mActionButton.setOnClickListener {

            if (presenter.checkConnectivity() && canClickActionButton) {

                if (mMap != null) {

                    // mCenterView's x and y (its position in its parent, in pixels) are turned
                    // into map coordinates through the current projection.
                    val latLng = mMap!!.projection
                            .fromScreenLocation(Point(mCenterView.x.toInt(),
                                    mCenterView.y.toInt()))

                    if (isLocationInsideAnyArea(latLng)) {

                        if (!desiredPickupSelected) {

                            actionPickup(latLng)

                        } else {

                            actionDropoff(latLng)

                        }

                    } else {

                        showSnackbar(getString(R.string.service_on_location))

                    }
                }
            }
        }


        // Initial selector state: one passenger, options closed and hidden.
        passengers_selecteds = 1
        selector_openned = false
        layoutSelectPassengers.hide()

        // Toggles the selector and resets the count to 1 whether it opens or closes.
        box_passengers.setOnClickListener {
            if (!selector_openned) {
                openPassengersSelector()
                selector_openned = true
            } else {
                hidePassengersSelector()
                selector_openned = false
            }
            passengers_selecteds = 1
            txt_passenger_1.text = "1"
        }

        // Each option row works the same way. When the selector is closed, tapping any row opens
        // it and resets the count to 1. When it is open, tapping row N sets N and closes it.
        // Example: tap row 3 while closed gives count 1 and an open selector; tap row 3 again
        // gives count 3 and a closed selector.
        select_passengers_1.setOnClickListener {
            if (!selector_openned) {
                openPassengersSelector()
                passengers_selecteds = 1
                txt_passenger_1.text = "1"
                selector_openned = true
            } else {
                hidePassengersSelector()
                passengers_selecteds = 1
                txt_passenger_1.text = "1"
                selector_openned = false
            }
        }

        select_passengers_2.setOnClickListener {
            if (!selector_openned) {
                openPassengersSelector()
                passengers_selecteds = 1
                txt_passenger_1.text = "1"
                selector_openned = true
            } else {
                hidePassengersSelector()
                passengers_selecteds = 2
                txt_passenger_1.text = "2"
                selector_openned = false
            }
        }
        select_passengers_3.setOnClickListener {
            if (!selector_openned) {
                openPassengersSelector()
                passengers_selecteds = 1
                txt_passenger_1.text = "1"
                selector_openned = true
            } else {
                hidePassengersSelector()
                passengers_selecteds = 3
                txt_passenger_1.text = "3"
                selector_openned = false
            }
        }
        select_passengers_4.setOnClickListener {
            if (!selector_openned) {
                openPassengersSelector()
                passengers_selecteds = 1
                txt_passenger_1.text = "1"
                selector_openned = true
            } else {
                hidePassengersSelector()
                passengers_selecteds = 4
                txt_passenger_1.text = "4"
                selector_openned = false
            }
        }
        select_passengers_5.setOnClickListener({
            if (!selector_openned) {
                openPassengersSelector()
                passengers_selecteds = 1
                txt_passenger_1.text = "1"
                selector_openned = true
            } else {
                hidePassengersSelector()
                passengers_selecteds = 5
                txt_passenger_1.text = "5"
                selector_openned = false
            }
        })

        floatBtnArea.setOnClickListener {
            showPopupGoToArea()
        }

        // Redraws the user marker and centres the camera on the latest known location; both do
        // nothing without a location or map.
        floatBtnUserLocation.setOnClickListener {
            setIconCurrentLocation()
            moveCameraToUserLocation()
        }

        rideInProgress.setOnClickListener {
            presenter.goToRideInProgress()
        }

        // Without a known current location the tap does nothing. When Config.APP matches the
        // literal below, the searcher is centred on the fixed Config.LATITUDE_AREA and
        // Config.LONGITUDE_AREA instead of the user's position.
        mSearchView.setOnClickListener {

            if (singleton.currentLocation != null) {
                if (Config.APP.equals("Move Shuttle")) {
                    goToAddressSearcher(ShotlLocation(Config.LATITUDE_AREA,
                            Config.LONGITUDE_AREA))
                } else {
                    goToAddressSearcher(singleton.currentLocation!!)
                }
            }
        }

    }


    /**
     * Builds the full-screen areas dialog with its list; until the presenter calls this,
     * popupAreas is null and the area button does nothing.
     */
    override fun initPopupGoToArea(areas: List<Area>){
        val context = this
        popupAreas = Dialog(context, android.R.style.Theme_Wallpaper_NoTitleBar_Fullscreen)
        popupAreas!!.setContentView(R.layout.popup_go_to_area)
        val rv_areas = popupAreas?.findViewById<View>(R.id.rv_go_to_area) as RecyclerView
        rv_areas.layoutManager = LinearLayoutManager(context)
        areasAdapter = AreasAdapter(context)
        rv_areas.adapter = areasAdapter
        areasAdapter?.setAreas(areas)


        popupAreas?.findViewById<Button>(R.id.close_popup)?.setOnClickListener {
            popupAreas?.dismiss()
        }
    }


    private fun showPopupGoToArea() {
        popupAreas?.show()
    }


    /**
     * Called when an area is chosen in the popup list: it closes the popup and centres the camera
     * on that area.
     */
    override fun clickGoToArea(area: Area){
        popupAreas?.dismiss()
        moveCameraToCenterArea(area)
    }


    /**
     * Reveals passenger rows 2..maxPassengers, sliding row k up by (k-1) steps. The step is 120
     * when the screen height in dp exceeds 600 and 90 otherwise, for example 1920 px / 3.0 density
     * = 640 dp, giving 120, 240, 360 and 480. The default of 601 keeps the taller spacing if
     * measuring throws. Any maxPassengers outside 2..5 reveals all four rows.
     */
    private fun openPassengersSelector() {

        var dpHeight = 601 // put a standard default height here
        try {
            val displayMetrics = DisplayMetrics()
            val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val display = windowManager?.defaultDisplay
            display?.getMetrics(displayMetrics)
            dpHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density)
        } catch (e: Exception) {
            Log.e(TAG, "Can not calculate display metrics.")
        }

        when (maxPassengers) {
            2 -> {
                if (dpHeight > 600) {
                    select_passengers_2.show()
                    select_passengers_2.animate().translationY(-120f).setDuration(200L).start()
                } else {
                    select_passengers_2.show()
                    select_passengers_2.animate().translationY(-90f).setDuration(200L).start()
                }
                select_passengers_3.hide()
                select_passengers_4.hide()
                select_passengers_5.hide()

            }
            3 -> {
                if (dpHeight > 600) {
                    select_passengers_2.show()
                    select_passengers_2.animate().translationY(-120f).setDuration(200L).start()
                    select_passengers_3.show()
                    select_passengers_3.animate().translationY(-240f).setDuration(200L).start()
                } else {
                    select_passengers_2.show()
                    select_passengers_2.animate().translationY(-90f).setDuration(200L).start()
                    select_passengers_3.show()
                    select_passengers_3.animate().translationY(-180f).setDuration(200L).start()
                }
                select_passengers_4.hide()
                select_passengers_5.hide()

            }
            4 -> {
                if (dpHeight > 600) {
                    select_passengers_2.show()
                    select_passengers_2.animate().translationY(-120f).setDuration(200L).start()
                    select_passengers_3.show()
                    select_passengers_3.animate().translationY(-240f).setDuration(200L).start()
                    select_passengers_4.show()
                    select_passengers_4.animate().translationY(-360f).setDuration(200L).start()
                } else {
                    select_passengers_2.show()
                    select_passengers_2.animate().translationY(-90f).setDuration(200L).start()
                    select_passengers_3.show()
                    select_passengers_3.animate().translationY(-180f).setDuration(200L).start()
                    select_passengers_4.show()
                    select_passengers_4.animate().translationY(-270f).setDuration(200L).start()
                }
                select_passengers_5.hide()

            }
            5 -> {
                if (dpHeight > 600) {
                    select_passengers_2.show()
                    select_passengers_2.animate().translationY(-120f).setDuration(200L).start()
                    select_passengers_3.show()
                    select_passengers_3.animate().translationY(-240f).setDuration(200L).start()
                    select_passengers_4.show()
                    select_passengers_4.animate().translationY(-360f).setDuration(200L).start()
                    select_passengers_5.show()
                    select_passengers_5.animate().translationY(-480f).setDuration(200L).start()
                } else {
                    select_passengers_2.show()
                    select_passengers_2.animate().translationY(-90f).setDuration(200L).start()
                    select_passengers_3.show()
                    select_passengers_3.animate().translationY(-180f).setDuration(200L).start()
                    select_passengers_4.show()
                    select_passengers_4.animate().translationY(-270f).setDuration(200L).start()
                    select_passengers_5.show()
                    select_passengers_5.animate().translationY(-360f).setDuration(200L).start()
                }
            }
            else -> if (dpHeight > 600) {
                select_passengers_2.show()
                select_passengers_2.animate().translationY(-120f).setDuration(200L).start()
                select_passengers_3.show()
                select_passengers_3.animate().translationY(-240f).setDuration(200L).start()
                select_passengers_4.show()
                select_passengers_4.animate().translationY(-360f).setDuration(200L).start()
                select_passengers_5.show()
                select_passengers_5.animate().translationY(-480f).setDuration(200L).start()
            } else {
                select_passengers_2.show()
                select_passengers_2.animate().translationY(-90f).setDuration(200L).start()
                select_passengers_3.show()
                select_passengers_3.animate().translationY(-180f).setDuration(200L).start()
                select_passengers_4.show()
                select_passengers_4.animate().translationY(-270f).setDuration(200L).start()
                select_passengers_5.show()
                select_passengers_5.animate().translationY(-360f).setDuration(200L).start()
            }
        }

    }

    /**
     * Each row slides back to 0 and is hidden only when its animation ends, so rows do not vanish
     * mid-slide.
     */
    private fun hidePassengersSelector() {

        select_passengers_2.animate().translationY(0f).setDuration(200L)
                .withEndAction(Runnable { select_passengers_2.hide() })
                .start()
        select_passengers_3.animate().translationY(0f).setDuration(200L)
                .withEndAction(Runnable { select_passengers_3.hide() })
                .start()
        select_passengers_4.animate().translationY(0f).setDuration(200L)
                .withEndAction(Runnable { select_passengers_4.hide() })
                .start()
        select_passengers_5.animate().translationY(0f).setDuration(200L)
                .withEndAction(Runnable { select_passengers_5.hide() })
                .start()

    }




    /**
     * Keeps the map, asks for fine location if neither location permission is granted (request
     * code 1600), applies the raw style and turns off rotation gestures. It then installs the
     * camera and marker listeners that drive the whole pickup and dropoff flow.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap


        if (ActivityCompat.checkSelfPermission(Config.context!!, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(Config.context!!, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),1600)
        }


        mMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_maps_style))
        mMap!!.uiSettings.isRotateGesturesEnabled = false


        // Any camera start shows the loading pin and blocks the action button until the next idle
        // event validates the new position.
        mMap!!.setOnCameraMoveStartedListener {
            Log.d(TAG, "[LOADING_MAP] setOnCameraMoveStartedListener()")
            printPinLoading()
            canClickActionButton = false
        }


        // On each idle event this disables the button and reads the camera target, then redraws on
        // a zoom threshold crossing and resizes base markers. It then checks whether the target is
        // in an area, cancels the previous lookup and starts a new reverse geocode of the
        // centre-view point. The callback alone re-enables the button.
        mMap!!.setOnCameraIdleListener{
            Log.d(TAG, "[LOADING_MAP] setOnCameraIdleListener()")
            mActionButton.isEnabled = false

            val latLng = LatLng(mMap!!.cameraPosition.target.latitude,
                    mMap!!.cameraPosition.target.longitude)


            Log.d(TAG, "ZOOM: " + mMap!!.cameraPosition.zoom)
            // Crossing zoom 10 in either direction clears every marker and polygon, including the
            // user and pickup markers. The user marker is re-added at once, and the pickup marker
            // is redrawn only when zooming in while a pickup is set.
            if (isZoomThresholdCrossed()) {
                mMap!!.clear()
                setIconCurrentLocation()

                presenter.crossZoomThreshold()
                Log.d(TAG, "[MULTIAREAS] ZoomThreshold Crossed")
                if (canItSeeAreas()) {
                    presenter.wantToPrintNearAreas(latLng, desiredPickupSelected)

                    val desiredPickupLocation = presenter.getDesiredPickupPointInNewRide()

                    if (desiredPickupLocation != null && desiredPickupSelected) {
                        printPinPickupMarker(LatLng(desiredPickupLocation.latitude,
                                desiredPickupLocation.longitude))
                    }
                } else {
                    presenter.wantToPrintCenterPins()
                }
            } else {
                Log.d(TAG, "[MULTIAREAS] ZoomThreshold NOT Crossed")
                if (canItSeeAreas()) {

                    presenter.wantToPrintNearAreas(latLng, desiredPickupSelected)

                } else {
                    presenter.wantToPrintCenterPins()
                }
            }


            // Zoom bands for base markers when zoom is above 10: below 12 very small, from 12 to
            // below 13 small, from 13 to below 15 medium, and 15 or more big. For example zoom
            // 12.5 uses the 25% bitmap.
            if (canItSeeAreas()) {
                if (mMap!!.cameraPosition.zoom < 12f) {
                    try {
                        iconStop = BitmapDescriptorFactory.fromBitmap(verySmallMarker)

                        for ((key, value) in basesVisiblesMarkers) {
                            value.setIcon(iconStop)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "ZOOM: It can't be shown")
                    }

                } else if (mMap!!.cameraPosition.zoom < 13f) {
                    try {
                        iconStop = BitmapDescriptorFactory.fromBitmap(smallMarker)

                        for ((key, value) in basesVisiblesMarkers) {
                            value.setIcon(iconStop)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "ZOOM: It can't be shown")
                    }

                } else if (mMap!!.cameraPosition.zoom < 15f) {
                    try {
                        iconStop = BitmapDescriptorFactory.fromBitmap(mediumMarker)

                        for ((key, value) in basesVisiblesMarkers) {
                            value.setIcon(iconStop)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "ZOOM: It can't be shown")
                    }

                } else {
                    try {
                        iconStop = BitmapDescriptorFactory.fromBitmap(bigMarker)

                        for ((key, value) in basesVisiblesMarkers) {
                            value.setIcon(iconStop)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "ZOOM: It can't be shown")

                    }
                }
            }




            // Uses the camera target, while the lookup below uses the point under mCenterView.
            val isInAnyArea = isLocationInsideAnyArea(latLng)

            Log.d(TAG, "[MULTIAREAS] isInAnyArea: "  + isInAnyArea)

            // Outside every area the refusal message shows at once; inside, the pin is chosen only
            // after geocoding returns.
            if (isInAnyArea) {
            } else {
                printPinMsgRideNotAvailableHere()
            }

            if (mGeocodeTask != null) {
                mGeocodeTask!!.cancel(true)
            }


            val mapCenter = mMap!!.projection.fromScreenLocation(
                    Point(mCenterView.x.toInt(), mCenterView.y.toInt())
            )


            try {
                // The callback captures latLng and isInAnyArea from this idle event. A missing or
                // empty first address line disables the button at half alpha and returns, leaving
                // the loading pin and canClickActionButton false.
                mGeocodeTask = ReverseGeocodeLookupTask(Config.context!!, mapCenter,
                        object : OnAddressCalculated {
                            override fun onAddressCalculated(address: Address?) {
                                if (address?.getAddressLine(0) != null) {
                                    if (address.getAddressLine(0).length > 0) {

                                        // A pending marker click or searcher selection takes
                                        // precedence over the geocoded text exactly once; its flag
                                        // is reset here.
                                        if (mark_selected) {
                                            mark_selected = false

                                            if (mark_selected_from_searcher) {
                                                mark_selected_from_searcher = false
                                                mSearchView.text = placeClickedFromSearcher?.location?.addr ?: ""
                                            } else {
                                                mSearchView.text = mark_selected_from_click
                                            }

                                        } else {
                                            mSearchView.text = address.getAddressLine(0)
                                        }


                                    } else {
                                        mActionButton.isEnabled = false
                                        mActionButton.alpha = 0.5f
                                        return
                                    }
                                } else {
                                    mActionButton.isEnabled = false
                                    mActionButton.alpha = 0.5f
                                    return
                                }

                                // In pickup mode any address inside an area allows a pickup. In
                                // dropoff mode the presenter checks the areas under the point
                                // against the pickup, and if it refuses, the between-areas message
                                // is shown and the button stays blocked.
                                if (isInAnyArea) {

                                    if (!desiredPickupSelected) {
                                        printPinPickup()
                                        canClickActionButton = true
                                    } else {
                                        val areas : List<String> = whichAreasAreSelected(latLng)
                                        if (presenter.canGoToHereFromPickup(areas)) {
                                            printPinDropoff()
                                            canClickActionButton = true
                                        } else {
                                            printPinMsgRidesBetweenAreasAreNotAllowed()
                                        }
                                    }
                                }

                            }
                        })


                mGeocodeTask!!.execute()


            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "Geocode is Present: " + Geocoder.isPresent())
            }

        }


        // Records the marker's title for the next geocode callback. Returning false keeps the
        // map's default click behaviour, which centres the marker and opens its info window, so an
        // idle event follows and consumes the flag.
        mMap!!.setOnMarkerClickListener{
            Log.d(TAG, "[MARK] " + it.title)
            mark_selected = true
            mark_selected_from_click = it.title ?: ""
            false
        }

    }


    /**
     * Hides the refusal message, shows the loading pin and spinner, disables the button and
     * empties the search text while the camera moves.
     */
    private fun printPinLoading() {
        img_not_available_area.hide()
        txt_not_available_area.hide()
        progressBarLoading.show()
        mPinView.show()
        mPinView.setImageResource(R.drawable.pin_loading_background)
        mActionButton.isEnabled = false
        mSearchView.text = ""
    }


    /**
     * Pickup look: pin tinted with the secondary colour, an enabled full-alpha button with the
     * secondary background, and the enabled search-text colour.
     */
    private fun printPinPickup() {
        img_not_available_area.hide()
        txt_not_available_area.hide()
        progressBarLoading.hide()
        mPinView.show()
        DrawableManagement.setImageDrawable(Config.context!!, mPinView, R.drawable.pin_pickup, R.color.colorSecundary)
        mActionButton.isEnabled = true
        mActionButton.alpha = 1.0f
        mActionButton.setBackgroundResource(R.drawable.background_secundary_5dp)
        mSearchView.setTextColor(ContextCompat.getColor(this, R.color.search_view_text_color_enabled))
    }


    /**
     * Same as printPinPickup but with the dropoff pin and the primary colour.
     */
    private fun printPinDropoff() {
        img_not_available_area.hide()
        txt_not_available_area.hide()
        progressBarLoading.hide()
        mPinView.show()
        DrawableManagement.setImageDrawable(Config.context!!, mPinView, R.drawable.pin_dropoff, R.color.colorPrimary)
        mActionButton.isEnabled = true
        mActionButton.alpha = 1.0f
        mActionButton.setBackgroundResource(R.drawable.background_primary_5dp)
        mSearchView.setTextColor(ContextCompat.getColor(this, R.color.search_view_text_color_enabled))
    }


    /**
     * Hides the pin and shows the not-available text, with a half-alpha disabled gray button and
     * the disabled search-text colour.
     */
    private fun printPinMsgRideNotAvailableHere() {
        img_not_available_area.show()
        txt_not_available_area.text = getString(R.string.not_available_here)
        txt_not_available_area.show()
        progressBarLoading.hide()
        mPinView.hide()
        mActionButton.isEnabled = false
        mActionButton.alpha = 0.5f
        mActionButton.setBackgroundResource(R.drawable.background_gray01_transparency90_5dp)
        mSearchView.setTextColor(ContextCompat.getColor(this, R.color.search_view_text_color_disabled))
    }


    /**
     * Same disabled look as printPinMsgRideNotAvailableHere, with the between-areas text.
     */
    private fun printPinMsgRidesBetweenAreasAreNotAllowed() {
        img_not_available_area.show()
        txt_not_available_area.text = getString(R.string.rides_between_areas_not_allowed)
        txt_not_available_area.show()
        progressBarLoading.hide()
        mPinView.hide()
        mActionButton.isEnabled = false
        mActionButton.alpha = 0.5f
        mActionButton.setBackgroundResource(R.drawable.background_gray01_transparency90_5dp)
        mSearchView.setTextColor(ContextCompat.getColor(this, R.color.search_view_text_color_disabled))
    }


    /**
     * Returns true only when canItSeeAreas changed since the last call, and stores the new state.
     * Example: stored false and zoom 11 gives true and stores true; then zoom 11.5 gives false;
     * then zoom 9 gives true and stores false. The first idle event above zoom 10 counts as a
     * crossing.
     */
    private fun isZoomThresholdCrossed(): Boolean {
        return if (canItSeeAreasBefore) {
            if (!canItSeeAreas()) {
                canItSeeAreasBefore = false
                true
            } else {
                false
            }
        } else {
            if (canItSeeAreas()) {
                canItSeeAreasBefore = true
                true
            } else {
                false
            }
        }
    }


    /**
     * Areas are visible only above zoom 10; exactly 10 counts as not visible. The map must already
     * be ready.
     */
    private fun canItSeeAreas(): Boolean {
        return mMap!!.cameraPosition.zoom > 10f
    }


    /**
     * Saves the pickup with the current search text as its address and drops a pickup marker. It
     * then moves the camera target to the point 50 px right of and below the pin, so the pin ends
     * up up-left of centre. The camera then settles and validates a dropoff.
     */
    private fun actionPickup(latLng: LatLng) {
        presenter.setDesiredPickupPointInNewRide(latLng, mSearchView.text.toString())

        printPinPickupMarker(latLng)


        val pinPosition = mMap!!.projection.toScreenLocation(latLng)

        // Add distance.
        val pinPositionWithOffset = Point()
        pinPositionWithOffset.x = pinPosition.x + 50
        pinPositionWithOffset.y = pinPosition.y + 50


        val cameraLocation = mMap!!.projection.fromScreenLocation(pinPositionWithOffset)


        mMap!!.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                cameraLocation,
                mMap!!.cameraPosition.zoom), 400, null)

        // Switches the button to dropoff mode; onBackPressed restores the pickup text and
        // background.
        mActionButton.setBackgroundResource(R.drawable.background_primary_5dp)
        mActionButton.text = getString(R.string.set_dropoff)

        desiredPickupSelected = true

        // A pickup in overlapping areas yields several ids; bases of all other areas are disabled,
        // and an empty list skips the call.
        val areasSelected : List<String> = whichAreasAreSelected(latLng)
        if (!areasSelected.isEmpty()) {
            presenter.disableOtherBases(areasSelected)
        }

        floatBtnArea.hide()
    }


    /**
     * Keeps the marker so onBackPressed can remove it when the pickup is cancelled.
     */
    private fun printPinPickupMarker(latLng: LatLng) {
        val icon = BitmapDescriptorFactory.fromResource(R.drawable.pin_pickup)
        markerPickup = mMap!!.addMarker(MarkerOptions()
                .position(latLng)
                .icon(icon))
    }


    /**
     * Only bases that already have markers are updated: an enabled flag of exactly true gives full
     * alpha, anything else (false or null) gives 0.5.
     */
    override fun enableOrDisableBasesForEachArea(areas: List<Area>){
        for (area in areas) {
            for (base in area.bases) {
                if (basesVisiblesMarkers[base.id] != null) {
                    if (base.enabled == true) {
                        basesVisiblesMarkers[base.id]?.alpha = 1f
                    } else {
                        basesVisiblesMarkers[base.id]?.alpha = 0.5f
                    }
                }
            }
        }
    }


    /**
     * Stores dropoff, passenger count and dropoff areas; pickupAndDropoffSelected is called last,
     * once every ride field is set.
     */
    private fun actionDropoff(latLng: LatLng) {
        presenter.setDesiredDropoffPointInNewRide(latLng, mSearchView.text.toString())
        presenter.setPassengersInNewRide(passengers_selecteds)
        presenter.setDropoffAreas(whichAreasAreSelected(latLng))

        presenter.pickupAndDropoffSelected()

    }

    /**
     * Returns on the first area containing the point; with no areas from the presenter the result
     * is false.
     */
    private fun isLocationInsideAnyArea(latlng : LatLng): Boolean {

        val coordinates = Barcode.GeoPoint(latlng.latitude, latlng.longitude)

        for (area in presenter.getAreas()) {

            val insideArea = isPointInPolygon(coordinates, area)

            if (insideArea) {

                return true

            }
        }

        return false

    }

    /**
     * Collects the ids of every area containing the point, in presenter order; areas without an id
     * are skipped.
     */
    private fun whichAreasAreSelected(latlng : LatLng) : List<String> {

        val areasSelected : MutableList<String> = mutableListOf<String>()

        val coordinates = Barcode.GeoPoint(latlng.latitude, latlng.longitude)

        for (area in presenter.getAreas()) {

            val insideArea = isPointInPolygon(coordinates, area)

            if (insideArea && area.id != null) {
                areasSelected.add(area.id!!)
            }
        }

        return areasSelected
    }

    /**
     * PolyUtil.containsLocation with geodesic false treats polygon edges as rhumb lines rather
     * than great-circle segments.
     */
    private fun isPointInPolygon(tap : Barcode.GeoPoint, area : Area) : Boolean {

        val latLng = LatLng(tap.lat, tap.lng)

        return PolyUtil.containsLocation(latLng, area.polygon, false)

    }





    override fun handleNewLocation(location: Location?) {


        super.handleNewLocation(location)


        // The camera jumps to the user only on the first fix of this activity instance that finds
        // the map ready (a stored fix can arrive before onMapReady). When returning by the back
        // button of the ride choice screen the flag is consumed instead, so the camera stays where
        // the user left it.
        if (!singleton.backBtnChooseRideActivityIsClicked) {
            if (!currentLocationFound && mMap != null) {
                currentLocationFound = true
                moveCameraToUserLocation()
            }
        } else {
            singleton.backBtnChooseRideActivityIsClicked = false
        }


        // The user marker is redrawn on every update, and the presenter is asked again about
        // requesting areas with the new location.
        setIconCurrentLocation()
        checkIfAreasAreSorted()
    }


    /**
     * Removes the previous marker first, so at most one user marker tracks the latest location;
     * the icon is anchored at its centre.
     */
    private fun setIconCurrentLocation() {
        if (singleton.currentLocation != null && mMap != null) {
            if (currentUserLocationMarker != null) {
                currentUserLocationMarker!!.remove()
            }
            try {
               val icon = BitmapDescriptorFactory.fromResource(R.drawable.current_location)
               currentUserLocationMarker = mMap!!.addMarker(
                    MarkerOptions()
                            .position(singleton.currentLocation!!.locationLatLng)
                            .icon(icon)
                            .anchor(0.5f ,0.5f))
            } catch (e: Exception) {
                Log.e(TAG, "Can't print marker.")
            }
        }
    }


    private fun checkIfAreasAreSorted() {
        presenter.checkifGeoAreasAreRequestedWithLocation()
    }


    /**
     * Zooms to Constants.MAP_ZOOM_LEVEL_MYLOCATION over 1000 ms; does nothing without a location
     * or map.
     */
    private fun moveCameraToUserLocation() {
        if (singleton.currentLocation != null && mMap != null) {
            mMap!!.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                    singleton.currentLocation!!.locationLatLng, Constants.MAP_ZOOM_LEVEL_MYLOCATION), 1000, null)
        }
    }


    /**
     * Zooms to Constants.MAP_ZOOM_LEVEL_TOWN over 1000 ms, and only for areas that have a center.
     */
    private fun moveCameraToCenterArea(area: Area) {
        if (area.center != null && mMap != null) {
            mMap!!.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                    area.center!!.locationLatLng, Constants.MAP_ZOOM_LEVEL_TOWN), 1000, null)
        }
    }


    /**
     * The try wraps the whole loop, so one area that fails, for example a null polygon, stops the
     * areas after it from being drawn.
     */
    override fun showAreas(areas: List<Area>){
        if (mMap != null) {
            try {
                for (area in areas) {

                    val polygon = PolygonOptions()
                            .strokeWidth(2f)
                            .strokeColor(ContextCompat.getColor(this, R.color.area_stroke_color))
                            .fillColor(ContextCompat.getColor(this, R.color.area_fill_color))
                            .addAll(area.polygon!!)

                    mMap!!.addPolygon(polygon)
                }
            } catch (e: Exception) {
                Log.e(TAG, "add Polygon showing area error")
            }
        }

    }


    /**
     * Each base has its own try, so a bad base is skipped alone. Bases without an id are drawn but
     * not tracked, so zoom resizing and enable/disable never reach them; disabled bases start at
     * half alpha.
     */
    override fun showBasesOfArea(area: Area){
        for (place in area.bases) {
            try {

                val coordinates = LatLng(place?.location!!.latitude,
                        place.location!!.longitude)

                val marker: Marker?
                marker = mMap?.addMarker(MarkerOptions()
                        .position(coordinates)
                        .title(place.name)
                        .icon(iconStop!!))
                if (marker != null) {
                    if (place.id != null) {
                        if (place.enabled == true) {
                            marker.alpha = 1f
                        } else {
                            marker.alpha = 0.5f
                        }
                        basesVisiblesMarkers.let {
                            it.put(place.id!!, marker)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "catch Mark Places")
            }
        }
    }


    /**
     * Draws a center pin per location with no title or tracking; a failure skips only that pin.
     */
    override fun showCenterPins(centerPins: List<ShotlLocation>){
        if (iconCenterPin != null) {
            for (centerPin in centerPins) {
                try {

                    val coordinates = LatLng(centerPin.latitude, centerPin.longitude)


                    mMap?.addMarker(MarkerOptions()
                            .position(coordinates)
                            .icon(iconCenterPin!!))

                } catch (e: Exception) {
                    Log.e(TAG, "catch Mark Places")
                }

            }
        }
    }


    /**
     * Closes an open drawer first. In dropoff mode it returns to pickup mode, panning back to the
     * pickup, clearing it in the presenter and on the map, re-enabling bases and restoring the
     * button. Otherwise a second press within Constants.TIME_TO_EXIT ms goes to the home screen
     * rather than finishing the activity.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {

            if (desiredPickupSelected) {
                desiredPickupSelected = false

                val desiredPickupLocation = presenter.getDesiredPickupPointInNewRide()


                if (mMap != null) {
                    if (desiredPickupLocation != null){
                        mMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                                desiredPickupLocation.locationLatLng, mMap!!.cameraPosition.zoom), 400, null)
                    }

                }

                presenter.removeDesiredPickupPointInNewRide()

                markerPickup?.remove()

                presenter.enableAllBases()

                mActionButton.text = getString(R.string.set_pickup)
                mActionButton.setBackgroundResource(R.drawable.background_secundary_5dp)

                floatBtnArea.show()

            } else {
                if (timeBackPressed + Constants.TIME_TO_EXIT > System.currentTimeMillis()) {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    Toast.makeText(this,
                            getString(R.string.press_again_to_exit),
                            Toast.LENGTH_LONG).show()
                }
                // Updated on every press, so each press starts a new window for the next one.
                timeBackPressed = System.currentTimeMillis()
            }

        }

    }


    /**
     * Stops the endless colour pulse before detaching the presenter, so no callback reaches a
     * destroyed view.
     */
    override fun onDestroy() {
        rideInProgressAnimation?.cancel()
        rideInProgressAnimation = null
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent that opens this activity from the given context.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, MapServiceActivity::class.java)
        }
    }

}
