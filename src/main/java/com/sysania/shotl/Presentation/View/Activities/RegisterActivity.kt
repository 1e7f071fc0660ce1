/*
 * Runs a multi-step sign-up flow inside one activity: it walks an ordered list of FormType
 * screens, using the index `current`, and hands a single RegisterViews bundle of widgets to the
 * presenter, which fills the widgets for each screen and reads them back. Every forward move (the
 * next menu item, Enter in a field, or tapping the animation) first sends the widget contents and
 * the location from Singleton to the presenter. It then advances only if the presenter allows it.
 * The toolbar arrow steps back, and leaving either end of the list goes to launch. Alongside the
 * flow it reads the SIM phone number, takes SMS codes from EventBus, draws the user's position on
 * a map, runs frame-by-frame loader and tick animations on one main-thread handler, and in debug
 * builds offers an API environment picker.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.sysania.domain.entities.FormType
import com.sysania.domain.entities.Info
import com.sysania.domain.entities.RegisterViews
import com.sysania.domain.entities.SMSCode
import com.sysania.domain.entities.SignalType
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IRegister
import com.sysania.shotl.R
import com.sysania.usecases.device_app.ConnectivityChecker
import com.sysania.utils.Config
import com.sysania.utils.Constants
import com.sysania.utils.DateConverter
import com.sysania.utils.DateManagement
import com.sysania.utils.DrawableManagement
import com.sysania.utils.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.hbb20.CountryCodePicker

import java.util.Calendar

import kotterknife.bindView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the presenter's view through IRegister.View, receives the map through
 * OnMapReadyCallback, and takes connectivity results as a ConnectivityChecker.Consumer.
 */
class RegisterActivity : BaseActivity(), IRegister.View, OnMapReadyCallback, ConnectivityChecker.Consumer {

    private val TAG = "RegisterActivity"

    private val activityView         by bindView<RelativeLayout>(R.id.activity_register)
    /**
     * Hands the root layout to BaseActivity through this override.
     */
    override fun getActivityView(): View = activityView

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val layoutMsgNoConnectivity: RelativeLayout by bindView(R.id.layout_alert_no_connectivity)
    private val msgNoConnectivity: TextView by bindView(R.id.txt_no_signal)
    private val progressBar: ProgressBar        by bindView(R.id.progress_bar)
    /**
     * Displays `step` as a percentage from 0 to 100, except on the last screen, where nextScreen
     * forces it to 100.
     */
    private val stepBar: ProgressBar            by bindView(R.id.step_bar)
    private val btnConfigurations: Button       by bindView(R.id.btn_configurations)

    private val txtTitle:      TextView         by bindView(R.id.title)
    private val txtSubtitle:      TextView         by bindView(R.id.subtitle)
    private val layoutInput1:      LinearLayout          by bindView(R.id.layout_input1)
    private val layoutInput2a:     LinearLayout          by bindView(R.id.layout_input2a)
    private val layoutInput2b:     LinearLayout          by bindView(R.id.layout_input2b)
    private val input1:            EditText              by bindView(R.id.et_input1)
    private val input2a:           EditText              by bindView(R.id.et_input2a)
    private val input2b:           EditText              by bindView(R.id.et_input2b)
    private val imgInput1:         ImageView             by bindView(R.id.img_input1)
    private val imgInput2a:        ImageView             by bindView(R.id.img_input2a)
    private val imgInput2b:        ImageView             by bindView(R.id.img_input2b)
    private val layoutCentralImg:  RelativeLayout        by bindView(R.id.layout_central_img)
    private val centralImg:        ImageView             by bindView(R.id.img_central)
    private val layoutDoubleButtons: LinearLayout        by bindView(R.id.layout_double_buttons)
    private val btnFirstChoice:    Button                by bindView(R.id.btn_first_choice)
    private val btnSecondChoice:   Button                by bindView(R.id.btn_second_choice)
    private val layoutLocation:    RelativeLayout        by bindView(R.id.layout_location)
    private val layoutInput3:      RelativeLayout        by bindView(R.id.layout_input3)
    private val input3_1:          EditText              by bindView(R.id.et_input3_1)
    private val input3_2:          EditText              by bindView(R.id.et_input3_2)
    private val input3_3:          EditText              by bindView(R.id.et_input3_3)
    private val input3_4:          EditText              by bindView(R.id.et_input3_4)
    /**
     * Passed to the presenter as txtSeparateInputs; tapping it asks the presenter for a new SMS
     * code.
     */
    private val sendNewCode:       TextView              by bindView(R.id.text_separate_inputs)
    private val layoutCheckbox:    LinearLayout          by bindView(R.id.layout_checkbox)
    private val checkbox1:         CheckBox              by bindView(R.id.ch_1)
    private val txtCheckbox1:      TextView              by bindView(R.id.ch1_txt)
    private val checkbox2:         CheckBox              by bindView(R.id.ch_2)
    private val txtCheckbox2:      TextView              by bindView(R.id.ch2_txt)
    private val checkbox3:         CheckBox              by bindView(R.id.ch_3)
    private val txtCheckbox3:      TextView              by bindView(R.id.txt_checkbox3)
    private val layoutOtherData:   RelativeLayout        by bindView(R.id.layout_other_data)
    private val birthday                                 by bindView<EditText>(R.id.et_birthday)
    private val spinner1:          Spinner               by bindView(R.id.sp_input1)
    private val spinner2:          Spinner               by bindView(R.id.sp_input2)
    private val switch1:           Switch                by bindView(R.id.sw_input1)
    private val layoutPhone:       RelativeLayout        by bindView(R.id.layout_phone)
    private val ccp:               CountryCodePicker     by bindView(R.id.ccp)
    private val finish                                   by bindView<Button>(R.id.btnFinish)
    private val locate              by bindView<Button>(R.id.btnLocate)
    private val layoutCheckboxRight     by bindView<RelativeLayout>(R.id.layout_checkbox_right)

    // Animation
    private val animation                           by bindView<ImageView>(R.id.animation)
    private val dateBirth                           by bindView<TextView>(R.id.txt_input4)

    // Phone SMS
    private val phoneNumber                         by bindView<AppCompatEditText>(R.id.et_phone)
    /**
     * Stays null until READ_PHONE_STATE is granted and getPhone has run; getPhoneFromSIM turns
     * null into an empty string.
     */
    private var phoneFromSIMToSave: String?                  = null

    // Variables
    private var menu:                  Menu?                             = null
    private var menuIcon:              MenuItem?                         = null
    /**
     * Running sum of stepPercentage that feeds stepBar; it is never reset when the flow leaves to
     * launch.
     */
    private var step                                                     = 0
    /**
     * Integer share of the bar per screen, set in setFormViews; for example, 3 screens give 100 /
     * 3 = 33.
     */
    private var stepPercentage                                           = 0
    /**
     * Assigned near the end of setListeners, after the dateBirth click listener is set up; the
     * click lambda reads it only when tapped, so it is set by then.
     */
    private var mDataSetListener: DatePickerDialog.OnDateSetListener?    = null
    /**
     * Chooses what the locate button does: false opens system location settings, true sends the
     * location for an area check.
     */
    private var locationActivated                                        = false
    /**
     * Held only in memory to restore the demo switch when the config dialog reopens; it is not
     * written to the saved instance state.
     */
    private var demoIpadChecked                                          = false

    // Map
    private var mapFragment: SupportMapFragment? = null
    private var mMap:                GoogleMap?  = null
    /**
     * Holds the one position marker, so updateUserLocation can remove it before adding a new one.
     */
    private var currentUserLocationMarker:      Marker? = null

    // Presenter
    private var presenter: IRegister.Presenter   = DependencyProvider.provideRegisterPresenter()

    // Screens
    private var formTypes                      = mutableListOf<FormType>()
    /**
     * -1 means no form screen is loaded yet; the first nextScreen moves it to 0.
     */
    private var current                        = -1

    /**
     * One shared widget bundle, filled in setViews and passed to every presenter call that
     * configures a screen or reads input.
     */
    private val views = RegisterViews()

    // Helpers
    private var singleton = Singleton.getInstance()

    /**
     * Main-looper handler shared by both animations; onDestroy clears everything pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var runnableSpinner: Runnable?  = null
    /**
     * Frame index shared by the spinner and tick runnables; each show method resets it to 0.
     */
    private var frame                       = 0
    private var runnableTick: Runnable?     = null

    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter must be attached before any other presenter call below, and setViews must
        // fill `views` before configureAndLoadScreenFromType reads it.
        super.onCreate(savedInstanceState)

        presenter.attachView(this, this)
        setToolbar()
        setViews()
        setMap(savedInstanceState)
        setInitEnvironment()
        setListeners()
        show(locate)

        // Seeds the list with the GPS location screen so presenter.init starts from it.
        formTypes.add(FormType.GPS_LOCATION)
        presenter.init(formTypes)

        // Load status
        presenter.configureAndLoadScreenFromType(views)
        requestPermissions()
    }


    /**
     * Debug builds show the environment button and keep a saved environment, falling back to the
     * default only when none is stored; release builds hide the button and always reset to the
     * default.
     */
    private fun setInitEnvironment() {
        if (Config.isDebug()) {
            show(btnConfigurations)
            val environmentSaved = presenter.getEnvironment()
            if (environmentSaved == null) {
                Log.d(TAG, "API Environment Init: ${Config.API_URL}")
                presenter.setDefaultEnvironment()
            }
            else Log.d(TAG, "API Environment Init: ${environmentSaved}")
        } else {
            hide(btnConfigurations)
            Log.d(TAG, "API Environment Init: ${Config.API_URL}")
            presenter.setDefaultEnvironment()
        }
    }


    /**
     * Starts Play Services' SMS Retriever; the success and failure listeners only log, and nothing
     * here reads the message.
     */
    private fun configureSMSAPIRetriever() {
        val mClient = SmsRetriever.getClient(this)
        // Start listening for the verification SMS
        val task = mClient.startSmsRetriever()
        task.addOnSuccessListener { result ->
            Log.d(TAG, "✉️ SMS Retriever started! :)")
        }
        task.addOnFailureListener {
            Log.d(TAG, "✉️ SMS Retriever failed! :(")
        }
    }


    /**
     * Replaces the screen list but leaves `current` and `step` as they are. The list must not be
     * empty, because size 0 makes the division throw; 4 screens give 25 per step.
     */
    override fun setFormViews(formViews: List<FormType>) {
        formTypes = formViews.toMutableList()
        stepPercentage = 100 / formViews.size
    }


    override fun getLayoutID() = R.layout.activity_register


    /**
     * Copies every bound widget into the shared bundle so the presenter can reach each screen's
     * controls without its own lookups.
     */
    private fun setViews() {
        views.title = txtTitle
        views.subtitle = txtSubtitle
        views.layoutInput1 = layoutInput1
        views.layoutInput2a = layoutInput2a
        views.layoutInput2b = layoutInput2b
        views.input1 = input1
        views.input2a = input2a
        views.input2b = input2b
        views.imgInput1 = imgInput1
        views.imgInput2a = imgInput2a
        views.imgInput2b = imgInput2b
        views.layoutCentralImg = layoutCentralImg
        views.layoutDoubleButtons = layoutDoubleButtons
        views.btnFirstChoice = btnFirstChoice
        views.btnSecondChoice = btnSecondChoice
        views.centralImg = centralImg
        views.layoutLocation = layoutLocation
        views.layoutInput3 = layoutInput3
        views.input3_1 = input3_1
        views.input3_2 = input3_2
        views.input3_3 = input3_3
        views.input3_4 = input3_4
        views.txtSeparateInputs = sendNewCode
        views.layoutCheckBox = layoutCheckbox
        views.checkBox1 = checkbox1
        views.txtCheckBox1 = txtCheckbox1
        views.checkBox2 = checkbox2
        views.txtCheckBox2 = txtCheckbox2
        views.checkBox3 = checkbox3
        views.txtCheckbox3 = txtCheckbox3
        views.layoutOtherData = layoutOtherData
        views.birthdate = birthday
        views.spinner1 = spinner1
        views.spinner2 = spinner2
        views.switch1 = switch1
        views.layoutPhone = layoutPhone
        views.phone = phoneNumber
        views.ccp = ccp
        views.layoutCheckBoxRight = layoutCheckboxRight
        views.dateBirth = dateBirth
    }


    /**
     * Set Map
     *
     * @param savedInstanceState
     */
    private fun setMap(savedInstanceState: Bundle?) {
        // Map lifecycle calls are forwarded to this fragment by hand in the activity's lifecycle
        // methods below.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment?.onCreate(savedInstanceState)
        mapFragment?.getMapAsync(this)
    }


    /**
     * Set Toolbar
     */
    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // Clears the toolbar title so only the navigation icon and menu show.
        title = ""
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        // Makes the up arrow step back through the form instead of finishing the activity.
        toolbar.setNavigationOnClickListener {
            previousScreen()
        }
    }


    /**
     * Colours the next item with colorPrimary via a span and starts it hidden; loadScreen shows it
     * on any screen except the last.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_register, menu)
        this.menu = menu
        menuIcon = menu.findItem(R.id.action_next)
        var spanString = SpannableString(    this.resources.getString(R.string.next)   );
        spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0,     spanString.length, 0);
        // `menuIcon` is null until this runs, which is why the other places use `?.` on it.
        menuIcon?.title = spanString
        menuIcon?.isVisible = false
        return true
    }


    /**
     * Each handled item returns true to consume the selection; unknown ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_acknoledgments -> {
                goToAcknowledgments()
                true
            }
            R.id.action_imprint -> {
                goToImprint()
                true
            }
            R.id.action_next -> {
                // The model is updated before the check, so canGoToNextScreen validates what is
                // currently typed.
                presenter.updateModelRegister(views, singleton.currentLocation)
                if (presenter.canGoToNextScreen()==true) {
                    nextScreen()
                }
                true
            }
            R.id.action_policy -> {
                goToPrivacyPolicy()
                true
            }
            R.id.action_terms -> {
                goToTermsAndConditions()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Go to next screen (if is anyone) else go to launch
     */
    override fun nextScreen() {
        // Advances while a screen remains, otherwise leaves for launch. With 3 screens: current 0
        // gives a bar of 33, current 1 gives 66, and current 2 is last, so the bar is forced to
        // 100 although `step` is 99.
        if (current+1<formTypes.size) {
            current++
            Log.d(TAG, "size: ${formTypes.size} - current: ${current}")
            step += stepPercentage
            if (formTypes.size == current+1) stepBar.progress = 100
            else stepBar.progress = step
            loadScreen()
        } else {
            stepBar.progress = 0
            goToLaunch()
        }
    }


    /**
     * Go to previous screen
     */
    private fun previousScreen() {
        // Steps back while past the first screen; from screen 0, or before any screen, it leaves
        // for launch. `step` is decreased from its own value, not from the forced 100: with 3
        // screens, going back from the last shows 99 - 33 = 66.
        if (current>0) {
            current--
            step -= stepPercentage
            stepBar.progress = step
            loadScreen()
        } else {
            stepBar.progress = 0
            goToLaunch()
        }
    }


    /**
     * Load the current screen and check connectivity
     */
    private fun loadScreen() {
        // Every screen load starts a connectivity check and then lets the presenter run the
        // workflow for the new type before configuring the widgets.
        Log.d(TAG, "next form type: ${formTypes[current]}")
        ConnectivityChecker(this).execute()
        // The keyboard is hidden only for these four screen types; for all others it is left as it
        // was.
        if( (formTypes[current]==FormType.ETNY) ||
            formTypes[current]==FormType.TERMS_CONDITIONS ||
            formTypes[current]==FormType.DATE_BIRTH ||
            formTypes[current]==FormType.WHEELCHAIR ) hideSoftKeyboard(this)
        presenter.workflow(formTypes, formTypes[current])
        presenter.configureAndLoadScreenFromType(views)
        // The finish button appears only on the last screen, and the next menu item only on the
        // others.
        if (current < formTypes.size-1) {
            hide(finish)
            menuIcon?.isVisible = true
        } else {
            show(finish)
            menuIcon?.isVisible = false
        }
    }


    override fun getPhoneFromSIM(): String {
        return phoneFromSIMToSave ?: ""
    }


    /**
     * Request permissions to get automatically the phone from SIM
     */
    private fun requestPermissions() {
        // Request code 1 matches the branch in onRequestPermissionsResult; if the permission is
        // already granted, the number is read at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE), 1)
        } else {
            phoneFromSIMToSave = getPhone()
        }
    }


    /**
     * Get phone when cellphone contains it in its SIM
     * and start the SMS Retriever
     */
    fun getPhone(): String {
        // Reads the SIM line number; any exception is swallowed and leaves an empty string.
        // Because this is the only caller of configureSMSAPIRetriever, the SMS Retriever starts
        // only after READ_PHONE_STATE is granted.
        var phoneWithCountryCode = ""
        val tm = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            phoneWithCountryCode = tm.getLine1Number().toString()
        } catch (e: Exception) {
        }
        Log.d(TAG, "\uD83D\uDCDE phoneWithCountryCode: ${phoneWithCountryCode}")
        configureSMSAPIRetriever()
        return phoneWithCountryCode
    }


    /**
     * when the requested permissions are responded
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only code 1 is handled here; the location request made with code 1600 in onMapReady
        // falls into the empty else.
        when (requestCode) {
            1 -> {
                // An empty results array, which happens when the request is interrupted, counts as
                // denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "\uD83D\uDCDE Permission Granted")
                    phoneFromSIMToSave = getPhone()
                } else {
                    Log.d(TAG, "\uD83D\uDCDE Permission Denied")
                }
                return
            }
            else -> {}
        }
    }


    /**
     * Event Bus receive: SMS Retriever
     *
     * @param smsCode
     */
    @Subscribe
    fun onEvent(smsCode: SMSCode) {
        input3_1.setText(smsCode.n1)
        input3_2.setText(smsCode.n2)
        input3_3.setText(smsCode.n3)
        input3_4.setText(smsCode.n4)
    }


    override fun showProgressBar() { show(progressBar) }


    override fun hideProgressBar() { hide(progressBar) }



    /**
     * Lets the base class handle the fix first, then redraws the marker from Singleton's current
     * location.
     */
    override fun handleNewLocation(location: Location?) {
        super.handleNewLocation(location)
        updateUserLocation()
    }


    override fun lowSignalGPS() {
        showMsgNoSignalGPS(SignalType.GPS.POOR)
    }


    override fun noSignalGPS() {
        showMsgNoSignalGPS(SignalType.GPS.NO_SIGNAL)
    }


    /**
     * Config.context must be non-null here. Fine location is requested only when both fine and
     * coarse permissions are missing; the style and the disabled rotation apply either way.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Location permissions
        if (ActivityCompat.checkSelfPermission(Config.context!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(Config.context!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1600)
        }

        // Custom map style
        mMap?.setMapStyle( MapStyleOptions.loadRawResourceStyle(this, R.raw.google_maps_style) )
        mMap?.uiSettings?.isRotateGesturesEnabled = false

    }


    /**
     * Does nothing until both a location and the map exist. The old marker is removed so only one
     * remains, the icon is anchored at its centre, and the camera moves to town zoom over 1000 ms.
     */
    private fun updateUserLocation() {
        if ((singleton.currentLocation != null) &&(mMap != null)) {
            val currentUserLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.current_location)
            currentUserLocationMarker?.remove()
            currentUserLocationMarker = mMap!!.addMarker(MarkerOptions()
                .position(singleton.currentLocation!!.locationLatLng)
                .icon(currentUserLocationIcon)
                .anchor(0.5f, 0.5f))
            // Center the map with the location of the user
            mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(singleton.currentLocation!!.locationLatLng, Constants.MAP_ZOOM_LEVEL_TOWN), 1000, null)
        }
    }


    /**
     * Shows toast message when user taps the send new code on SMS screen
     */
    override fun showMsgSentNewCode() = showToast(presenter.getMsgSentNewCode())


    /**
     * Activity Native Methods
     */
    override fun onStart() {
        super.onStart()

        // EventBus registration
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            Log.d(TAG, "Event Bus has already registered.")
        }

        // Initialize location
        presenter.isGPSEnabled()
        super.initMyLocationProvider()
        super.startLocationUpdates()

        // Initialize map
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


    override fun onStop() {
        try {
            // unregister is wrapped the same way as register in onStart.
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            Log.d(TAG, "Event Bus has already registered.")
        }
        super.stopLocationUpdates()
        super.onStop()
        mapFragment?.onStop()
    }


    override fun onDestroy() {
        // Drops pending spinner and tick frames so no runnable touches views after destroy.
        handler.removeCallbacksAndMessages(null)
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


    /**
     * Listeners
     */
    private fun setListeners() {

        // Etny
        birthday.setOnClickListener {
            // Shows the nested date picker, which writes the chosen date into et_birthday.
            val newFragment = DatePickerEtnyFragment()
            newFragment.show(supportFragmentManager, "DatePicker")
        }

        // Checkbox
        finish.alpha = 0.5f
        finish.isEnabled = false

        // Finish is enabled only when checkbox1 and checkbox2 are both ticked. checkbox2's
        // listener repeats this same test, so any change must be made in both.
        checkbox1.setOnClickListener {
            if (checkbox1.isChecked() && checkbox2.isChecked()) {
                finish.alpha = 1f
                finish.isEnabled = true
            } else {
                finish.alpha = 0.5f
                finish.isEnabled = false
            }
        }
        txtCheckbox1.setOnClickListener {
            goToTermsAndConditions()
        }

        txtCheckbox2.setOnClickListener {
            goToPrivacyPolicy()
        }
        checkbox2.setOnClickListener {
            if (checkbox1.isChecked() && checkbox2.isChecked()) {
                finish.alpha = 1f
                finish.isEnabled = true
            } else {
                finish.alpha = 0.5f
                finish.isEnabled = false
            }
        }
        // Re-checks both boxes and the presenter's validation before registering, after first
        // pushing the current input to the model.
        finish.setOnClickListener {
            presenter.updateModelRegister(views, singleton.currentLocation)
            if (checkbox1.isChecked() && checkbox2.isChecked()) {
                if (presenter.canGoToNextScreen()==true) {
                    presenter.register()
                }
            }
        }


        // Locate
        locate.setOnClickListener {

            // Without active location it opens the system location settings; otherwise it sends
            // the model and asks the presenter to check the area. onAreaSuccess then reveals the
            // next item.
            if (!locationActivated) startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            else {
                presenter.updateModelRegister(views, singleton.currentLocation)
                presenter.checkArea()
            }
        }

        txtCheckbox3.setOnClickListener {
            startActivity(PrivacyPolicyEtnyActivity.getCallingIntent(this))
        }

        // Send new code
        sendNewCode.setText(toSpanned(getString(R.string.send_new_code)))
        sendNewCode.setOnClickListener {
            presenter.requestNewSMSCode()
        }

        // A tap on the animation acts as next. The spinner makes it unclickable, and only the last
        // tick frame makes it clickable again.
        animation.setOnClickListener {
            presenter.updateModelRegister(views, singleton.currentLocation)
            if (presenter.canGoToNextScreen()==true) {
                nextScreen()
            }
        }

        // The birth-date label starts as today's date, formatted for the configured country.
        val age = DateConverter.getDateByCountryFromTimestamp(DateManagement.getNowInTimestamp(), Info.Internationalization().country())
        dateBirth.setText(age)


        dateBirth.setOnClickListener {

            var datePickerDialog: DatePickerDialog? = null
            // The dialog opens on today's date. Its listener is the mDataSetListener field as it
            // stands when tapped.
            val cal = Calendar.getInstance()
            val y = cal[Calendar.YEAR]
            val m = cal[Calendar.MONTH]
            val d = cal[Calendar.DAY_OF_MONTH]
            datePickerDialog = DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, mDataSetListener, y, m, d)
            datePickerDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            datePickerDialog.show()
        }

        // DatePicker months are zero-based, as Calendar.MONTH is, and are passed to DateConverter
        // unchanged.
        mDataSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            dateBirth.setText(DateConverter.getDateByCountryFromDayMonthYear(dayOfMonth, month, year, Info.Internationalization().country()))
        }



        // Next screen keyboard
        input1.setOnKeyListener { v, keyCode, event ->
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                presenter.updateModelRegister(views, singleton.currentLocation)
                if (presenter.canGoToNextScreen()==true) {
                    nextScreen()
                }
                true
            } else false
        }

        input2b.setOnKeyListener { v, keyCode, event ->
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
                presenter.updateModelRegister(views, singleton.currentLocation)
                if (presenter.canGoToNextScreen()==true) {
                    nextScreen()
                }
                true
            } else false
        }

        input3_4.setOnKeyListener { v, keyCode, event ->
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
                presenter.updateModelRegister(views, singleton.currentLocation)
                if (presenter.canGoToNextScreen()==true) {
                    nextScreen()
                }
                true
            } else false
        }

        phoneNumber.setOnKeyListener { v, keyCode, event ->
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
                presenter.updateModelRegister(views, singleton.currentLocation)
                if (presenter.canGoToNextScreen()==true) {
                    nextScreen()
                }
                true
            } else false
        }

        /**
         * Listener Environments - Select Dialog
         */
        btnConfigurations.setOnClickListener {
            // Opens a dialog to pick the API environment and an optional demo switch.
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.popup_config_environment)
            val btnConfirm = dialog.findViewById<TextView>(R.id.btnConfirm)
            val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
            val rbBeta = dialog.findViewById<RadioButton>(R.id.rb_beta)
            val rbPre = dialog.findViewById<RadioButton>(R.id.rb_pre)
            val rbPro = dialog.findViewById<RadioButton>(R.id.rb_pro)
            val rbSandbox = dialog.findViewById<RadioButton>(R.id.rb_sandbox)
            val rbLocal = dialog.findViewById<RadioButton>(R.id.rb_local)
            val urlInput = dialog.findViewById<EditText>(R.id.et_url_environment)
            val demoIpad = dialog.findViewById<SwitchCompat>(R.id.sw_demoipad)


            demoIpad.isChecked = demoIpadChecked


            // Load environment
            val environment = presenter.getEnvironment()
            // Pre-selects the radio button that matches the saved environment name; LOCAL also
            // restores its URL. An unknown name leaves every button unselected.
            environment?.let {
                when (environment) {
                    "BETA" -> rbBeta.isChecked = true
                    "PRE" -> rbPre.isChecked = true
                    "PRO" -> rbPro.isChecked = true
                    "SANDBOX" -> rbSandbox.isChecked = true
                    "LOCAL" -> {
                        rbLocal.isChecked = true
                        urlInput.setText(presenter.getUrlLocal())
                    }
                }
            }
            btnConfirm.setOnClickListener {
                demoIpadChecked = demoIpad.isChecked

                // The first checked button in the order BETA, PRE, PRO, SANDBOX, LOCAL wins. If
                // none is checked, nothing is saved, but the dialog still closes.
                when {
                    rbBeta.isChecked -> presenter.setUrlEnvironmentBETA()
                    rbPre.isChecked -> presenter.setUrlEnvironmentPRE()
                    rbPro.isChecked -> presenter.setUrlEnvironmentPRO()
                    rbSandbox.isChecked -> presenter.setUrlEnvironmentSANDBOX()
                    rbLocal.isChecked -> {
                        val url = urlInput.text.toString()
                        presenter.setUrlEnvironmentLOCAL(url)
                    }
                }
                dialog.dismiss()
            }
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }


    /**
     * Called once the area check passes: it reveals the next item and lets the presenter retitle
     * the screen for active location.
     */
    override fun onAreaSuccess() {
        menuIcon?.isVisible = true
        presenter.setTitleLocationActivated(views)
    }


    /**
     * Datepicker ETNY
     */
    class DatePickerEtnyFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            // Create a new instance of DatePickerDialog and return it
            return DatePickerDialog(requireActivity(), R.style.MyDatePickerDialogTheme, this, year, month, day)
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            val dateBirth = requireActivity().findViewById<EditText>(R.id.et_birthday)
            dateBirth.setText(  DateConverter.getDateByCountryFromDayMonthYear(dayOfMonth, month, year, Info.Internationalization().country())  )
        }
    }


    private fun hideSoftKeyboard(activity: Activity) {
        // With no focused view the window token is null, so there is nothing to hide the keyboard
        // from.
        val inputMethodManager: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }


    private fun showSoftKeyboard(activity: Activity) {
        var inputMethodManager: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }


    override fun showAnimateSpinner() {

        // Resets the shared frame index and blocks taps on the animation while loading.
        frame= 0
        show(animation)
        animation.setClickable(false)

        // Each run shows one loader frame and re-posts the stored runnable
        fun setrunnableSpinner() = Runnable {
            // Cycles through frames 0 to 7 and wraps to 0, one frame every 100 ms, so a full loop
            // takes 800 ms. It keeps running until stopAnimateSpinner removes it.
            when (frame) {
                0 -> {DrawableManagement.setImageDrawable(this, animation, R.drawable.loader_0000_capa_8, R.color.colorPrimary)
                    frame++
                }
                1 -> {DrawableManagement.setImageDrawable(this, animation, R.drawable.loader_0001_capa_7, R.color.colorPrimary)
                    frame++
                }
                2 -> {DrawableManagement.setImageDrawable(this, animation, R.drawable.loader_0002_capa_6, R.color.colorPrimary)
                    frame++
                }
                3 -> {DrawableManagement.setImageDrawable(this, animation, R.drawable.loader_0003_capa_5, R.color.colorPrimary)
                    frame++
                }
                4 -> {DrawableManagement.setImageDrawable(this, animation, R.drawable.loader_0004_capa_4, R.color.colorPrimary)
                    frame++
                }
                5 -> {DrawableManagement.setImageDrawable(this, animation, R.drawable.loader_0005_capa_3, R.color.colorPrimary)
                    frame++
                }
                6 -> {DrawableManagement.setImageDrawable(this, animation, R.drawable.loader_0006_capa_2, R.color.colorPrimary)
                    frame++
                }
                7 -> {DrawableManagement.setImageDrawable(this, animation, R.drawable.loader_0007_capa_1, R.color.colorPrimary)
                    frame = 0
                }
            }
            // runnableSpinner is assigned before the first post below, so it is non-null whenever
            // this runs.
            handler.postDelayed( runnableSpinner!!, 100)
        }

        runnableSpinner = setrunnableSpinner()
        handler.post(runnableSpinner!!)
    }


    override fun stopAnimateSpinner() {
        // Only removes the pending post; the last frame drawn stays on screen until
        // hideAnimateSpinner.
        runnableSpinner?.let {
            handler.removeCallbacks(it)
        }
    }


    override fun hideAnimateSpinner() { hide(animation) }



    override fun showAnimateTick() {

        // Stop the spinner before calling this, because both runnables advance the same frame
        // counter.
        frame= 0
        fun setrunnableTick() = Runnable {
            // Plays four frames 50 ms apart once: frame 3 lands about 150 ms after the first, does
            // not re-post, and makes the animation tappable as next.
            when (frame) {

                0 -> {
                    DrawableManagement.setImageDrawable(this, animation, R.drawable.tick_01, R.color.colorPrimary)
                    frame++
                    handler.postDelayed( runnableTick!!, 50 )
                }
                1 -> {
                    DrawableManagement.setImageDrawable(this, animation, R.drawable.tick_02, R.color.colorPrimary)
                    frame++
                    handler.postDelayed( runnableTick!!, 50 )
                }
                2 -> {
                    DrawableManagement.setImageDrawable(this, animation, R.drawable.tick_03, R.color.colorPrimary)
                    frame++
                    handler.postDelayed( runnableTick!!, 50 )
                }
                3 -> {
                    DrawableManagement.setImageDrawable(this, animation, R.drawable.tick_04, R.color.colorPrimary)
                    frame = 0
                    animation.setClickable(true)
                }
            }

        }

        runnableTick = setrunnableTick()
        handler.post(runnableTick!!)
    }


    override fun showLocateBtn() {
        show(locate)
    }


    override fun hideLocateBtn() {
        hide(locate)
    }


    override fun showMsgNoConnectivity(signalType: SignalType.Connectivity) {
        // The banner becomes fully opaque, waits 2000 ms, then fades to 0 over 1000 ms; it stays
        // VISIBLE but transparent, and each call restarts it at full opacity.
        show(layoutMsgNoConnectivity)
        when (signalType) {
            SignalType.Connectivity.LOW -> msgNoConnectivity.text = getString(R.string.slow_network_connection)
            SignalType.Connectivity.NO_SIGNAL -> msgNoConnectivity.text = getString(R.string.no_network_connection)
            else -> msgNoConnectivity.text = getString(R.string.no_network_connection)
        }
        layoutMsgNoConnectivity.alpha = 1F
        layoutMsgNoConnectivity.animate().setInterpolator(LinearInterpolator()).setDuration(1000).alpha(0F).setStartDelay(2000).start()
    }


    override fun showMsgNoSignalGPS(signalType: SignalType.GPS) {
        // Shares the banner and text view with the connectivity message, so whichever call comes
        // last decides the text shown.
        show(layoutMsgNoConnectivity)
        when (signalType) {
            SignalType.GPS.NO_SIGNAL -> msgNoConnectivity.text = getString(R.string.no_gps)
            SignalType.GPS.POOR -> msgNoConnectivity.text = getString(R.string.weak_gps)
            else -> msgNoConnectivity.text = getString(R.string.no_gps)
        }
        layoutMsgNoConnectivity.alpha = 1F
        layoutMsgNoConnectivity.animate().setInterpolator(LinearInterpolator()).setDuration(1000).alpha(0F).setStartDelay(2000).start()
    }

    override fun showActivateLocationBtn() {
        // Clearing the flag makes the locate button open system location settings.
        locationActivated = false
        locate.text = getString(R.string.activate_location)
    }


    override fun showSendLocationBtn() {
        // Setting the flag makes the locate button send the location for an area check.
        locationActivated = true
        locate.text = getString(R.string.send_location)
    }


    companion object {

        fun getCallingIntent(context: Context): Intent {
            // Builds an explicit intent for other screens to start this activity.
            return Intent(context, RegisterActivity::class.java)
        }
    }
}
