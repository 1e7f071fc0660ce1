/*
 * Provides a shared base for the app's screens. onCreate fixes the orientation, inflates the
 * subclass's layout and binds its views, and each IBase navigation method starts one target
 * activity through that activity's getCallingIntent factory. Location fixes flow from
 * MyLocationProvider into handleNewLocation, which stores them in the shared Singleton. Subclasses
 * must call initMyLocationProvider before the start and stop methods do anything, and must call
 * initMenu before either drawer setup method. Message keys from IBase callers become localized
 * toasts, snackbars or dialogs, and small View, TextView, ImageView and String extensions handle
 * visibility, color, bold text and HTML.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import butterknife.ButterKnife

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.View.Adapters.NavigatorViewAdapter
import com.sysania.shotl.Presentation.View.Adapters.NavigatorViewAdapterWithPayments
import com.sysania.shotl.R
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides
import com.sysania.utils.Config
import com.sysania.utils.DrawableManagement
import com.sysania.utils.Log
import com.sysania.utils.MyLocationProvider
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar

import java.util.Locale

/**
 * Subclasses supply the layout ID and the view that anchors snackbars. One instance is at once the
 * drawer listener, the IBase view and the location callback, so all three kinds of calls arrive on
 * the same activity.
 */
abstract class BaseActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, IBase, MyLocationProvider.LocationCallback {

    abstract fun getLayoutID(): Int
    /**
     * Every snackbar in showToast and showSnackbar, including the null fallback, is built on this
     * view. It is called for each message, so it must return a view that is attached by then.
     */
    abstract fun getActivityView(): View
    /**
     * Stays null until initMenu runs. Both drawer setup methods dereference it with !!, so they
     * throw if it is still null.
     */
    var lv: ExpandableListView? = null
    /**
     * Null until initMyLocationProvider runs. startLocationUpdates and stopLocationUpdates check
     * for null, so calling them earlier only writes the log line.
     */
    private var myLocationProvider: MyLocationProvider? = null
    private val TAG = "BaseActivity"
    /**
     * Taken once when the activity is constructed. handleNewLocation overwrites its
     * currentLocation, so any code holding the same Singleton sees the newest fix.
     */
    private val singleton : Singleton = Singleton.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NOSENSOR ignores the orientation sensor, so turning the device does not rotate these
        // screens.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        // getLayoutID() is read here, during onCreate, so subclasses must return it without relying on
        // state set later. ButterKnife.bind runs after setContentView because the bound views only
        // exist once the layout is inflated.
        setContentView(getLayoutID())
        ButterKnife.bind(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the toolbar items whose IDs onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each of the four legal items opens its screen and returns true to consume the event. Any
        // other ID, including items a subclass adds, falls through to the superclass result.
        when (item.itemId) {
            R.id.action_terms -> {
                goToTermsAndConditions()
                return true
            }
            R.id.action_policy -> {
                goToPrivacyPolicy()
                return true
            }
            R.id.action_imprint -> {
                goToImprint()
                return true
            }
            R.id.action_acknoledgments -> {
                goToAcknowledgments()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //this method initializes the lv list view inside the navigation drawer
    protected fun initMenu() {
        // The layout must contain list_view_inside_nav as an ExpandableListView, because the as
        // cast throws if the view is missing or has another type.
        lv = findViewById<View>(R.id.list_view_inside_nav) as ExpandableListView
    }

    protected fun initMyLocationProvider(){
        // This activity is passed as both arguments, which matches its role as a LocationCallback:
        // the handleNewLocation, lowSignalGPS and noSignalGPS overrides below are the callbacks.
        myLocationProvider = MyLocationProvider(this, this)
    }

    protected fun  startLocationUpdates(){
        Log.d(TAG, "[LOCATION_SYSTEM] start Location Updates")
        // Updates begin only through connect. Without initMyLocationProvider first, this method
        // does nothing beyond logging.
        if (myLocationProvider != null) {
            myLocationProvider!!.connect()
        }
    }

    protected fun stopLocationUpdates(){
        Log.d(TAG, "[LOCATION_SYSTEM] stop Location Updates")
        // Uses the same null guard as startLocationUpdates, so calling it before the provider
        // exists only logs.
        if (myLocationProvider != null){
            myLocationProvider!!.disconnect()
        }
    }

    override fun handleNewLocation(location: Location?) {
        // Null fixes are skipped, so currentLocation keeps its last non-null value instead of
        // being cleared.
        if (location != null) {
            Log.d(TAG, "[LOCATION_SYSTEM] Location Updated")

            // Wraps the platform Location in the domain ShotlLocation and replaces the shared
            // value. There is no averaging or filtering, so the latest fix always wins.
            singleton.currentLocation = ShotlLocation(location)
        }
    }

    /**
     * Here both signal callbacks only log. They are override members, so they stay open and
     * subclasses can react to weak or lost GPS.
     */
    override fun lowSignalGPS() {
        Log.d(TAG, "[LOCATION_SYSTEM] lowSignalGPS Base activity")
    }

    override fun noSignalGPS() {
        Log.d(TAG, "[LOCATION_SYSTEM] No Signal GPS Base activity")
    }

    /**
     * Every navigation method below builds the target's intent through its getCallingIntent
     * factory and starts it on top of this activity. None of them finishes the current screen, so
     * Back returns here.
     */
    override fun goToLoading() {
        startActivity(LoadingActivity.getCallingIntent(this))
    }

    override fun goToLaunch() {
        // The launch screen depends on the build configuration: LaunchXShuttleActivity runs only
        // when Config.APP equals this exact literal, and every other value gets LaunchActivity.
        if (Config.APP == "Move Shuttle") {
            startActivity(LaunchXShuttleActivity.getCallingIntent(this))
        } else {
            startActivity(LaunchActivity.getCallingIntent(this))
        }
    }

    override fun goToLogin() {
        // removeDependencies runs before startActivity, so the dependencies are already cleared
        // when the login screen is created.
        DependencyProvider.removeDependencies()
        startActivity(LoginActivity.getCallingIntent(this))
    }

    override fun goToForgotPassword() {
        startActivity(ForgotPasswordActivity.getCallingIntent(this))
    }

    /**
     * The validation token and username are passed through unchanged to the code-entry screen.
     */
    override fun goToInsertCode(validationToken: String, username: String) {
        startActivity(InsertCodeActivity.getCallingIntent(this, validationToken, username))
    }

    /**
     * Only the token travels on to the reset screen. The username from the previous step is not
     * forwarded.
     */
    override fun goToResetPassword(validationToken: String) {
        startActivity(ResetPasswordActivity.getCallingIntent(this, validationToken))
    }

    override fun goToNewTermsAndConditions() {
        startActivity(NewTermsAndConditionsActivity.getCallingIntent(this))
    }

    override fun goToRegister() {
        startActivity(RegisterActivity.getCallingIntent(this))

    }

    override fun goToAcceptTermsAndConditions() {
        startActivity(AcceptTermsAndConditionsActivity.getCallingIntent(this))
    }

    override fun goToMain() {
        startActivity(MapServiceActivity.getCallingIntent(this))
    }

    /**
     * This route requires a non-null location, unlike the favorite and contact routes below, which
     * accept null.
     */
    override fun goToAddressSearcher(currentLocation: ShotlLocation) {
        startActivity(AddressSearcherActivity.getCallingIntent(this, currentLocation))
    }

    /**
     * currentLocation may be null here, and initFlow is forwarded as given. The same pair goes to
     * goToMapFavorite and goToSummaryFavorite.
     */
    override fun goToAddFavorite(currentLocation: ShotlLocation?, initFlow: String) {
        startActivity(AddFavoriteActivity.getCallingIntent(this, currentLocation, initFlow))
    }

    override fun goToMapFavorite(currentLocation: ShotlLocation?, initFlow: String) {
        startActivity(MapFavoriteActivity.getCallingIntent(this, currentLocation, initFlow))
    }

    /**
     * All four arguments are forwarded in this order. favoritePlace and currentLocation may be
     * null, while from and initFlow must be non-null.
     */
    override fun goToSummaryFavorite(favoritePlace: Place?, currentLocation: ShotlLocation?, from: String, initFlow: String) {
        startActivity(SummaryFavoriteActivity.getCallingIntent(this, favoritePlace, currentLocation, from, initFlow))
    }

    override fun goToProfile() {
        startActivity(ProfileActivity.getCallingIntent(this))
    }

    override fun goToChangePassword() {
        startActivity(ChangePasswordActivity.getCallingIntent(this))
    }

    override fun goToMyRides() {
        startActivity(MyRidesActivity.getCallingIntent(this))
    }

    override fun goToContactUs(currentLocation: ShotlLocation?) {
        startActivity(ContactUsActivity.getCallingIntent(this, currentLocation))
    }

    override fun goToContactInfoUrl(url: String) {
        startActivity(ContactInfoUrlActivity.getCallingIntent(this, url))
    }

    override fun goToImprint() {
        startActivity(ImprintActivity.getCallingIntent(this))
    }

    override fun goToLegal() {
        startActivity(LegalActivity.getCallingIntent(this))
    }

    override fun goToLegalDocuments() {
        startActivity(LegalDocumentsActivity.getCallingIntent(this))
    }

    override fun goToTermsAndConditions() {
        startActivity(TermsAndConditionsActivity.getCallingIntent(this))
    }

    override fun goToPrivacyPolicy() {
        startActivity(PrivacyPolicyActivity.getCallingIntent(this))
    }

    override fun goToAcknowledgments() {
        startActivity(AcknowledgmentsActivity.getCallingIntent(this))
    }

    override fun goToLocalDocuments(document: String) {
        startActivity(LocalDocumentsActivity.getCallingIntent(this, document))
    }

    override fun goToChooseRide(newRide: Ride) {
        startActivity(ChooseRideActivity.getCallingIntent(this, newRide))
    }

    override fun goToChooseRideClearStack(newRide: Ride) {
        val callingIntent = ChooseRideActivity.getCallingIntent(this, newRide)
        // With CLEAR_TOP, if a ChooseRideActivity is already in the task, the activities above it
        // are closed instead of a second copy being stacked on top.
        callingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(callingIntent)
    }

    /**
     * rideN, the ride and the cart are forwarded unchanged, and the cart may be null.
     */
    override fun goToAddPrebooking(rideN: Int, ride: Ride, shoppingCartScheduleRides: ShoppingCartScheduleRides?) {
        startActivity(AddPrebookingActivity.getCallingIntent(this, rideN, ride, shoppingCartScheduleRides))
    }

    override fun goToRequestPrebookings(ride: Ride, shoppingCartScheduleRides: ShoppingCartScheduleRides?) {
        startActivity(RequestPrebookingsActivity.getCallingIntent(this, ride, shoppingCartScheduleRides))
    }

    /**
     * Unlike the other two prebooking routes, this one requires a non-null cart.
     */
    override fun goToConfirmPrebooking(ride: Ride, shoppingCartScheduleRides: ShoppingCartScheduleRides) {
        startActivity(ConfirmPrebookingActivity.getCallingIntent(this, ride, shoppingCartScheduleRides))
    }

    /**
     * paymentMethodId may be null and is forwarded as given.
     */
    override fun goToRequestedRide(requestedRide: Ride, paymentMethodId: String?) {
        startActivity(RequestedRideActivity.getCallingIntent(this, requestedRide, paymentMethodId))
    }

    override fun goToBookedRide(currentRide: Ride) {
        startActivity(BookedRideActivity.getCallingIntent(this, currentRide))
    }

    override fun goToConfirmedRide(currentRide: Ride) {
        startActivity(ConfirmedRideActivity.getCallingIntent(this, currentRide))
    }

    /**
     * The typeform string and the ride ID go to the survey screen in that order.
     */
    override fun goToSurvey(typeform: String, rideId: String) {
        startActivity(SurveyActivity.getCallingIntent(this, typeform, rideId))
    }

    override fun goToReasonCancel(rideId: String) {
        startActivity(ReasonCancelActivity.getCallingIntent(this, rideId))
    }

    override fun goToConfirmedCanceledReason() {
        startActivity(ConfirmedCanceledReasonActivity.getCallingIntent(this))
    }

    /**
     * Both goToMyCards overloads start the cards screen for a result: the screens that wait for a
     * card read "CARD_ID" from it under MyCardsActivity.MYCARDS_CODE.
     */
    override fun goToMyCards(from: String) {
        startActivityForResult(MyCardsActivity.getCallingIntent(this, from), MyCardsActivity.MYCARDS_CODE)
    }

    override fun goToMyCards(from: String, ride: Ride) {
        startActivityForResult(MyCardsActivity.getCallingIntent(this, from, ride), MyCardsActivity.MYCARDS_CODE)
    }

    override fun goToNotifications() {
        startActivity(NotificationsActivity.getCallingIntent(this))
    }

    override fun goToManageNotifications() {
        startActivity(ManageNotificationsActivity.getCallingIntent(this))
    }

    override fun goToMyNotifications() {
        startActivity(MyNotificationsActivity.getCallingIntent(this))
    }

    override fun goToMyNotificationLink(url: String) {
        startActivity(MyNotificationLinkActivity.getCallingIntent(this, url))
    }

    override fun goToMyFavorites() {
        startActivity(MyFavoritesActivity.getCallingIntent(this))
    }

    override fun goToOverlappingAreas(newRide: Ride, overlappingAreas: List<Area>) {
        // The count is always overlappingAreas.size, because it is taken from the same list passed
        // alongside it. An empty list sends 0.
        startActivity(OverlappingAreasActivity.getCallingIntent(this, newRide, overlappingAreas, overlappingAreas.size))
    }

    override fun goToError() {
        startActivity(ErrorActivity.getCallingIntent(this))
    }

    override fun goToTranslucent(action: Int, subtitle: String?, rideId: String?) {
        startActivity(TranslucentActivity.getCallingIntent(this, action, subtitle, rideId))
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Selecting an item only closes the drawer from the start edge and reports the item as
        // handled. The layout must contain drawer_layout, otherwise closeDrawer throws on the
        // missing view.
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    //this method setup navigation options and set adapter to the listView
    protected fun setupNavigationView() {
        // Builds seven sections in display order, and the adapter receives them in exactly this
        // order. For example, help_contact sits at index 4 here.
        val sections = ArrayList<String>()
        sections.add(getString(R.string.my_profile))
        sections.add(getString(R.string.my_rides))
        sections.add(getString(R.string.favorites))
        sections.add(getString(R.string.notifications))
        sections.add(getString(R.string.help_contact))
        sections.add(getString(R.string.imprint))
        sections.add(getString(R.string.legal))


        // Removes the default expand arrow. On the next line lv!! throws if initMenu has not run,
        // whereas the ?. calls around it would just be skipped.
        lv?.setGroupIndicator(null)
        val adapter = NavigatorViewAdapter(this, sections, lv!!)
        lv?.setAdapter(adapter)
    }

    protected fun setupNavigationViewWithPayments() {
        // Same as setupNavigationView but with payments inserted after notifications, eight
        // sections in all. Every later entry shifts by one, so help_contact moves from index 4 to
        // 5, and this list goes to NavigatorViewAdapterWithPayments instead.
        val sections = ArrayList<String>()
        sections.add(getString(R.string.my_profile))
        sections.add(getString(R.string.my_rides))
        sections.add(getString(R.string.favorites))
        sections.add(getString(R.string.notifications))
        sections.add(getString(R.string.payments))
        sections.add(getString(R.string.help_contact))
        sections.add(getString(R.string.imprint))
        sections.add(getString(R.string.legal))


        lv?.setGroupIndicator(null)
        val adapter = NavigatorViewAdapterWithPayments(this, sections, lv!!)
        lv?.setAdapter(adapter)
    }

    override fun showDialogGPS() {
        // The dialog cannot be cancelled by Back or an outside tap, so the user must pick an
        // option. Yes opens the system location settings and No only dismisses; nothing checks
        // afterwards whether location was turned on.
        val builder = AlertDialog.Builder(this, R.style.myDialog)
        builder.setTitle(R.string.location_services_disabled)
        builder.setMessage(R.string.enable_location_services).setCancelable(false).setPositiveButton(R.string.yes) { _, _ ->
            val callGPSSettingIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(callGPSSettingIntent)
        }.setNegativeButton(R.string.no) { dialog, _ -> dialog.cancel() }
        val dialog = builder.create()
        dialog.show()
        // AlertDialog creates its buttons only when shown, so getButton must come after show().
        // Called earlier, it returns null and setTextColor would throw.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.alert_color_negative))
    }


    /**
     * Maps known error keys to localized text; any other non-null string is shown verbatim, and
     * null falls back to the generic "something went wrong" message. The first three keys show a
     * snackbar on getActivityView() rather than a toast, so getActivityView() must already be usable when
     * they arrive.
     */
    override fun showToast(msg: String?) {
        if (msg != null){
            when(msg){
                "AUTHENTICATION_ERROR" -> {
                    Snackbar.make(getActivityView(), getString(R.string.authentication_error), Snackbar.LENGTH_LONG).show()
                    return
                }
                "INVALID_FIELD" -> {
                    Snackbar.make(getActivityView(), getString(R.string.invalid_fields), Snackbar.LENGTH_LONG).show()
                    return
                }
                "PAYMENT_UNSUCCESSFUL" -> {
                    Snackbar.make(getActivityView(), getString(R.string.payment_unsuccessful_try_again), Snackbar.LENGTH_LONG).show()
                    return
                }
                "USERNAME_INVALID" -> {
                    // USERNAME_INVALID and PASSWORD_INVALID map to the same combined message, so
                    // the text never says which of the two failed.
                    Toast.makeText(this, getString(R.string.invalid_username_password), Toast.LENGTH_LONG).show()
                    return
                }
                "PASSWORD_INVALID" -> {
                    Toast.makeText(this, getString(R.string.invalid_username_password), Toast.LENGTH_LONG).show()
                    return
                }
                "AGE_NOT_ENOUGHT" -> {
                    // The key is matched with exactly this spelling, so the sender must use the
                    // same string for the age message to appear.
                    Toast.makeText(this, getString(R.string.error_api_117), Toast.LENGTH_LONG).show()
                    return
                }
                "PASSWORDS_NOT_MATCH" -> {
                    Toast.makeText(this, getString(R.string.passwords_do_not_match), Toast.LENGTH_LONG).show()
                    return
                }
                "ERROR_NETWORK" -> {
                    Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_LONG).show()
                    return
                }
                else -> {
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()

                }
            }
        } else{
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Same key mapping as showToast, but every case uses a snackbar on getActivityView(). This list
     * also handles EMAIL_NOT_VALID and UPDATE_NOTIFICATIONS_SETTINGS_SUCCESSFULLY, which showToast
     * passes through as raw text.
     */
    override fun showSnackbar(msg: String?) {
        if (msg != null){
            when(msg){
                "AUTHENTICATION_ERROR" -> {
                    Snackbar.make(getActivityView(), getString(R.string.authentication_error), Snackbar.LENGTH_LONG).show()
                    return
                }
                "INVALID_FIELD" -> {
                    Snackbar.make(getActivityView(), getString(R.string.invalid_fields), Snackbar.LENGTH_LONG).show()
                    return
                }
                "PAYMENT_UNSUCCESSFUL" -> {
                    Snackbar.make(getActivityView(), getString(R.string.payment_unsuccessful_try_again), Snackbar.LENGTH_LONG).show()
                    return
                }
                "EMAIL_NOT_VALID" -> {
                    Snackbar.make(getActivityView(), getString(R.string.email_not_valid), Snackbar.LENGTH_LONG).show()
                    return
                }
                "USERNAME_INVALID" -> {
                    Snackbar.make(getActivityView(), getString(R.string.invalid_username_password), Snackbar.LENGTH_LONG).show()
                    return
                }
                "PASSWORD_INVALID" -> {
                    Snackbar.make(getActivityView(), getString(R.string.invalid_username_password), Snackbar.LENGTH_LONG).show()
                    return
                }
                "UPDATE_NOTIFICATIONS_SETTINGS_SUCCESSFULLY" -> {
                    Snackbar.make(getActivityView(), getString(R.string.notification_management_confirm), Snackbar.LENGTH_LONG).show()
                    return
                }
                "PASSWORDS_NOT_MATCH" ->{
                    Snackbar.make(getActivityView(), getString(R.string.passwords_do_not_match), Snackbar.LENGTH_LONG).show()
                    return
                }
                "AGE_NOT_ENOUGHT" -> {
                    Snackbar.make(getActivityView(), getString(R.string.error_api_117), Snackbar.LENGTH_LONG).show()
                    return
                }
                "ERROR_NETWORK" -> {
                    // The network error stays on screen until dismissed or until Retry is pressed.
                    // Retry calls goToLoading, which starts LoadingActivity on top of the current
                    // screen.
                    Snackbar.make(getActivityView(), getString(R.string.error_network), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.retry))
                    { goToLoading() }.show()
                    return
                }
                else -> {
                    // An unknown non-null key is shown verbatim on the snackbar. For example,
                    // "ABC" appears as ABC.
                    Snackbar.make(getActivityView(), msg, Snackbar.LENGTH_LONG).show()
                }
            }
        } else{
            Snackbar.make(getActivityView(), getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG).show()

        }
    }

    /**
     * Writes visibility only when it differs from the current value, and returns the same view so
     * calls can be chained.
     */
    override fun View.show(): View {
        if (visibility != View.VISIBLE)
            visibility = View.VISIBLE
        return this
    }

    /**
     * GONE also removes the view from layout. invisible below uses INVISIBLE, which hides the view
     * but keeps its space.
     */
    override fun View.hide(): View {
        if (visibility != View.GONE)
            visibility = View.GONE
        return this
    }

    /**
     * The same calls with the view as argument, the form most screens use. They compile to the
     * same JVM signature as the extensions, hence the other JVM names.
     */
    @JvmName("showView")
    fun show(view: View) = view.show()

    @JvmName("hideView")
    fun hide(view: View) = view.hide()

    override fun View.invisible(): View {
        if (visibility != View.INVISIBLE)
            visibility = View.INVISIBLE
        return this
    }

    /**
     * Capitalizes only the first character, using titlecase in the default locale, and leaves the
     * rest as it is. For example, "élan" becomes "Élan", "Abc" is unchanged and "" is returned
     * unchanged.
     */
    fun String.capFirstChar(): String {
        var str = this
        if (str.length > 0) {
            val first = if (str[0].isLowerCase()) str[0].titlecase(Locale.getDefault()) else str[0].toString()
            str = StringBuilder().append(first).append(str.substring(1)).toString()
        }
        return str
    }

    /**
     * API 24 (N) and later pass FROM_HTML_MODE_LEGACY. Older devices use the one-argument form,
     * which is later deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun String.toSpanned(): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(this)
    }

    /**
     * Plain-call form of toSpanned, given its own JVM name so it does not clash with the
     * extension's signature.
     */
    @JvmName("toSpannedText")
    fun toSpanned(text: String) = text.toSpanned()

    /**
     * Resolves the color through Config.context rather than this activity, so Config.context must
     * already be set or the !! throws.
     */
    fun TextView.textColor(resId: Int) {
        setTextColor(ContextCompat.getColor(Config.context!!, resId))
    }

    /**
     * A null typeface keeps the view's default family and only applies the bold style.
     */
    fun  TextView.textBold(){
        setTypeface(null, Typeface.BOLD)
    }

    fun ImageView.setImageAndColor(resId: Int, colorId: Int) {
        // Also needs Config.context to be set. DrawableManagement receives this view, the drawable
        // ID and the color ID.
        DrawableManagement.setImageDrawable(Config.context!!, this, resId, colorId)
    }

    override fun showNewVersionMandatory() {
        // This dialog puts the store link on the positive button and Accept on the negative one,
        // which just closes it. showNewVersionAvailable below swaps the two roles.
        AlertDialog.Builder(this, R.style.myDialog)
                .setMessage(getString(R.string.error_api_144))
                .setPositiveButton(getString(R.string.go_to_google_play)
                ) { _, _ -> goToGooglePlay() }.setNegativeButton(getString(R.string.accept), null).create().show()
    }

    override fun showNewVersionAvailable() {
        // Uses the framework android.app.AlertDialog instead of the AppCompat builder used
        // elsewhere in this class, with the same style resource.
        android.app.AlertDialog.Builder(this, R.style.myDialog)
                .setMessage(getString(R.string.new_version_available))
                .setNegativeButton(getString(R.string.go_to_google_play)
                ) { _, _ -> goToGooglePlay() }.setPositiveButton(getString(R.string.accept), null).create().show()
    }

    override fun goToGooglePlay() {
        val appPackageName = packageName
        // Tries the store app's market scheme first. If no activity can handle it, the
        // ActivityNotFoundException leads to the Google Play web URL for the same package name.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")))
        }

    }
}
