/*
 * Drives the screen that confirms a ride-now request: it confirms with the chosen payment method,
 * then fetches the confirmed ride's status and opens the booked-ride screen. The requested ride
 * lives in the ride-now use case and the confirmed ride in the current-ride use case; the getters
 * read the requested ride, so saveRequestedRideFromIntent must run first. Two flags record which
 * server call was in progress, so that when an invalid session triggers a login, onLoginSuccess
 * retries that call. A failed login sends the user back to the loading screen.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.ShotlRoute
import com.sysania.domain.entities.User
import com.sysania.domain.mappers.RideMapper
import com.sysania.domain.mappers.UserMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IRequestedRide
import com.sysania.usecases.rides.CallbackCurrentRide
import com.sysania.usecases.rides.CallbackRideNow
import com.sysania.usecases.rides.CurrentRideUseCase
import com.sysania.usecases.rides.ICurrentRideUseCase
import com.sysania.usecases.rides.IRideNowUseCase
import com.sysania.usecases.rides.RideNowUseCase
import com.sysania.usecases.user_profile.UCLogin
import com.sysania.utils.Constants
import kotlin.math.roundToInt

class RequestedRidePresenter : IRequestedRide.Presenter, CallbackCurrentRide, ShotlCallbacks.Login, ShotlCallbacks.Rides.GetRideStatus, CallbackRideNow.Confirm {

    private val TAG: String = "RequestedRidePresenter"
    private var view: IRequestedRide.View? = null
    private var base: IBase? = null

    private val ucRideNow: IRideNowUseCase = RideNowUseCase(this)
    private val ucCurrentRideUseCase: ICurrentRideUseCase = CurrentRideUseCase(this)

    /**
     * Kept so that a confirmation retried after re-login uses the same payment method.
     */
    private var paymentMethodId: String? = null
    /**
     * At most one of the two flags is true: confirmRide sets the first, rideConfirmed switches to
     * the second, and onLoginSuccess retries whichever is set.
     */
    private var tryToConfirmRideForInvalidSession: Boolean = false
    private var tryToGetRideStatusForInvalidSession: Boolean = false

    override fun attachView(base: IBase, view: IRequestedRide.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun saveRequestedRideFromIntent(requestedRideFromIntent: Ride) {
        ucRideNow.setRideRequested(requestedRideFromIntent)
    }


    override fun confirmRide(paymentMethodId: String?) {
        this.paymentMethodId = paymentMethodId
        this.view?.showProgressBar()
        this.view?.deactivateButton()
        tryToConfirmRideForInvalidSession = true
        tryToGetRideStatusForInvalidSession = false
        ucRideNow.confirmRideNow(paymentMethodId)
    }

    override fun rideConfirmed() {
        this.view?.activateButton()
        ucCurrentRideUseCase.currentRide = ucRideNow.getRideConfirmed()
        // From here a session error belongs to the status call, so a re-login retries
        // getRideStatus rather than confirming the ride again.
        tryToConfirmRideForInvalidSession = false
        tryToGetRideStatusForInvalidSession = true
        ucCurrentRideUseCase
                .getRideStatus(this)
    }

    override fun rideNotConfirmed() {
        this.view?.activateButton()
    }

    override fun showShotlNotPossible(msg: String?) {
        this.view?.showShotlNotPossible(msg)
    }

    override fun invalidSession() {
        // Re-authenticates with this presenter as callback; the outcome arrives at onLoginSuccess,
        // onLoginError or onLoginUserEmpty.
        UCLogin.login(this)
    }

    override fun onLoginSuccess(responseLogin: ResponseLogin) {
        // isSuccess is nullable, so null counts as failure. On success the new user is stored
        // before the interrupted call is retried.
        if (responseLogin.isSuccess == true) {
            val user: User = UserMapper.transform(responseLogin)
            UCLogin.storeUser(user)
            if (tryToConfirmRideForInvalidSession) {
                ucRideNow.confirmRideNow(this.paymentMethodId)
            }
            if (tryToGetRideStatusForInvalidSession) {
                ucCurrentRideUseCase.getRideStatus(this)
            }
        } else {
            this.view?.hideProgressBar()
            this.base?.showToast(responseLogin.error?.message)
            this.base?.goToLoading()
        }
    }

    override fun onLoginError() {
        this.base?.showToast(null)
        this.base?.goToLoading()
    }

    override fun onLoginUserEmpty() {
        this.base?.goToLoading()
    }

    override fun showProgressBar() {
        this.view?.showProgressBar()
    }

    override fun hideProgressBar() {
        this.view?.hideProgressBar()
    }

    override fun showError(msg: String?) {
        this.base?.showSnackbar(null)
    }

    override fun goToError() {
        this.base?.goToError()
    }

    override fun onGetRideStatusSuccess(responseGetRideStatus: ResponseGetRideStatus) {
        this.view?.hideProgressBar()
        // The status response is merged with the stored current ride, so the current ride must have
        // been set first.
        val ride: Ride = RideMapper.transform(responseGetRideStatus, ucCurrentRideUseCase.currentRide)
        this.base?.goToBookedRide(ride)
    }

    override fun onGetRideStatusError(responseError: ShotlNewAPIError) {
        this.view?.hideProgressBar()

        val errorCode = responseError.code
        val errorMsg = responseError.message

        // Only NG0002 leads to re-login and a retry of the status call, since the status flag is
        // set by then; NG0001 shows the not-possible message with no text, and any other code
        // shows the server's message.
        if (errorCode == "NG0001") {
            view?.showShotlNotPossible(null)
        } else if (errorCode == "NG0002") {
            invalidSession()
        } else {
            view?.showShotlNotPossible(errorMsg)
        }
    }

    override fun onGetRideStatusFail() {
        this.view?.hideProgressBar()
        this.base?.goToError()
    }

    override fun getMinutesWalkingToPickup(): Int {
        // Requires the requested ride to carry walking minutes; !! throws otherwise, as it does in
        // the location getters below.
        return ucRideNow.getRideRequested().walkUntilPickupStopMinutes!!
    }

    override fun getMinutesOfShotl(): Int {
        val ride: Ride = ucRideNow.getRideRequested()
        // Times are taken as seconds, and a missing time counts as 0. For example, pickup 1000 and
        // dropoff 1450 give 450 s, or 7.5 min, which rounds to 8; anything under 30 s rounds to 0
        // and is returned as 1.
        val secondOfShotl: Long = (ride.expectedDropoffTime ?: 0L) - (ride.expectedPickupTime ?: 0L)
        val minOfShotl: Int = (secondOfShotl / 60.0).roundToInt()
        return if (minOfShotl == 0) 1 else minOfShotl
    }

    override fun getMinutesWalkingToEnd(): Int {
        return ucRideNow.getRideRequested().walkUntilDesiredDropoffMinutes!!
    }

    override fun getSecondsToBook(): Int {
        // Falls back to the app default when the ride has no area, no config or no value.
        return ucRideNow.getRideRequested().area?.config?.secondsToBook ?: Constants.SECONDS_TO_BOOK_PREDETERMINATE
    }

    override fun getDesiredPickupLocation(): ShotlLocation {
        return ucRideNow.getRideRequested().desiredPickupLocation!!
    }

    override fun getPickupPointOfRide(): ShotlLocation {
        return ucRideNow.getRideRequested().pickupStopLocation!!
    }

    override fun getDropoffPointOfRide(): ShotlLocation {
        return ucRideNow.getRideRequested().dropoffStopLocation!!
    }

    override fun getShotlRoutesOfRide(): MutableList<ShotlRoute> {
        return ucRideNow.getRideRequested().shotlRoutes
    }


    override fun getMinutesToPickup(): Int {
        val requestedRide: Ride = ucRideNow.getRideRequested()
        // Minutes from the server's request time to the expected pickup; for example, 1300 minus
        // 1000 is 300 s, so 5. A rounded result of 0 becomes 1, as in getMinutesOfShotl.
        val minToPickUp = ((requestedRide.expectedPickupTime ?: 0L) - requestedRide.serverTimeRequest) / 60.0
        val roundMinToPickup: Int = minToPickUp.roundToInt()
        return if (roundMinToPickup == 0) 1 else roundMinToPickup
    }
}
