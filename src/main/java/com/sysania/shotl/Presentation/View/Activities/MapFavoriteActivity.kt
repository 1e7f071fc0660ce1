/*
 * Lets the user choose a place for a new favorite by panning a map under a fixed pin and reading
 * back the address of the point beneath it. onCreate reads the launch extras, then sets up the
 * toolbar, the map fragment and the click listeners. Once the map is ready, camera listeners drive
 * a cycle: any camera move disables the accept button and clears the address. When the camera
 * stops, a reverse-geocode task fills in locationToSave and sets canContinue. Accept hands that
 * location to the summary screen, and back returns to the add-favorite screen.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.SignalType
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IMapFavorite
import com.sysania.shotl.R
import com.sysania.usecases.device_app.ConnectivityChecker
import com.sysania.utils.Config
import com.sysania.utils.Constants
import com.sysania.utils.Log
import com.sysania.utils.OnAddressCalculated
import com.sysania.utils.ReverseGeocodeLookupTask
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

import kotterknife.bindView

/**
 * Serves as the presenter's view, the map-ready callback and the connectivity checker's consumer,
 * all through this one instance.
 */
class MapFavoriteActivity : BaseActivity(), IMapFavorite.View, OnMapReadyCallback,
    ConnectivityChecker.Consumer {
    private val TAG = MapFavoriteActivity::class.java.simpleName

    private val activityView: RelativeLayout by bindView(R.id.activity_map_favorite)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val layoutMsgNoConnectivity: RelativeLayout by bindView(R.id.layout_alert_no_connectivity)
    private val msgNoConnectivity: TextView by bindView(R.id.txt_no_signal)
    private val progressBarLoading: ProgressBar by bindView(R.id.progress_bar_loading)
    private val mCenterView: View by bindView(R.id.centerView)
    private val mPinView: ImageView by bindView(R.id.pinView)
    private val txtAddress: TextView by bindView(R.id.txt_address)
    private val btnAccept: Button by bindView(R.id.actionButton)

    /**
     * The presenter is created when the activity is constructed, but it gets its view only in
     * onCreate and loses it again in onDestroy.
     */
    private val presenter = DependencyProvider.provideMapFavoritePresenter(this)
    private var currentLocation: ShotlLocation? = null
    private var mMap: GoogleMap? = null
    private var mGeocodeTask: ReverseGeocodeLookupTask? = null
    /**
     * Set only by a geocode result with a non-empty first address line, and read by the accept
     * button.
     */
    private var locationToSave: ShotlLocation? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Gates the accept button. A camera move sets it to false and a geocode result with an address
     * sets it to true, so only the address of the latest resting position can be saved.
     */
    private var canContinue = false
    private var initFlow: String? = null

    override fun getActivityView(): View {
        return activityView
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_map_favorite
    }

    /**
     * The order matters: the extras must be read before the map is set up, because onMapReady uses
     * currentLocation to place the camera.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this, this)
        getInfoIntent()
        setToolbar()
        setMap(savedInstanceState)
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        mapFragment?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapFragment?.onResume()
        // A new checker runs on every resume, so the connectivity banner can show again each time
        // the user comes back to the screen.
        val connectivityChecker = ConnectivityChecker(this)
        connectivityChecker.execute()
    }

    override fun onPause() {
        super.onPause()
        mapFragment?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapFragment?.onStop()
    }

    override fun onDestroy() {
        // The presenter is detached before the base class tears down the activity.
        presenter.detachView()
        super.onDestroy()
        mapFragment?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapFragment?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapFragment?.onSaveInstanceState(outState)
    }

    private fun getInfoIntent() {
        currentLocation = intent.getSerializableExtra(CURRENT_LOCATION) as ShotlLocation?
        initFlow = intent.getStringExtra(INIT_FLOW)
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // An empty title leaves the toolbar showing only the up arrow.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setMap(savedInstanceState: Bundle?) {
        // The cast is non-nullable, so a layout without the map fragment fails here.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment?.onCreate(savedInstanceState)
        mapFragment?.getMapAsync(this)
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { onBackPressed() }

        btnAccept.setOnClickListener {
            if (canContinue) {
                // Only the location is filled in; the other place fields stay null and the last
                // flag is false.
                val place = Place(null, null, null, locationToSave, false)
                goToSummaryFavorite(place, currentLocation, "CREATE_FAVORITE", initFlow!!)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        if (ActivityCompat.checkSelfPermission(
                Config.context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                Config.context!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Only the fine-location permission is requested, under request code 1600, and only
            // when neither the fine nor the coarse permission is granted.
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                1600
            )
        }

        mMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_maps_style))
        mMap!!.uiSettings.isRotateGesturesEnabled = false

        // Fires at the start of any camera move, whether a user gesture or the initial animation,
        // and puts the screen back into its loading state.
        mMap!!.setOnCameraMoveStartedListener {
            Log.d(TAG, "[LOADING_MAP] setOnCameraMoveStartedListener()")
            btnAccept.isEnabled = false
            mPinView.setImageResource(R.drawable.pin_loading_background)
            progressBarLoading.show()
            txtAddress.text = ""
            canContinue = false
        }

        mMap!!.setOnCameraIdleListener {
            Log.d(TAG, "[LOADING_MAP] setOnCameraIdleListener()")
            // Cancels any lookup still running, so a slow answer for an earlier position cannot
            // overwrite the current one.
            mGeocodeTask?.cancel(true)

            // Reverse-geocode the map point under the center view
            val mMapView = mMap!!.projection
            // The names are swapped, but the Point still receives the view's x position first and
            // its y position second, so it marks the view's top-left position on the screen.
            val y = mCenterView.x.toInt()
            val x = mCenterView.y.toInt()
            val center = mMapView.fromScreenLocation(Point(y, x))
            try {
                mGeocodeTask = ReverseGeocodeLookupTask(Config.context!!, center, object : OnAddressCalculated {
                    override fun onAddressCalculated(address: Address?) {
                        // A null address or an empty first line falls back to length 0, which
                        // skips the update and leaves the spinner showing and the button disabled.
                        if (address?.getAddressLine(0)?.length ?: 0 > 0 ) {
                            progressBarLoading.hide()
                            mPinView.setImageResource(R.drawable.pin_pickup)
                            txtAddress.text = address?.getAddressLine(0)
                            btnAccept.isEnabled = true
                            canContinue = true
                            locationToSave = ShotlLocation(
                                LatLng(center.latitude, center.longitude),
                                address?.getAddressLine(0)!!
                            )
                        }
                    }

                })
                mGeocodeTask!!.execute()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "Geocode is Present: " + Geocoder.isPresent())
            }
        }
        moveCameraToUserLocation()
    }

    /**
     * Returns false without changing the map when either the map or the launch location is
     * missing, for example when the intent carried no CURRENT_LOCATION.
     */
    private fun moveCameraToUserLocation(): Boolean {
        if (mMap != null && currentLocation != null) {
            val pin = BitmapDescriptorFactory.fromResource(R.drawable.current_location)
            // An anchor of (0.5, 0.5) centres the current-location icon on the coordinate instead
            // of on its bottom edge.
            val marker = MarkerOptions().position((currentLocation?.locationLatLng)!!).icon(pin).anchor(0.5f, 0.5f)
            mMap!!.addMarker(marker)
            // The camera glides to the town zoom level over 1000 ms, and this animation also
            // triggers the move and idle listeners.
            mMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(currentLocation!!.locationLatLng, Constants.MAP_ZOOM_LEVEL_TOWN), 1000, null
            )
            return true
        }
        return false
    }

    override fun showMsgNoConnectivity(signalType: SignalType.Connectivity) {
        layoutMsgNoConnectivity.show()
        when (signalType) {
            SignalType.Connectivity.NO_SIGNAL -> msgNoConnectivity.text = this.getString(R.string.no_network_connection)
            SignalType.Connectivity.LOW -> msgNoConnectivity.text = this.getString(R.string.slow_network_connection)
            else -> msgNoConnectivity.text = this.getString(R.string.no_network_connection)
        }

        // Resetting alpha to 1 makes each call restart the banner: it stays fully visible for 2000
        // ms, then fades out linearly over 1000 ms.
        layoutMsgNoConnectivity.alpha = 1f
        layoutMsgNoConnectivity.animate()
            .setInterpolator(LinearInterpolator()).setDuration(1000)
            .alpha(0f)
            .setStartDelay(2000)
            .start()
    }

    override fun onBackPressed() {
        // The base behaviour runs first and the add-favorite screen is opened afterwards. initFlow
        // must be non-null here, which getCallingIntent ensures by always writing it.
        super.onBackPressed()
        goToAddFavorite(currentLocation, initFlow!!)
    }

    companion object {
        private const val CURRENT_LOCATION = "CURRENT_LOCATION"
        private const val INIT_FLOW = "INIT_FLOW"

        /**
         * The location extra is optional, while the flow string is always stored, because the
         * accept and back handlers dereference it with !!.
         */
        fun getCallingIntent(context: Context, currentLocation: ShotlLocation?, initFlow: String): Intent {
            val intent = Intent(context, MapFavoriteActivity::class.java)
            if (currentLocation != null) {
                intent.putExtra(CURRENT_LOCATION, currentLocation)
            }
            intent.putExtra(INIT_FLOW, initFlow)
            return intent
        }
    }
}
