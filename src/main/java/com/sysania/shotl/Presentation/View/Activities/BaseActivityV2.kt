/*
 * Serves as the shared base for the app's screens: it implements every IBase navigation call as a
 * startActivity to another screen, and also provides the toolbar menu, the drawer list, location
 * updates and user messages. Location data flows from MyLocationProvider into handleNewLocation,
 * which stores each non-null fix in the shared Singleton. Subclasses must call a few things in
 * order. They must assign `view` before any Snackbar branch of the message methods runs. They must
 * call initMenu before either setupNavigationView method. They must call initMyLocationProvider
 * before starting or stopping updates, or the `?.` calls make those do nothing.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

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

abstract class BaseActivityV2 : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, IBase, MyLocationProvider.LocationCallback {

    private val TAG = "BaseActivity"


    /**
     * Anchor for every Snackbar in showToast and showSnackbar. It is lateinit, so a subclass must
     * assign it before those methods reach a Snackbar branch, or reading it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var view: View

    /**
     * Expandable list inside the drawer; it stays null until initMenu finds it in the layout.
     */
    var lv: ExpandableListView? = null
    /**
     * Stays null until initMyLocationProvider runs, so start and stop before that only log.
     */
    private var myLocationProvider: MyLocationProvider? = null
    /**
     * Process-wide holder where the latest location is written, so screens that read it see the
     * last fix from any activity.
     */
    private val singleton: Singleton = Singleton.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NOSENSOR ignores the physical orientation sensor, so turning the device does not rotate
        // this screen.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
    }


    // NAVIGATION BAR
    //-------------------------------------------------------------

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        // Returning true is what makes the inflated menu appear.
        return true
    }

    /**
     * Each of the four known items opens an information screen and returns true to consume the
     * event. Any other id, such as the up button, falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_terms -> {
                goToTermsAndConditions()
                true
            }
            R.id.action_policy -> {
                goToPrivacyPolicy()
                true
            }
            R.id.action_imprint -> {
                goToImprint()
                true
            }
            R.id.action_acknoledgments -> {
                goToAcknowledgments()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    protected fun initMenu() {
        // The non-null `as` cast throws if the layout has no view with this id or it is not an
        // ExpandableListView.
        lv = findViewById<View>(R.id.list_view_inside_nav) as ExpandableListView
    }

    //-------------------------------------------------------------

    // LOCATION SYSTEM
    //-------------------------------------------------------------

    protected fun initMyLocationProvider() {
        // Passes this activity as both the context and the callback, so fixes and signal warnings
        // come back to handleNewLocation, lowSignalGPS and noSignalGPS.
        myLocationProvider = MyLocationProvider(this, this)
    }

    protected fun startLocationUpdates() {
        Log.d(TAG, "[LOCATION_SYSTEM] start Location Updates")
        // Starting updates is left to the subclass's lifecycle, paired with stopLocationUpdates.
        myLocationProvider?.connect()
    }

    protected fun stopLocationUpdates() {
        Log.d(TAG, "[LOCATION_SYSTEM] stop Location Updates")
        myLocationProvider?.disconnect()
    }

    /**
     * Null fixes are dropped silently. Each real fix is wrapped in a ShotlLocation and replaces
     * the previous value in the Singleton.
     */
    override fun handleNewLocation(location: Location?) {
        location?.let {
            Log.d(TAG, "[LOCATION_SYSTEM] Location Updated")
            singleton.setCurrentLocation(ShotlLocation(location))
        }
    }


    /**
     * Here it only logs; subclasses override this and noSignalGPS to react to weak or lost GPS.
     */
    override fun lowSignalGPS() {
        Log.d(TAG, "[LOCATION_SYSTEM] lowSignalGPS Base activity")
    }

    override fun noSignalGPS() {
        Log.d(TAG, "[LOCATION_SYSTEM] No Signal GPS Base activity")
    }


    //-------------------------------------------------------------

    // NAVIGATION
    //-------------------------------------------------------------

    override fun goToLoading() = startActivity(LoadingActivity.getCallingIntent(this))

    /**
     * Config.APP picks the launch screen: exactly "Move Shuttle" opens LaunchXShuttleActivity, and
     * any other value opens LaunchActivity.
     */
    override fun goToLaunch() =
        if (Config.APP == "Move Shuttle")
            startActivity(LaunchXShuttleActivity.getCallingIntent(this))
        else
            startActivity(LaunchActivity.getCallingIntent(this))

    /**
     * Clears what DependencyProvider holds before the login screen opens, so nothing built for the
     * previous session is handed to the next one.
     */
    override fun goToLogin() {
        DependencyProvider.removeDependencies()
        startActivity(LoginActivity.getCallingIntent(this))
    }


    override fun goToForgotPassword() = startActivity(ForgotPasswordActivity.getCallingIntent(this))

    override fun goToInsertCode(validationToken: String, username: String) = startActivity(InsertCodeActivity.getCallingIntent(this, validationToken, username))

    override fun goToResetPassword(validationToken: String) = startActivity(ResetPasswordActivity.getCallingIntent(this, validationToken))

    override fun goToNewTermsAndConditions() = startActivity(NewTermsAndConditionsActivity.getCallingIntent(this))

    override fun goToRegister() = startActivity(RegisterActivity.getCallingIntent(this))

    override fun goToAcceptTermsAndConditions() = startActivity(AcceptTermsAndConditionsActivity.getCallingIntent(this))

    override fun goToMain() = startActivity(MapServiceActivity.getCallingIntent(this))

    override fun goToAddressSearcher(currentLocation: ShotlLocation) = startActivity(AddressSearcherActivity.getCallingIntent(this, currentLocation))

    override fun goToAddFavorite(currentLocation: ShotlLocation?, initFlow: String) = startActivity(AddFavoriteActivity.getCallingIntent(this, currentLocation, initFlow))

    override fun goToMapFavorite(currentLocation: ShotlLocation?, initFlow: String) = startActivity(MapFavoriteActivity.getCallingIntent(this, currentLocation, initFlow))

    override fun goToSummaryFavorite(favoritePlace: Place?, currentLocation: ShotlLocation?, from: String, initFlow: String) = startActivity(SummaryFavoriteActivity.getCallingIntent(this, favoritePlace, currentLocation, from, initFlow))

    override fun goToProfile() = startActivity(ProfileActivity.getCallingIntent(this))

    override fun goToChangePassword() = startActivity(ChangePasswordActivity.getCallingIntent(this))

    override fun goToMyRides() = startActivity(MyRidesActivity.getCallingIntent(this))

    override fun goToContactUs(currentLocation: ShotlLocation?) = startActivity(ContactUsActivity.getCallingIntent(this, currentLocation))

    override fun goToContactInfoUrl(url: String) = startActivity(ContactInfoUrlActivity.getCallingIntent(this, url))

    override fun goToImprint() = startActivity(ImprintActivity.getCallingIntent(this))

    override fun goToLegal() = startActivity(LegalActivity.getCallingIntent(this))

    override fun goToLegalDocuments() = startActivity(LegalDocumentsActivity.getCallingIntent(this))

    override fun goToTermsAndConditions() = startActivity(TermsAndConditionsActivity.getCallingIntent(this))

    override fun goToPrivacyPolicy() = startActivity(PrivacyPolicyActivity.getCallingIntent(this))

    override fun goToAcknowledgments() = startActivity(AcknowledgmentsActivity.getCallingIntent(this))

    override fun goToLocalDocuments(document: String) = startActivity(LocalDocumentsActivity.getCallingIntent(this, document))

    override fun goToChooseRide(newRide: Ride) = startActivity(ChooseRideActivity.getCallingIntent(this, newRide))

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if a ChooseRideActivity is already in the task, every activity
     * above it is finished. The intent then reaches that instance or a fresh one in its place,
     * instead of stacking another copy.
     */
    override fun goToChooseRideClearStack(newRide: Ride) {
        val intent = ChooseRideActivity.getCallingIntent(this, newRide)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun goToAddPrebooking(rideN: Int, ride: Ride, shoppingCartScheduleRides: ShoppingCartScheduleRides?) = startActivity(AddPrebookingActivity.getCallingIntent(this, rideN, ride, shoppingCartScheduleRides))

    override fun goToRequestPrebookings(ride: Ride, shoppingCartScheduleRides: ShoppingCartScheduleRides?) = startActivity(RequestPrebookingsActivity.getCallingIntent(this, ride, shoppingCartScheduleRides))

    override fun goToConfirmPrebooking(ride: Ride, shoppingCartScheduleRides: ShoppingCartScheduleRides) = startActivity(ConfirmPrebookingActivity.getCallingIntent(this, ride, shoppingCartScheduleRides))

    override fun goToRequestedRide(requestedRide: Ride, paymentMethodId: String?) = startActivity(RequestedRideActivity.getCallingIntent(this, requestedRide, paymentMethodId))

    override fun goToBookedRide(currentRide: Ride) = startActivity(BookedRideActivity.getCallingIntent(this, currentRide))

    override fun goToConfirmedRide(currentRide: Ride) = startActivity(ConfirmedRideActivity.getCallingIntent(this, currentRide))

    override fun goToSurvey(typeform: String, rideId: String) = startActivity(SurveyActivity.getCallingIntent(this, typeform, rideId))

    override fun goToReasonCancel(rideId: String) = startActivity(ReasonCancelActivity.getCallingIntent(this, rideId))

    override fun goToConfirmedCanceledReason() = startActivity(ConfirmedCanceledReasonActivity.getCallingIntent(this))

    /**
     * Both goToMyCards overloads start the cards screen for a result: the screens that wait for a
     * card read "CARD_ID" from it under MyCardsActivity.MYCARDS_CODE.
     */
    override fun goToMyCards(from: String) {
        startActivityForResult(MyCardsActivity.getCallingIntent(this, from), MyCardsActivity.MYCARDS_CODE)
    }

    /**
     * The ride form is asked for from a fragment (the current rides page), which waits for the
     * card itself: the fragment on screen starts the cards screen so the result comes back to it.
     */
    override fun goToMyCards(from: String, ride: Ride) {
        val intent = MyCardsActivity.getCallingIntent(this, from, ride)
        // lastOrNull picks the last resumed fragment in the manager's list. When none is resumed,
        // or there are no fragments, the elvis branch starts the screen from the activity, so the
        // result arrives in the activity's onActivityResult instead.
        supportFragmentManager.fragments.lastOrNull { it.isResumed }?.startActivityForResult(intent, MyCardsActivity.MYCARDS_CODE)
            ?: startActivityForResult(intent, MyCardsActivity.MYCARDS_CODE)
    }

    override fun goToNotifications() = startActivity(NotificationsActivity.getCallingIntent(this))

    override fun goToManageNotifications() = startActivity(ManageNotificationsActivity.getCallingIntent(this))

    override fun goToMyNotifications() = startActivity(MyNotificationsActivity.getCallingIntent(this))

    override fun goToMyNotificationLink(url: String) = startActivity(MyNotificationLinkActivity.getCallingIntent(this, url))

    override fun goToMyFavorites() = startActivity(MyFavoritesActivity.getCallingIntent(this))

    /**
     * The list's size is passed alongside the list itself. For example, two overlapping areas give
     * the list plus the count 2.
     */
    override fun goToOverlappingAreas(newRide: Ride, overlappingAreas: List<Area>) = startActivity(OverlappingAreasActivity.getCallingIntent(this, newRide, overlappingAreas, overlappingAreas.size))

    // ERROR
    override fun goToError() = startActivity(ErrorActivity.getCallingIntent(this))
    //-------------------------------------------------------------
    override fun goToTranslucent(action: Int, subtitle: String?, rideId: String?) = startActivity(TranslucentActivity.getCallingIntent(this, action, subtitle, rideId))


    // NAVIGATION VIEW
    //-------------------------------------------------------------

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The layout must contain drawer_layout, or the call on the null result throws. Every item
        // only closes the drawer from the start edge; returning true marks the item as selected.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)

        return true
    }

    protected fun setupNavigationView() {

        // Titles come from string resources at call time, so they follow the current locale. The
        // payments variant below inserts one extra entry after notifications, which shifts help,
        // imprint and legal down one position.
        val list: MutableList<String> = ArrayList()
        list.add(getString(R.string.my_profile))
        list.add(getString(R.string.my_rides))
        list.add(getString(R.string.favorites))
        list.add(getString(R.string.notifications))
        list.add(getString(R.string.help_contact))
        list.add(getString(R.string.imprint))
        list.add(getString(R.string.legal))

        // A null group indicator removes the default expand arrow from each group row.
        lv?.setGroupIndicator(null)
        // lv!! throws NullPointerException if initMenu has not run first.
        val adapter = NavigatorViewAdapter(this, list, lv!!)
        lv?.setAdapter(adapter)
    }

    protected fun setupNavigationViewWithPayments() {

        val list: MutableList<String> = ArrayList()
        list.add(getString(R.string.my_profile))
        list.add(getString(R.string.my_rides))
        list.add(getString(R.string.favorites))
        list.add(getString(R.string.notifications))
        list.add(getString(R.string.payments))
        list.add(getString(R.string.help_contact))
        list.add(getString(R.string.imprint))
        list.add(getString(R.string.legal))

        lv?.setGroupIndicator(null)
        val adapter = NavigatorViewAdapterWithPayments(this, list, lv!!)
        lv?.setAdapter(adapter)
    }
    //-------------------------------------------------------------

    // MESSAGES
    // -------------------------------------------------------------

    override fun showDialogGPS() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.myDialog)
        builder.setTitle(getString(R.string.location_services_disabled))
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it. "Yes" opens
        // the system location settings, and "No" cancels the dialog.
        builder.setMessage(getString(R.string.enable_location_services))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes)) { dialog, id -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                .setNegativeButton(getString(R.string.no)) { dialog, id -> dialog.cancel() }
        val alert: AlertDialog = builder.create()
        alert.show()

        // The colour is set after show() because an AlertDialog creates its buttons only when
        // shown; before that getButton returns null.
        val colorNegative = ContextCompat.getColor(this, R.color.alert_color_negative)
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorNegative)

    }

    /**
     * Maps known message codes to localized text and shows any other non-null string as it is; a
     * null message shows the generic error. Despite the name, the first three codes show a
     * Snackbar on `view`, while the rest use a long Toast. For example, "PASSWORD_INVALID" shows
     * the invalid username/password toast, and "Saved" shows "Saved" itself.
     */
    override fun showToast(msg: String?) {
        msg?.let {
            when (msg) {
                "AUTHENTICATION_ERROR" -> Snackbar.make(view, getString(R.string.authentication_error), Snackbar.LENGTH_LONG).show()
                "INVALID_FIELD" -> Snackbar.make(view, getString(R.string.invalid_fields), Snackbar.LENGTH_LONG).show()
                "PAYMENT_UNSUCCESSFUL" -> Snackbar.make(view, getString(R.string.payment_unsuccessful_try_again), Snackbar.LENGTH_LONG).show()
                "USERNAME_INVALID" -> Toast.makeText(this, getString(R.string.invalid_username_password), Toast.LENGTH_LONG).show()
                "PASSWORD_INVALID" -> Toast.makeText(this, getString(R.string.invalid_username_password), Toast.LENGTH_LONG).show()
                "AGE_NOT_ENOUGHT" -> Toast.makeText(this, getString(R.string.error_api_117), Toast.LENGTH_LONG).show()
                "ERROR_NETWORK" -> Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_LONG).show()
                else -> Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            }
        } ?: Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()

    }

    /**
     * Same code-to-text mapping as showToast, but every case is a Snackbar on `view`, and it
     * covers more codes, such as email, password mismatch and notification settings. A null
     * message shows the generic error.
     */
    override fun showSnackbar(msg: String?) {
        msg?.let {
            when (msg) {
                "AUTHENTICATION_ERROR" -> Snackbar.make(view, getString(R.string.authentication_error), Snackbar.LENGTH_LONG).show()
                "INVALID_FIELD" -> Snackbar.make(view, getString(R.string.invalid_fields), Snackbar.LENGTH_LONG).show()
                "PAYMENT_UNSUCCESSFUL" -> Snackbar.make(view, getString(R.string.payment_unsuccessful_try_again), Snackbar.LENGTH_LONG).show()
                "EMAIL_NOT_VALID" -> Snackbar.make(view, getString(R.string.email_not_valid), Snackbar.LENGTH_LONG).show()
                "USERNAME_INVALID" -> Snackbar.make(view, getString(R.string.invalid_username_password), Snackbar.LENGTH_LONG).show()
                "PASSWORD_INVALID" -> Snackbar.make(view, getString(R.string.invalid_username_password), Snackbar.LENGTH_LONG).show()
                "UPDATE_NOTIFICATIONS_SETTINGS_SUCCESSFULLY" -> Snackbar.make(view, getString(R.string.notification_management_confirm), Snackbar.LENGTH_LONG).show()
                "PASSWORDS_NOT_MATCH" -> Snackbar.make(view, getString(R.string.passwords_do_not_match), Snackbar.LENGTH_LONG).show()
                "AGE_NOT_ENOUGHT" -> Snackbar.make(view, getString(R.string.error_api_117), Snackbar.LENGTH_LONG).show()
                "ERROR_NETWORK" -> {
                    // LENGTH_INDEFINITE keeps the bar up until the user taps retry, which reopens
                    // the loading screen, or it is otherwise dismissed.
                    val snackbar = Snackbar.make(view, getString(R.string.error_network), Snackbar.LENGTH_INDEFINITE)
                    snackbar.setAction(getString(R.string.retry)) { goToLoading() }
                    snackbar.show()
                }
                else -> Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show()
            }
        } ?: Snackbar.make(view, getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG).show()

    }


    //-------------------------------------------------------------

    // EXTENSIONS
    //-------------------------------------------------------------

    override fun View.show(): View {
        // Visibility is written only when it differs, and the receiver is returned so calls can be
        // chained.
        if (visibility != android.view.View.VISIBLE) {
            visibility = android.view.View.VISIBLE
        }
        return this
    }

    override fun View.hide(): View {
        // GONE removes the view from layout, unlike invisible below, which keeps its space.
        if (visibility != android.view.View.GONE) {
            visibility = android.view.View.GONE
        }
        return this
    }

    override fun View.invisible(): View {
        // INVISIBLE hides the view but keeps the space it takes in the layout.
        if (visibility != android.view.View.INVISIBLE) {
            visibility = android.view.View.INVISIBLE
        }
        return this
    }

    /**
     * An empty string comes back unchanged. Otherwise only a lowercase first character is
     * title-cased using the default locale. For example, "ride" gives "Ride", while "Ride" and
     * "1st" stay as they are.
     */
    fun String.capFirstChar(): String = if (isNotEmpty()) replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } else this

    /**
     * On API 24 and above, FROM_HTML_MODE_LEGACY is used; older versions take the one-argument
     * overload, whose deprecation warning this annotation silences.
     */
    @Suppress("DEPRECATION")
    override fun String.toSpanned() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(this)
        }

    fun TextView.textColor(@ColorRes resId: Int) {
        // The colour is resolved through Config.context rather than this activity, and `!!` throws
        // if that context is null.
        setTextColor(ContextCompat.getColor(Config.context!!, resId))
    }

    fun TextView.textBold() {
        // A null typeface keeps the view's default family and only applies the bold style.
        setTypeface(null, Typeface.BOLD)
    }


    //-------------------------------------------------------------

    // Another JVM name: the extension below compiles to the same signature.
    @JvmName("setImageViewAndColor")
    fun setImageAndColor(imageView: ImageView, @DrawableRes resId: Int, @ColorRes colorId: Int) = imageView.setImageAndColor(resId, colorId)

    /**
     * Delegates to DrawableManagement with Config.context, whose `!!` throws when it is null. The
     * wrapper above calls this extension with the image view as receiver.
     */
    fun ImageView.setImageAndColor(@DrawableRes resId: Int, @ColorRes colorId: Int) {
        DrawableManagement.setImageDrawable(Config.context!!, this, resId, colorId)
    }

    /**
     * The store button opens the store listing through goToGooglePlay. "Accept" has a null
     * listener, so it only dismisses the dialog.
     */
    override fun showNewVersionMandatory() {
        val builder = AlertDialog.Builder(this, R.style.myDialog)
        builder.setMessage(getString(R.string.error_api_144))
                .setPositiveButton(getString(R.string.go_to_google_play)) { _, _ -> goToGooglePlay() }
                .setNegativeButton(getString(R.string.accept), null)
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    override fun showNewVersionAvailable() {
        // Uses the framework android.app.AlertDialog rather than the AppCompat one above. Here the
        // store button is the negative button and "Accept", which only dismisses, is the positive
        // one.
        val builder = android.app.AlertDialog.Builder(this, R.style.myDialog)
        builder.setMessage(getString(R.string.new_version_available))
                .setNegativeButton(getString(R.string.go_to_google_play)) { _, _ -> goToGooglePlay() }
                .setPositiveButton(getString(R.string.accept), null)
        val alert = builder.create()
        alert.show()
    }

    override fun goToGooglePlay() {
        // The package name of the running app identifies its own store listing in both URIs below.
        val appPackageName = packageName
        try {
            // The market scheme opens the store app directly. If no activity handles it,
            // ActivityNotFoundException is caught and the same listing is opened as a web page
            // instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")))
        }

    }

}
