/*
 * Presents the ride-choosing screen: it keeps the ride being built inside the create-ride use
 * case, answers the view's questions about what the ride's area allows, and starts ride-now,
 * availability and active-ride requests whose results come back through the callback interfaces it
 * implements. Screen output goes to two nullable targets, `view` and `base`, which `attachView`
 * sets and `detachView` clears. Every call on them is a safe call, so callbacks that arrive after
 * detach do nothing. An invalid session triggers a re-login, and one of three flags decides which
 * request `onLoginSuccess` repeats. An active ride is followed by a status call, then a
 * walking-directions call, then navigation to the confirmed-ride screen.
 */
package com.sysania.shotl.Presentation.Presenter

import android.content.Context

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.gmaps.responses.getDirections.ResponseGetDirections
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.api.shotl.responses.ServiceAvailability.ResponseServiceAvailability
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Price
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlRoute
import com.sysania.domain.mappers.RideMapper
import com.sysania.domain.mappers.UserMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IChooseRide
import com.sysania.usecases.rides.CallbackCurrentRide
import com.sysania.usecases.rides.CallbackRideNow
import com.sysania.usecases.rides.CreateRideUseCase
import com.sysania.usecases.rides.CurrentRideUseCase
import com.sysania.usecases.rides.ICreateRideUseCase
import com.sysania.usecases.rides.ICurrentRideUseCase
import com.sysania.usecases.rides.IRideNowUseCase
import com.sysania.usecases.rides.RideNowUseCase
import com.sysania.usecases.user_profile.CallbackProfile
import com.sysania.usecases.user_profile.IProfileUseCase
import com.sysania.usecases.user_profile.ProfileUseCase
import com.sysania.usecases.user_profile.UCLogin
import com.sysania.utils.Constants
import com.sysania.utils.Log

class ChooseRidePresenter : IChooseRide.Presenter,
                            CallbackCurrentRide.CheckRideActive, ShotlCallbacks.Login, ShotlCallbacks.CheckServiceAvailability, ShotlCallbacks.Rides.GetRideStatus, ShotlCallbacks.GMaps.GetDirectionsWalking, CallbackRideNow.New, CallbackProfile {

    /**
     * Tag passed to `Log.e` in the walking-directions handler.
     */
    private val TAG = ChooseRidePresenter::class.java.simpleName

    /**
     * Both `base` and `view` stay null until `attachView` runs and become null again after
     * `detachView`.
     */
    private var base: IBase? = null
    private var view: IChooseRide.View? = null

    private val ucRideNow: IRideNowUseCase
    private val ucCreateRide: ICreateRideUseCase
    private val ucCurrentRide: ICurrentRideUseCase
    private val ucProfile: IProfileUseCase

    /**
     * Card chosen in `rideNow`, kept so that `rideNowRequested` can pass it on after the
     * asynchronous request finishes.
     */
    private var cardId: String? = null

    /**
     * Retry flags: `rideNow`, `checkRideAvailabilityToInitPaymentFlow` and `thereIsARideActive`
     * each set exactly one of these to true and the others to false. `onLoginSuccess` reads them
     * in declaration order and does not reset them, so the last operation started is the one
     * repeated after any later re-login.
     */
    private var tryToRideNowForInvalidSession: Boolean = false
    private var tryToCheckServiceAvailabilityForInvalidSession: Boolean = false
    private var tryToGetServiceStatusForInvalidSession: Boolean = false

    /**
     * The ride-now, current-ride and profile use cases receive this presenter so they can call
     * back into it; the create-ride use case only holds the ride draft.
     */
    init {
        ucRideNow = RideNowUseCase(this)
        ucCreateRide = CreateRideUseCase()
        ucCurrentRide = CurrentRideUseCase(this)
        ucProfile = ProfileUseCase(this)
    }

    override fun attachView(base: IBase, view: IChooseRide.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    /**
     * Replaces the draft ride that every getter and update method below reads from
     * `ucCreateRide.newRide`.
     */
    override fun saveNewRideFromIntent(newRideFromIntent: Ride) {
        ucCreateRide.newRide = newRideFromIntent
    }

    /**
     * Returns false when the ride has no area or the area has no config; it returns true only when
     * the flag is set.
     */
    override fun isScheduleEnabled(): Boolean {
        ucCreateRide.newRide.area?.config?.let {
            if (it.scheduleRideEnabled) {
                return true
            }
        }

        return false
    }

    override fun isRideNowEnabled(): Boolean {
        ucCreateRide.newRide.area?.config?.let {
            if (it.rideNowEnabled) {
                return true
            }
        }

        return false
    }

    /**
     * Shows the progress bar first; it is hidden later by a callback. The request reads the
     * current draft, so any wheelchair, passenger or pay-later updates must be made before this
     * call.
     */
    override fun rideNow(cardId: String?) {

        view?.showProgressBar()

        this.cardId = cardId

        tryToRideNowForInvalidSession = true
        tryToCheckServiceAvailabilityForInvalidSession = false
        tryToGetServiceStatusForInvalidSession = false

        ucRideNow.setRideToRequest(ucCreateRide.newRide)
        ucRideNow.rideNow()
    }

    /**
     * Called when the ride-now request succeeds, and forwards the `cardId` saved by the most
     * recent `rideNow` call.
     */
    override fun rideNowRequested() {
        base?.goToRequestedRide(ucRideNow.getRideRequested(), cardId)
    }

    override fun showShotlNotPossibleServiceUnavailable(msg: String?) {
        view?.showShotlNotPossibleRideUnavailable(msg)
    }

    override fun showServiceAlreadyInProgress() {
        view?.showRideAlreadyInProgress()
    }

    override fun showShotlNotPossibleOutOfSchedule(msg: String?) {
        view?.showShotlNotPossibleOutOfSchedule(msg)
    }

    override fun showShotlNotPossible(msg: String?) {
        view?.showShotlNotPossible(msg)
    }

    /**
     * Example with the area allowing wheelchairs: if the draft has wheelchair off but the profile
     * has it on, the toggle is shown activated. Example with the area not allowing wheelchairs:
     * the toggle is hidden, and a profile with wheelchair on gets an info popup instead of
     * deactivation. A null profile counts as no wheelchair.
     */
    override fun printWheelchairByArea() {
        if (ucCreateRide.newRide.area?.config?.wheelchairEnabled == true) {
            view?.showWheelchair()

            if (ucCreateRide.newRide.wheelchair) {
                view?.activateWheelchair()
            } else {
                val profile = ucProfile.getProfile()
                if ((profile?.wheelchair ?: false)) {
                    view?.activateWheelchair()
                } else {
                    view?.deactivateWheelchair()
                }
            }
        } else {
            view?.hideWheelchair()

            val profile = ucProfile.getProfile()
            if ((profile?.wheelchair ?: false)) {
                view?.showPopupInfoNoWheelchair()
            } else {
                view?.deactivateWheelchair()
            }
        }
    }

    override fun updateWheelchairInRide(wheelchairActivated: Boolean) {
        var newRide = ucCreateRide.newRide
        newRide.wheelchair = wheelchairActivated
        ucCreateRide.newRide = newRide
    }

    /**
     * If the draft has no `scheduleRideProperties`, the safe call skips the assignment and the
     * round-trip choice is not recorded.
     */
    override fun updateRTScheduleRide(isRoundTripActivated: Boolean) {
        var newRide = ucCreateRide.newRide
        newRide.scheduleRideProperties?.isRoundTrip = isRoundTripActivated
        ucCreateRide.newRide = newRide
    }

    override fun updatePassengersInRide(newPassengers: Int) {
        var newRide = ucCreateRide.newRide
        newRide?.passengers = newPassengers
        ucCreateRide.newRide = newRide
    }

    /**
     * Only starts the availability check. `onServiceAvailabilitySuccess` opens the card screen
     * when the ride is available; the `context` parameter is not used here.
     */
    override fun checkRideAvailabilityToInitPaymentFlow(context: Context) {

        view?.showProgressBar()

        tryToRideNowForInvalidSession = false
        tryToCheckServiceAvailabilityForInvalidSession = true
        tryToGetServiceStatusForInvalidSession = false

        ucRideNow.checkRideAvailability(this)
    }

    override fun isPaymentsEnabled(): Boolean {
        // Payments count as disabled when area, config or payments is null.
        ucCreateRide.newRide.area?.config?.payments?.let {
            if (it.paymentsEnabled) {
                return true
            }
        }

        return false
    }

    override fun getPrice(): Price? {
        return ucCreateRide.newRide.area?.config?.payments?.price
    }

    /**
     * Forwards the whole draft, with null as the third argument, to the prebooking screen.
     */
    override fun scheduleRide() {
        base?.goToAddPrebooking(1, ucCreateRide.newRide, null)
    }

    override fun payLaterAllowed(): Boolean {
        ucCreateRide.newRide.area?.config?.payments?.let {
            if (it.payLaterOnBusAllowed) {
                return true
            }
        }

        return false
    }

    /**
     * Does nothing unless the area allows paying later. When it does allow it, a
     * `PaymentsRideProperties` is created and attached to the ride the first time, and that object
     * then stores the choice.
     */
    override fun updatePayLaterRide(payLaterActivated: Boolean) {
        var ride = ucCreateRide.newRide
        val area = ride.area
        val payments = area?.config?.payments

        if (payments?.payLaterOnBusAllowed ?: false) {
            (ride.paymentsRideProperties ?: PaymentsRideProperties().also { ride.paymentsRideProperties = it }).payLaterActivated = payLaterActivated
            ucCreateRide.newRide = ride
        }
    }

    /**
     * checkRideAvailabilityToInitPaymentFlow
     * -- *
     * If ride is available.
     * Payload:
     *      available : Boolean
     *      reason : String
     *
     */
    override fun onServiceAvailabilitySuccess(responseServiceAvailability: ResponseServiceAvailability) {
        view?.hideProgressBar()

        // GOTO to payment
        if (responseServiceAvailability.available) {
            // The string passed here is the caller identifier handed to the card screen.
            base?.goToMyCards("CHOOSE_RIDE_ACTIVITY")
        } else {
            // An unavailable ride is shown as out of schedule, using the server's `reason` text,
            // which may be null.
            view?.showShotlNotPossibleOutOfSchedule(responseServiceAvailability.reason)
        }
    }

    /**
     * checkRideAvailabilityToInitPaymentFlow
     * -- *
     * Error inside Payload.
     * error:
     * code : String
     * message : String
     *
     */
    override fun onServiceAvailabilityError(responseError: ShotlNewAPIError) {
        view?.hideProgressBar()

        val code = responseError.code
        val message = responseError.message

        // Only "GE0000" shows the server's message; every other code, known or not, shows
        // `showToast(null)`.
        when (code) {
            "NG0001" -> { base?.showToast(null) }
            "NG0002" -> { base?.showToast(null) }
            "GE0000" -> { base?.showToast(message) }
            else -> base?.showToast(null)
        }
    }

    override fun onServiceAvailabilityFail() {
        view?.hideProgressBar()
        base?.goToError()
    }

    /**
     * checkRideAvailability, checkRideAvailabilityToInitPaymentFlow
     * -- *
     * Not valid session or token
     *
     */
    override fun invalidSession() {
        UCLogin.login(this)
    }

    /**
     * checkRideAvailability
     * checkRideAvailabilityToInitPaymentFlow
     */
    override fun onLoginSuccess(responseLogin: ResponseLogin) {
        // On success the mapped user is stored before the pending request is repeated. If none of
        // the three flags is set, nothing is repeated, and the progress bar stays as it was.
        if (responseLogin.isSuccess) {

            val user = UserMapper.transform(responseLogin)

            UCLogin.storeUser(user)

            if (tryToRideNowForInvalidSession) {
                ucRideNow.rideNow()
            } else if (tryToCheckServiceAvailabilityForInvalidSession) {
                ucRideNow.checkRideAvailability(this)
            } else if (tryToGetServiceStatusForInvalidSession) {
                ucCurrentRide.getRideStatus(this)
            }

        } else {
            // On login failure the progress bar is hidden because no retry follows. "NG0033" is
            // the only code that does not show the message, and "NG0019" uses a toast instead of a
            // snackbar.
            view?.hideProgressBar()

            val code = responseLogin.error?.code
            val message = responseLogin.error?.message

            when (code) {
                "NG0001" -> { base?.showSnackbar(message) }
                "NG0003" -> { base?.showSnackbar(message) }
                "NG0004" -> { base?.showSnackbar(message) }
                "NG0005" -> { base?.showSnackbar(message) }
                "NG0019" -> { base?.showToast(message) }
                "NG0033" -> { base?.showNewVersionMandatory() }
                "GE0000" -> { base?.showSnackbar(message) }
                else -> base?.showSnackbar(message)
            }
        }
    }

    /**
     * A login error and an empty stored user both send the user to the loading screen instead of
     * showing an error.
     */
    override fun onLoginError() {
        base?.goToLoading()
    }

    override fun onLoginUserEmpty() {
        base?.goToLoading()
    }

    override fun getRide(): Ride {
        return ucCreateRide.newRide
    }

    override fun showProgressBar() {
        view?.showProgressBar()
    }
    override fun hideProgressBar() {
        view?.hideProgressBar()
    }
    override fun showError(msg: String?) {
        base?.showSnackbar(msg)
    }
    override fun goToError() {
        base?.goToError()
    }

    /**
     * The use case answers through `thereIsARideActive` or `noRideActive`; the progress bar shown
     * here is hidden at the end of either path.
     */
    override fun checkRideActive() {
        view?.showProgressBar()

        ucCurrentRide.checkIfThereIsARideActive()
    }

    /**
     * Sets the status flag so that an invalid session during `getRideStatus` leads
     * `onLoginSuccess` to request the status again.
     */
    override fun thereIsARideActive() {
        tryToRideNowForInvalidSession = false
        tryToCheckServiceAvailabilityForInvalidSession = false
        tryToGetServiceStatusForInvalidSession = true

        ucCurrentRide.getRideStatus(this)
    }

    override fun noRideActive() {
        view?.hideProgressBar()
    }

    override fun onGetRideStatusSuccess(responseGetRideStatus: ResponseGetRideStatus) {
        // The response is mapped together with the ride already held by the use case, and the
        // result replaces it.
        val newCurrentRide = RideMapper.transform(responseGetRideStatus, ucCurrentRide.currentRide)

        ucCurrentRide.currentRide = newCurrentRide

        // The walking route is requested only when both the desired pickup and the pickup stop
        // have coordinates. Each point is sent as "latitude,longitude", for example "41.38,2.17".
        // Otherwise the progress bar is hidden and no navigation happens.
        if (newCurrentRide.desiredPickupLocation?.locationLatLng != null
            && newCurrentRide.pickupStopLocation?.locationLatLng != null) {
            // Get walking from start point to pickup
            ucCurrentRide.getDirectionsWalking(newCurrentRide!!.desiredPickupLocation!!.locationLatLng.latitude.toString() + "," + newCurrentRide.desiredPickupLocation!!.locationLatLng.longitude,
                                                newCurrentRide.pickupStopLocation!!.locationLatLng.latitude.toString() + "," + newCurrentRide.pickupStopLocation!!.locationLatLng.longitude,
                                                CurrentRideUseCase.Step.GET_DIRECTIONS_START_PICKUP.value,
                                                this)
        } else {
            view?.hideProgressBar()
        }
    }

    override fun onGetRideStatusError(responseError: ShotlNewAPIError) {
        view?.hideProgressBar()

        val code = responseError.code

        // Only "NG0002" is acted on, and it starts a re-login. Every other code only hides the
        // progress bar.
        if (code == "NG0002") {
            invalidSession()
        }
    }

    override fun onGetRideStatusFail() {
        view?.hideProgressBar()
        base?.showSnackbar(null)
    }

    /**
     * Takes the overview polyline of the first route as the start-to-pickup walking path. An empty
     * or null route list throws, and the catch below logs it. Navigation to the confirmed ride
     * then happens whether or not the route was stored.
     */
    override fun onGetDirectionsWalkingStartToPickupSuccess(responseGetDirectionsWalking: ResponseGetDirections) {
        try {
            if (responseGetDirectionsWalking.isSuccess) {
                var listRoutes: MutableList<ShotlRoute> = ArrayList<ShotlRoute>()
                var route: ShotlRoute

                route = ShotlRoute(Constants.TYPE_START_PICKUP, responseGetDirectionsWalking.routes!![0].overview_polyline?.points)
                listRoutes.add(route)

                ucCurrentRide.addShotlRoutes(listRoutes)

            } else {
                Log.e(TAG, "START_PICKUP not success")
            }
        } catch (e: Exception) {
            Log.e(TAG, "START_PICKUP exception")
            // App not fails if I don't get info walking
            Log.getStackTraceString(e)
        }

        view?.hideProgressBar()
        base?.goToConfirmedRide(ucCurrentRide.currentRide)
    }

    /**
     * The dropoff-to-end result is not read here; like the error callback, it only ends the flow
     * by opening the confirmed-ride screen with the current ride.
     */
    override fun onGetDirectionsWalkingDropoffToEndSuccess(responseGetDirectionsWalking: ResponseGetDirections) {
        view?.hideProgressBar()
        base?.goToConfirmedRide(ucCurrentRide.currentRide)
    }

    override fun onGetDirectionsWalkingError() {
        view?.hideProgressBar()
        base?.goToConfirmedRide(ucCurrentRide.currentRide)
    }
}
