/*
 * Shows a saved or new favorite place on a map with its address, lets the user name it, and saves
 * it through the presenter as an edit or a new favorite. The calling screen passes the place, the
 * current location and two flow strings as intent extras; onCreate reads them first, because the
 * address, name, map and listener steps all use those fields. The from value picks between editing
 * and creating, for both the save button and back navigation. The initFlow value decides which
 * screen back navigation returns to. Each lifecycle callback is passed on to the map fragment.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.Presentation.Contracts.ISummaryFavorite
import com.sysania.shotl.Presentation.Presenter.SummaryFavoritePresenter
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.Constants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

import kotterknife.bindView

/**
 * The activity is both the view the presenter talks to and the callback that gets the map once it
 * is ready.
 */
class SummaryFavoriteActivity : BaseActivity(), ISummaryFavorite.View, OnMapReadyCallback {

    private val activityView: RelativeLayout by bindView(R.id.activity_summary_favorite)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val txtAddress: TextView by bindView(R.id.txt_address)
    private val etFavName: EditText by bindView(R.id.et_fav_name)
    private val btnSave: Button by bindView(R.id.btn_save)

    private val TAG = SummaryFavoriteActivity::class.java.simpleName
    /**
     * Set in setMap and used only to forward lifecycle events and saved state.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Stays null until onMapReady runs, so the marker code checks it before drawing.
     */
    private var mMap: GoogleMap? = null

    private val presenter: ISummaryFavorite.Presenter = SummaryFavoritePresenter()

    private var favoritePlace: Place? = null
    private var currentLocation: ShotlLocation? = null

    /**
     * Holds "EDIT_FAVORITE" or "CREATE_FAVORITE"; any other value makes saving and back navigation
     * skip their branches.
     */
    private var from: String? = null
    /**
     * Compared with MyFavoritesActivity.TAG and AddressSearcherActivity.TAG to choose the screen
     * that back navigation returns to.
     */
    private var initFlow: String? = null


    companion object {
        private val FAVORITE_PLACE = "FAVORITE_PLACE"
        private val CURRENT_LOCATION = "CURRENT_LOCATION"
        private val FROM = "FROM"
        private val INIT_FLOW = "INIT_FLOW"

        /**
         * A null place or location is left out of the intent, so getSerializableExtra returns null
         * for it later and the screen falls back to its defaults.
         */
        fun getCallingIntent(context: Context, favoritePlace: Place?, currentLocation: ShotlLocation?,
                                        from: String, initFlow: String): Intent {
            val intent: Intent = Intent(context, SummaryFavoriteActivity::class.java)
            favoritePlace?.let {
                intent.putExtra(FAVORITE_PLACE, it)
            }
            currentLocation?.let {
                intent.putExtra(CURRENT_LOCATION, it)
            }

            intent.putExtra(FROM, from)
            intent.putExtra(INIT_FLOW, initFlow)

            return intent
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_summary_favorite
    }

    override fun getActivityView(): View {
        return activityView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached before any other setup so the presenter exists when the save listener first
        // calls it; onDestroy detaches it.
        presenter.attachView(this, this)

        // Must run first: setAddress, setNameIfExist, the map marker and the listeners all read
        // the fields it fills.
        getInfoIntent()
        setToolbar()
        setAddress()
        setNameIfExist()
        setMap(savedInstanceState)
        setListeners()
    }

    private fun getInfoIntent() {
        favoritePlace = intent.getSerializableExtra(FAVORITE_PLACE) as Place?
        currentLocation = intent.getSerializableExtra(CURRENT_LOCATION) as ShotlLocation?

        from = intent.getStringExtra(FROM)
        initFlow = intent.getStringExtra(INIT_FLOW)
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        title = getString(R.string.favorites)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setAddress() {
        // A missing place, location or address all fall back to the same fixed text.
        txtAddress.text = favoritePlace?.location?.addr ?: "Address not found"
    }

    private fun setNameIfExist() {
        // Only an edit pre-fills the name; a new favorite starts with an empty field.
        if (from == "EDIT_FAVORITE"){
            favoritePlace?.name?.let { etFavName.setText(it) }
        }
    }

    private fun setMap(savedInstanceState: Bundle?) {
        // The layout must contain a SupportMapFragment with the id map, or this cast throws.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment?.onCreate(savedInstanceState)
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Ask for fine location only when neither fine nor coarse access is granted
        if (ActivityCompat.checkSelfPermission(Config.context!!, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(Config.context!!, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request is not awaited, so styling and the marker go ahead whatever the user
            // answers.
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 1600)
        }

        mMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_maps_style))
        mMap?.uiSettings?.isRotateGesturesEnabled = false

        animateCameraToFavoriteLocation()
    }

    private fun animateCameraToFavoriteLocation() {
        val location: ShotlLocation? = favoritePlace?.location

        // With no place location the map stays at its default view with no pin.
        if(location != null && mMap != null) {
            var descriptor: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.pin_pickup)
            var markerOptions: MarkerOptions = MarkerOptions().position(LatLng(location.latitude, location.longitude))
                    .icon(descriptor).anchor(0.5f, 0.5f)

            mMap?.addMarker(markerOptions)

            // The camera animates over 1000 ms with no completion callback.
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), Constants.MAP_ZOOM_LEVEL_TOWN), 1000, null)
        }
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { view -> onBackPressed() }
        btnSave.setOnClickListener {
            // An empty name does nothing. A typed name with no place shows the invalid-field
            // toast. Otherwise the name is written onto the place before the presenter gets it.
            if (etFavName.text.toString().length > 0) {
                favoritePlace?.let {
                    it.name = etFavName.text.toString()
                    if (from == "EDIT_FAVORITE") {
                        // initFlow is unwrapped here, so it has to have been passed in the intent.
                        presenter.editFavorite(it, currentLocation, initFlow!!)
                    } else if (from == "CREATE_FAVORITE") {
                        presenter.saveFavorite(it, currentLocation, initFlow!!);
                    }
                } ?: run {
                    showToast(getString(R.string.invalid_field))
                }
            }
        }
    }

    /**
     * super runs first, then a target screen is opened. For example, from EDIT_FAVORITE with
     * initFlow equal to AddressSearcherActivity.TAG and no current location leads to goToMain. An
     * edit with any other initFlow opens nothing more.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (from == "EDIT_FAVORITE") {
            when(initFlow) {
                MyFavoritesActivity.TAG -> {
                        goToMyFavorites()
                }
                AddressSearcherActivity.TAG -> {
                    if (currentLocation != null) {
                        goToAddressSearcher(currentLocation!!)
                    } else {
                        goToMain()
                    }
                }
            }
        } else if (from == "CREATE_FAVORITE") {
            // A cancelled create returns to the add-favorite screen with the same location and
            // flow.
            goToAddFavorite(currentLocation, initFlow!!)
        }
    }

    /**
     * This and the callbacks below pass each activity lifecycle event on to the map fragment, as
     * the map needs.
     */
    override fun onStart() {
        super.onStart()
        mapFragment?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapFragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapFragment?.onPause()
    }

    override fun onStop(){
        super.onStop()
        mapFragment?.onStop()
    }

    override fun onDestroy(){
        // The presenter is detached before teardown so it stops calling back into this view.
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
}
