/*
 * Shared screen services that many presenters receive through attachView: View visibility
 * extensions, snackbar and toast messages, String-to-Spanned conversion, and one navigation method
 * per destination screen. Each goTo method carries the data its target needs, such as a Ride, a
 * location, a token or a shopping cart.
 */
package com.sysania.shotl.Presentation.Contracts

import android.text.Spanned
import android.view.View

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides

interface IBase {
    /**
     * Member extensions, so they can only be called where an IBase is in scope as a receiver; each
     * returns the View, which allows chained calls.
     */
    fun View.show(): View
    fun View.hide(): View
    fun View.invisible(): View
    fun showSnackbar(msg: String?)
    fun String.toSpanned(): Spanned
    fun showToast(msg : String?)

    fun goToMain()
    fun goToLoading()
    fun goToLaunch()
    fun goToSurvey(typeForm : String, rideId: String)
    fun goToLogin()
    fun goToRegister()
    fun goToTermsAndConditions()
    fun goToNewTermsAndConditions()
    fun goToAcceptTermsAndConditions()
    fun goToMyRides()
    fun goToBookedRide(rideFromList: Ride)
    fun goToConfirmedRide(rideFromList : Ride)
    fun goToMyNotifications()
    fun goToLegal()
    fun goToMyNotificationLink(link : String)
    fun goToReasonCancel(rideId : String)
    /**
     * subtitle defaults to null but rideId after it has no default, so a caller that omits
     * subtitle must pass rideId by name.
     */
    fun goToTranslucent(action : Int, subtitle : String? = null, rideId : String?)
    fun goToNotifications()
    fun showDialogGPS()
    fun goToContactInfoUrl(url : String)

    /**
     * Overloaded: one variant also carries the Ride, the other only the from string.
     */
    fun goToMyCards(from: String, ride: Ride)
    fun goToMyCards(from: String)
    fun goToMyFavorites()
    fun goToMapFavorite(currentLocation : ShotlLocation?, initFlow : String)
    fun goToAddFavorite(currentLocation: ShotlLocation?, initFlow : String)
    fun goToSummaryFavorite(favoritePlace : Place?, currentLocation: ShotlLocation?, from : String, initFlow : String)
    fun goToChooseRide(request: Ride)
    fun goToRequestedRide(rideFromList: Ride, paymentMethodId : String?)
    fun goToChooseRideClearStack(request: Ride)
    fun goToOverlappingAreas(ride : Ride, areas : List<Area>)
    fun showNewVersionAvailable()
    fun showNewVersionMandatory()
    fun goToLegalDocuments()
    fun goToImprint()
    fun goToPrivacyPolicy()
    fun goToAcknowledgments()
    fun goToGooglePlay()
    fun goToConfirmedCanceledReason()
    fun goToForgotPassword()
    fun goToInsertCode(token : String, username : String)
    fun goToResetPassword(token : String)
    fun goToChangePassword()
    fun goToProfile()
    fun goToManageNotifications()
    fun goToLocalDocuments(document : String)
    fun goToContactUs(currentLocation : ShotlLocation?)
    /**
     * Unlike the favorite and contact navigations, this one requires a non-null location.
     */
    fun goToAddressSearcher(currentLocation : ShotlLocation)
    fun goToRequestPrebookings(ride: Ride, shoppingCartScheduleRidesFromIntent: ShoppingCartScheduleRides?)
    fun goToAddPrebooking(rideNumber : Int, ride: Ride, shoppingCartScheduleRidesFromIntent: ShoppingCartScheduleRides?)
    /**
     * The shopping cart is non-null here, whereas the request and add prebooking navigations
     * accept null.
     */
    fun goToConfirmPrebooking(ride: Ride, shoppingCartScheduleRidesFromIntent: ShoppingCartScheduleRides)
    fun goToError()
}
