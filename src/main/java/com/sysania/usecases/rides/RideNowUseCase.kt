/*
 * Requests an on-demand ride, then builds the three route legs for it, each leg started from the
 * success callback of the one before. The legs are a walk from the desired pickup to the pickup
 * stop, a drive between the two stops, and a walk from the dropoff stop to the desired dropoff.
 * One mutable ride holds all shared state: the setters replace it, the mapper refreshes it from
 * the server reply, and each leg adds its walk time and route to it. Confirming and cancelling the
 * ride also call back into this class. Results go to the presenter, cast to its New, Confirm or
 * Cancel sub-callback, so the presenter must implement whichever one the running flow uses.
 */
package com.sysania.usecases.rides

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IRidesRepository
import com.sysania.data.repository.IServiceRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.gmaps.responses.getDirections.ResponseGetDirections
import com.sysania.domain.api.shotl.responses.CancelService.ResponseCancelService
import com.sysania.domain.api.shotl.responses.ConfirmService.ResponseConfirmService
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.newride.ResponseNewRide
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlRoute
import com.sysania.domain.mappers.RideMapper
import com.sysania.utils.Constants
import com.sysania.utils.Log
import kotlin.math.roundToInt

class RideNowUseCase(presenter: CallbackRideNow) : IRideNowUseCase, ShotlCallbacks.Rides.NewRide, ShotlCallbacks.ConfirmService, ShotlCallbacks.CancelService, ShotlCallbacks.GMaps.GetDirections, ShotlCallbacks.GMaps.GetDirectionsWalking {

    private val TAG = "RideNowUseCase"
    private val presenter: CallbackRideNow
    private val userRepository: IUserRepository
    private val serviceRepository: IServiceRepository
    private val ridesRepository: IRidesRepository
    /**
     * Single ride shared by every flow; both getters return this same object, and either setter
     * replaces what both return.
     */
    private var ride: Ride

    /**
     * Values passed as the step argument of the directions requests, one per leg, numbered in the
     * order the legs are requested.
     */
    enum class Step(val value: Int) {
        GET_DIRECTIONS_START_PICKUP(1),
        GET_DIRECTIONS_PICKUP_DROPOFF(2),
        GET_DIRECTIONS_DROPOFF_END(3),
    }

    init {
        this.presenter = presenter
        userRepository = DependencyProviderData.provideUserRepository()
        serviceRepository = DependencyProviderData.provideServiceRepository()
        ridesRepository = DependencyProviderData.provideRidesRepository()
        ride = Ride()
    }

    override fun setRideToRequest(rideToRequest: Ride) {
        ride = rideToRequest
    }

    override fun setRideRequested(rideRequested: Ride) {
        ride = rideRequested
    }

    override fun getRideRequested(): Ride {
        return ride
    }

    override fun getRideConfirmed(): Ride {
        return ride
    }

    override fun checkRideAvailability(callback: ShotlCallbacks.CheckServiceAvailability) {
        val userSession = userRepository.getUserSession()
        serviceRepository.checkServiceAvailability(userSession, callback)
    }

    override fun rideNow() {
        // Both desired locations are needed because the walking legs start and end at them;
        // without them no server call is made and a generic error is shown.
        if (ride.desiredPickupLocation != null && ride.desiredDropoffLocation!= null) {
            ridesRepository.newRide(userRepository.getUserSession(), ride, this)
        } else {
            presenter.hideProgressBar()
            presenter.showError(null)
        }
    }

    override fun getDirections(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirections) {
        serviceRepository.getDirections(origin, destination, step, callback)
    }

    override fun getDirectionsWalking(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirectionsWalking) {
        serviceRepository.getDirectionsWalking(origin, destination, step, callback)
    }

    override fun confirmRideNow(paymentMethodId: String?) {
        // A null ride id is sent as an empty string; the reply arrives in onConfirmServiceSuccess
        // or onConfirmServiceError.
        serviceRepository.confirmService(
            userRepository.getUserSession(),
            ride.id ?: "",
            paymentMethodId,
            this
        )
    }

    override fun cancelRide(rideId: String) {
        serviceRepository.cancelService(userRepository.getUserSession(), rideId, this)
    }

    override fun onNewRideSuccess(responseNewRide: ResponseNewRide) {
        // The stop locations read by the following legs come from the ride as merged here with the
        // server reply.
        ride = RideMapper.transform(responseNewRide, ride)
        // First leg: coordinates are sent as "lat,lng" text, and a null location becomes the text
        // "null" through Kotlin's nullable toString.
        getDirectionsWalking(
                ride?.desiredPickupLocation?.latitude.toString() + "," + ride?.desiredPickupLocation?.longitude.toString(),
                ride?.pickupStopLocation?.latitude.toString() + "," + ride?.pickupStopLocation?.longitude.toString(),
                Step.GET_DIRECTIONS_START_PICKUP.value,
                this
        )
    }

    override fun onNewRideError(responseError: ShotlNewAPIError) {
        presenter.hideProgressBar()

        val errorCode: String? = responseError.code
        val errorMessage: String? = responseError.message
        // These branches cast the presenter to CallbackRideNow.New. The two out-of-hours codes get
        // the schedule message, and concurrent rides gets the in-progress screen. Every other
        // listed refusal shows the server message, while an unknown or null code shows a generic
        // error.
        when (errorCode) {
            "desired-ride-out-of-hours" -> {
                (presenter as CallbackRideNow.New).showShotlNotPossibleOutOfSchedule(errorMessage)
                return
            }
            "shotl-not-possible-same-stop" -> {
                (presenter as CallbackRideNow.New).showShotlNotPossible(errorMessage)
                return
            }
            "quoted-ride-out-of-hours" -> {
                (presenter as CallbackRideNow.New).showShotlNotPossibleOutOfSchedule(errorMessage)
                return
            }
            "overbooking" -> {
                (presenter as CallbackRideNow.New).showShotlNotPossible(errorMessage)
                return
            }
            "bad-request" -> {
                (presenter as CallbackRideNow.New).showShotlNotPossible(errorMessage)
                return
            }
            "no-online-vehicles-available" -> {
                (presenter as CallbackRideNow.New).showShotlNotPossible(errorMessage)
                return
            }
            "no-show-penalty" -> {
                (presenter as CallbackRideNow.New).showShotlNotPossible(errorMessage)
                return
            }
            "area-not-providing-service" -> {
                (presenter as CallbackRideNow.New).showShotlNotPossible(errorMessage)
                return
            }
            "passenger-concurrent-rides" -> {
                (presenter as CallbackRideNow.New).showServiceAlreadyInProgress()
                return
            }
            else -> {
                presenter.showError(null)
                return
            }
        }
    }

    override fun onNewRideFail() {
        presenter.hideProgressBar()
        // A transport failure goes to the error screen, whereas a server-side refusal in
        // onNewRideError shows an in-place message.
        presenter.goToError()
    }

    override fun onConfirmServiceSuccess(responseConfirmService: ResponseConfirmService) {
        // On success the progress bar is left as it is. On failure it is hidden, code NG0002 goes
        // to invalidSession, and any other code shows the server message, which is null when the
        // reply has no error.
        if (responseConfirmService.isSuccess) {
            (presenter as CallbackRideNow.Confirm).rideConfirmed()
        } else {
            (presenter as CallbackRideNow.Confirm).rideNotConfirmed()
            presenter.hideProgressBar()
            val errorCode = if (responseConfirmService.error == null) {
                null
            } else {
                responseConfirmService.error!!.code
            }
            val errorMessage =
                if (responseConfirmService.error == null) null else responseConfirmService.error!!.message
            when (errorCode) {
                "NG0002" -> presenter.invalidSession()
                else -> (presenter as CallbackRideNow.Confirm).showShotlNotPossible(errorMessage)
            }
        }
    }

    override fun onConfirmServiceError() {
        (presenter as CallbackRideNow.Confirm).rideNotConfirmed()
        presenter.hideProgressBar()
        presenter.goToError()
    }

    override fun onCancelServiceSuccess(responseCancelService: ResponseCancelService) {
        presenter.hideProgressBar()
        // Cancellation counts only when the success flag and the status text "OK" both hold.
        // Otherwise NG0002 goes to invalidSession and any other case shows the server message, or
        // null.
        if ((responseCancelService.isSuccess) && "OK".equals(responseCancelService.status)) {
            (presenter as CallbackRideNow.Cancel).rideCancelled()
        } else {
            val errorMessage =
                if (responseCancelService.error == null) null else responseCancelService.error!!.message
            val errorCode = if (responseCancelService.error == null) {
                null
            } else {
                responseCancelService.error!!.code
            }
            if ("NG0002" == errorCode) {
                presenter.invalidSession()
            } else {
                presenter.showError(errorMessage)
            }
        }
    }

    override fun onCancelServiceError() {
        presenter.hideProgressBar()
        presenter.showError(null)
    }

    override fun onGetDirectionsWalkingStartToPickupSuccess(responseGetDirectionsWalking: ResponseGetDirections) {
        if (responseGetDirectionsWalking.isSuccess) {
            // A missing route or leg makes the !! or the [0] index throw; the catch then stops the
            // chain on the error screen.
            try {
                // Duration is given in seconds; a walk is never shown as shorter than one minute
                ride.walkUntilPickupStopMinutes = (
                        (responseGetDirectionsWalking.routes!![0].legs!![0].duration?.value?.toInt() ?: 0) / 60.0
                ).roundToInt()
                // A 29-second walk gives 29 / 60.0 = 0.48, which rounds to 0 and is stored as 1. A
                // 90-second walk gives 1.5, which rounds to 2. A missing duration counts as 0 and
                // becomes 1.
                if (ride.walkUntilPickupStopMinutes == 0) {
                    ride.walkUntilPickupStopMinutes = 1
                }
                // The list is started fresh on the first leg, and the next two legs append, giving
                // the order start-pickup, pickup-dropoff, dropoff-end.
                ride.shotlRoutes = ArrayList()
                ride.shotlRoutes.add(ShotlRoute(
                        Constants.TYPE_START_PICKUP,
                        responseGetDirectionsWalking.routes!![0].overview_polyline?.points
                ))
                // Passing this as the callback makes onGetDirectionsPickupToDropoffSuccess
                // continue the chain.
                getDirections(
                        ride.pickupStopLocation?.latitude.toString() + "," + ride.pickupStopLocation?.longitude.toString(),
                        ride.dropoffStopLocation?.latitude.toString() + "," + ride.dropoffStopLocation?.longitude.toString(),
                        Step.GET_DIRECTIONS_PICKUP_DROPOFF.value,
                        this
                )
            } catch (e: Exception) {
                presenter.hideProgressBar()
                presenter.goToError()
            }
        } else {
            // An unsuccessful reply ends the chain with only a log entry; no error screen is
            // shown.
            presenter.hideProgressBar()
            Log.e(TAG, "succes: error directions start -> pickup")
        }
    }

    override fun onGetDirectionsPickupToDropoffSuccess(responseGetDirections: ResponseGetDirections) {
        if (responseGetDirections.isSuccess) {
            try {
                // Appends to the list created by the first leg, so that leg must have succeeded.
                ride.shotlRoutes.add(ShotlRoute(
                        Constants.TYPE_PICKUP_DROPOFF,
                        responseGetDirections.routes!![0].overview_polyline?.points
                ))
                // The result of this last leg completes the ride in
                // onGetDirectionsWalkingDropoffToEndSuccess.
                getDirectionsWalking(
                    ride.dropoffStopLocation?.latitude.toString() + "," + ride.dropoffStopLocation?.longitude.toString(),
                    ride.desiredDropoffLocation?.latitude.toString() + "," + ride.desiredDropoffLocation?.longitude.toString(),
                    Step.GET_DIRECTIONS_DROPOFF_END.value,
                    this)
            } catch (e: Exception) {
                presenter.hideProgressBar()
                presenter.goToError()
            }
        } else {
            presenter.hideProgressBar()
            Log.e(TAG, "success: error directions pickup -> dropoff")
        }
    }

    override fun onGetDirectionsWalkingDropoffToEndSuccess(responseGetDirectionsWalking: ResponseGetDirections) {
        // The progress bar is hidden first because this is the final step of the chain, whatever
        // its outcome.
        presenter.hideProgressBar()
        if (responseGetDirectionsWalking.isSuccess) {
            try {
                // Same rounding and one-minute floor as the first walking leg.
                ride.walkUntilDesiredDropoffMinutes = (
                        (responseGetDirectionsWalking.routes!![0].legs!![0].duration?.value?.toInt() ?: 0) / 60.0
                ).roundToInt()
                if (ride.walkUntilDesiredDropoffMinutes == 0) {
                    ride.walkUntilDesiredDropoffMinutes = 1
                }
                // Once the third route is added, the presenter, cast to New, is told the ride is
                // ready.
                ride.shotlRoutes.add(ShotlRoute(
                        Constants.TYPE_DROPOFF_END,
                        responseGetDirectionsWalking.routes!![0].overview_polyline?.points
                ))
                (presenter as CallbackRideNow.New).rideNowRequested()
            } catch (e: Exception) {
                presenter.goToError()
            }
        } else {
            // An unsuccessful final leg only logs, so rideNowRequested is not called and no error
            // is shown.
            Log.e(TAG, "success: error directions dropoff -> end")
        }
    }

    /**
     * A transport failure of either directions request ends the chain on the error screen.
     */
    override fun onGetDirectionsError() {
        presenter.hideProgressBar()
        presenter.goToError()
    }

    override fun onGetDirectionsWalkingError() {
        presenter.hideProgressBar()
        presenter.goToError()
    }
}
