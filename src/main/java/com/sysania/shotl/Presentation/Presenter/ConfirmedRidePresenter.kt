/*
 * Presents a ride that has been confirmed and polls its status until it ends. The ride lives in
 * the current-ride use case and must be stored first through saveCurrentRideFromIntent, because
 * every getter reads it from there. startRequestsRideStatus queues a repeating task on the shared
 * handler, and each status response replaces the stored ride and drives the view and the
 * navigation. The presenter also acts as the callback for cancelling, re-login and payment-method
 * changes. All of those results come back through base and view, which stay null while no view is
 * attached.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.mappers.RideMapper
import com.sysania.domain.mappers.UserMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IConfirmedRide
import com.sysania.usecases.injection.DependencyProviderUseCases
import com.sysania.usecases.payments.PopupChangePaymentMethodCallback
import com.sysania.usecases.payments.UCPayments
import com.sysania.usecases.rides.CallbackCurrentRide
import com.sysania.usecases.rides.CallbackRideNow
import com.sysania.usecases.rides.CurrentRideUseCase
import com.sysania.usecases.rides.ICurrentRideUseCase
import com.sysania.usecases.rides.IRideNowUseCase
import com.sysania.usecases.rides.RideNowUseCase
import com.sysania.usecases.user_profile.UCLogin
import com.sysania.utils.Constants
import com.sysania.utils.injection.DependencyProviderUtils
import kotlin.math.roundToInt

class ConfirmedRidePresenter : IConfirmedRide.Presenter, CallbackRideNow.Cancel, PopupChangePaymentMethodCallback, CallbackCurrentRide, ShotlCallbacks.Login, ShotlCallbacks.Rides.GetRideStatus {

    private val TAG = "ConfirmedRidePresenter"

    /**
     * Both base and view are set by attachView and cleared by detachView, and every call on them
     * is a safe call, so callbacks that arrive after detaching do nothing.
     */
    private var base: IBase? = null
    private var view: IConfirmedRide.View? = null

    //USE CASES
    private val ucPayments: UCPayments = DependencyProviderUseCases.provideUCPayments()
    /**
     * Both use cases receive this presenter as their callback, so their results arrive in the
     * override methods below.
     */
    private val ucCurrentRide: ICurrentRideUseCase = CurrentRideUseCase(this)
    private val ucRideNow: IRideNowUseCase = RideNowUseCase(this)


    private var runnableRideStatus: Runnable? = null
    /**
     * Starts true and is set to false only on the first ON_BOARD status this presenter sees, so
     * the map is rebuilt once and later polls only update the drop-off time.
     */
    private var firstTime = true


    override fun attachView(base: IBase, view: IConfirmedRide.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun saveCurrentRideFromIntent(currentRide: Ride) {
        // Both use cases get the same ride: the current-ride one answers the getters and the
        // polling, and the ride-now one is used for cancelling.
        ucCurrentRide.currentRide = currentRide
        ucRideNow.setRideRequested(currentRide)
    }

    // ConfirmedRide methods

    override fun getDriverName(): String {
        val vehicleProperties = ucCurrentRide.currentRide.vehiclesProperties.myVehicle
        return vehicleProperties?.driver ?: ""
    }

    override fun getCarNumber(): String {
        val vehicleProperties = ucCurrentRide.currentRide.vehiclesProperties.myVehicle
        return vehicleProperties?.model ?: ""
    }

    override fun getCurrentRide(): Ride = ucCurrentRide.currentRide

    override fun getMinutesToPickup(): Int {
        val ride = ucCurrentRide.currentRide
        // A missing expected time counts as 0. For example, a difference of 150 gives 2.5, which
        // roundToInt turns into 3.
        val minutes = ((ride.expectedPickupTime ?: 0L) - ride.serverTimeRequest) / 60.0
        var result = minutes.roundToInt()
        // A difference under 30, such as 20 giving 0.33, rounds to 0, so the shown value is raised
        // to 1.
        if (result == 0) {
            result = 1
        }
        return result
    }

    override fun getMinutesToDropoff(): Int {
        val ride = ucCurrentRide.currentRide
        val minutes = ((ride.expectedDropoffTime ?: 0L) - ride.serverTimeRequest) / 60.0
        var result = minutes.roundToInt()
        // Same floor of 1 as for pickup, so the view never shows zero minutes.
        if (result == 0) {
            result = 1
        }
        return result
    }

    override fun cancelRide() {
        view?.showProgressBar()

        // A null ride id is sent as an empty string. The result comes back through rideCancelled
        // or invalidSession.
        ucRideNow.cancelRide(ucCurrentRide.currentRide.id ?: "")



    }

    /**
     * Reached both from the cancel callback and from a cancelled status in a poll. Polling is
     * stopped first so no later poll triggers the navigation again.
     */
    override fun rideCancelled() {
        stopRequestsRideStatus()

        base?.goToTranslucent(Constants.CANCEL_RIDE, null, ucCurrentRide.currentRide.id)
    }

    override fun invalidSession() {
        // Logs in again with this presenter as the callback. A successful response only stores the
        // user and does not retry the cancel.
        UCLogin.login(this)
    }

    override fun onLoginSuccess(responseLogin: ResponseLogin) {
        if (responseLogin.isSuccess) {
            val user = UserMapper.transform(responseLogin)
            UCLogin.storeUser(user)
        } else {
            val message = responseLogin.error?.message
            val code = responseLogin.error?.code
            // NG0019 shows a toast, NG0033 opens the mandatory-version screen, and every other
            // code, listed or not, shows the message in a snackbar.
            when (code) {
                "NG0001" -> base?.showSnackbar(message)
                "NG0003" -> base?.showSnackbar(message)
                "NG0004" -> base?.showSnackbar(message)
                "NG0005" -> base?.showSnackbar(message)
                "NG0019" -> base?.showToast(message)
                "NG0033" -> base?.showNewVersionMandatory()


                "GE0000" -> base?.showSnackbar(message)
                else -> base?.showSnackbar(message)
            }
        }
    }

    override fun onLoginError() {
        base?.goToLoading()
    }

    override fun onLoginUserEmpty() {
        base?.goToLoading()
    }

    override fun startRequestsRideStatus() {
        // Polls the ride status every 10 seconds while a view is attached
        runnableRideStatus = Runnable {
            if (view != null) {
                ucCurrentRide.getRideStatus(this)
                DependencyProviderUtils.provideHandler().postDelayed(runnableRideStatus!!, 10000)
            }
        }
        // A delay of 0 runs the first poll on the handler's next turn. Later polls come only from
        // the task posting itself again.
        DependencyProviderUtils.provideHandler().postDelayed(runnableRideStatus!!, 0)
    }

    override fun stopRequestsRideStatus() {
        if (runnableRideStatus != null)
            // Removes only the pending run. A request already sent can still reach
            // onGetRideStatusSuccess.
            DependencyProviderUtils.provideHandler().removeCallbacks(runnableRideStatus!!)
    }

    override fun onGetRideStatusSuccess(responseGetRideStatus: ResponseGetRideStatus) {
        // The mapper is given the stored ride along with the response, and the result replaces it.
        // This happens before the when below, because finishRide and rideCancelled read the ride
        // from the use case.
        val ride: Ride = RideMapper.transform(responseGetRideStatus, ucCurrentRide.currentRide)

        ucCurrentRide.currentRide = ride

        val code = ride.code
        if (code != null && view != null) {
            view?.showCode(code)
        } else {
            view?.hideCode()
        }
        view?.updateStatus(ride.status)
        view?.updateViewPaymentStatus()

        // Statuses not listed here change only the code, status, route and markers below.
        when (ride.status) {
            Ride.STATUS.PASSENGER_LAUNCHED -> view?.updateTimePickup()

            Ride.STATUS.ON_BOARD -> if (firstTime) {
                firstTime = false
                view?.hideUserLocation()
                view?.hideCancelButton()
                view?.clearMap()
                view?.showPinDropoff()
            } else {
                view?.updateTimeDropoff()
            }

            Ride.STATUS.FINISHED -> finishRide()

            Ride.STATUS.CANCELLED_BY_PASSENGER -> rideCancelled()
            Ride.STATUS.CANCELLED_BY_SYSTEM -> rideCancelled()
            Ride.STATUS.CANCELLED_BY_INCIDENCE -> rideCancelled()
            Ride.STATUS.NO_SHOW -> noshow()
            else -> {}
        }

        if (view != null) {
            val currentRoute = ride.vehiclesProperties.myVehicle?.route
            view?.showRoute(currentRoute ?: arrayListOf())
        }

        // The vehicle marker moves only when the response carries a current location. Otherwise it
        // is left where it was.
        ride.vehiclesProperties.myVehicle?.currentLocation?.let { currentLocation ->
            view?.updateVehicleMarker(currentLocation, ride.status)
        }

        view?.updateOtherVehicles(ride.vehiclesProperties.otherVehicles)
    }

    override fun showStops() {
        if (view != null) {
            val route = ucCurrentRide.currentRide.vehiclesProperties.myVehicle?.route
            view?.showRoute(route ?: arrayListOf())
        }
    }

    private fun noshow() {
        base?.goToLoading()
    }

    private fun finishRide() {
        // The survey opens only when the area has a typeformCode and the ride id is non-empty. Any
        // other case goes to the loading screen.
        val typeformCode = ucCurrentRide.currentRide.area?.config?.typeformCode
        val rideId = ucCurrentRide.currentRide.id
        if (typeformCode != null && rideId != null && rideId.isNotEmpty())
            base?.goToSurvey(typeformCode, rideId)
        else
            base?.goToLoading()
    }

    override fun onGetRideStatusFail() {}

    override fun onGetRideStatusError(responseError: ShotlNewAPIError) {}

    override fun showProgressBar() {
        view?.showProgressBar()
    }

    override fun hideProgressBar() {
        view?.hideProgressBar()
    }

    override fun goToError() {
        base?.goToError()

    }

    override fun showError(msg: String?) {
        base?.showSnackbar(msg)
    }

    override fun isPaymentsEnabled(): Boolean {
        // Comparing with true turns a null anywhere in the chain into false.
        return ucCurrentRide.currentRide.area?.config?.payments?.paymentsEnabled == true
    }

    override fun payLaterAllowed(): Boolean {
        return ucCurrentRide.currentRide.area?.config?.payments?.payLaterOnBusAllowed == true
    }


    /**
     * If paying later on the bus is allowed, a popup offers the choice. Otherwise the flow goes
     * straight to card selection.
     */
    override fun clickChangePaymentMethod() {
        val payLater: Boolean = ucCurrentRide.currentRide.area?.config?.payments?.payLaterOnBusAllowed == true
        if (payLater) {
            view?.openPopupChangePaymentMethod()
        } else {
            initPaymentFlow()
        }
    }

    override fun payLater() {
        view?.showProgressBar()
        val rideId = ucCurrentRide.currentRide.id
        // Removing the payment method is how paying later is recorded. The result arrives in
        // updatePopupChangePaymentMethodSuccess or updatePopupChangePaymentMethodError.
        ucPayments.removePaymentMethodFromService(rideId ?: "", this)
    }

    override fun updatePopupChangePaymentMethodSuccess(status: PaymentsRideProperties.STATUS) {
        view?.hideProgressBar()
        // The new status is stored in the ride before the view is refreshed, so
        // updateViewPaymentStatus reads the changed value.
        ucCurrentRide.changePaymentStatus(status)
        view?.updateViewPaymentStatus()
        view?.updatePopupChangePaymentMethodWithOK(status)
    }

    override fun updatePopupChangePaymentMethodError(msg: String?) {
        view?.hideProgressBar()
        view?.updatePopupChangePaymentMethodWithError(msg)
    }

    override fun initPaymentFlow() {
        base?.goToMyCards("CONFIRMED_RIDE_ACTIVITY")
    }

    override fun updateCard(cardId: String) {
        val rideId = ucCurrentRide.currentRide.id
        // A null ride id is sent as an empty string. The result comes back through the same popup
        // callbacks as payLater.
        ucPayments.updatePaymentMethodFromService(rideId ?: "", cardId, this)
    }

}
