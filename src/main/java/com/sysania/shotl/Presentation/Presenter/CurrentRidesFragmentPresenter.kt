/*
 * Presents the rider's current rides and the actions on them. It fetches rides through the rides
 * repository with the user session and passes itself as the callback, mapping the responses with
 * RideMapper before handing them to the view. Cancelling a ride and changing its payment method
 * follow the same pattern, with UCPayments reporting back through the popup callbacks, after which
 * the list is fetched again. The view and base references exist only between attachView and
 * detachView, and every callback uses safe calls, so results that arrive after detach do nothing.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IRidesRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.getcurrentrides.ResponseGetCurrentRides
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.mappers.RideMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.ICurrentRides
import com.sysania.usecases.injection.DependencyProviderUseCases
import com.sysania.usecases.payments.PopupChangePaymentMethodCallback
import com.sysania.usecases.payments.UCPayments

class CurrentRidesFragmentPresenter : ICurrentRides.Presenter, PopupChangePaymentMethodCallback,
        ShotlCallbacks.Rides.GetCurrentRides, ShotlCallbacks.Rides.CancelRide {

    private val TAG: String = "CurrentRidesFragmentPresenter"
    private var base: IBase? = null
    private var view: ICurrentRides.View? = null
    private val ucPayments: UCPayments = DependencyProviderUseCases.provideUCPayments()
    private val ridesRepository: IRidesRepository = DependencyProviderData.provideRidesRepository()
    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()

    override fun attachView(base: IBase, view: ICurrentRides.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun getCurrentRides() {
        view?.showProgressBar()
        // The result arrives in onGetCurrentRidesSuccess, onGetCurrentRidesError or
        // onGetCurrentRidesFail, and each of them hides the progress bar shown here.
        ridesRepository.getCurrentRidesFromApi(userRepository.getUserSession(), this)
    }

    override fun onGetCurrentRidesSuccess(responseGetCurrentRides: List<ResponseGetCurrentRides>) {
        view?.hideProgressBar()
        // The API responses are turned into Ride entities before they reach the view.
        val rides = RideMapper
                .transform(responseGetCurrentRides)
        view?.showCurrentRides(rides)
    }

    override fun onGetCurrentRidesError(responseError: ShotlNewAPIError) {
        view?.hideProgressBar()
        base?.showSnackbar(responseError.message)
    }

    override fun onGetCurrentRidesFail() {
        view?.hideProgressBar()
        // A fail has no API error body, so null is passed to showSnackbar, while the error path
        // passes the server message.
        base?.showSnackbar(null)
    }

    override fun cancelCurrentRide(ride: Ride) {
        ridesRepository.cancelRide(userRepository.getUserSession(), ride, this)
    }

    override fun onCancelRideSuccess(ride: Ride) {
        // Only the cancelled ride is removed from the view; the list is not fetched again.
        view?.removeRideUI(ride)
    }

    override fun onCancelRideError(responseError: ShotlNewAPIError) {
        view?.hideProgressBar()
        base?.showSnackbar(responseError.message)
    }

    override fun onCancelRideFail() {
        view?.hideProgressBar()
        base?.showSnackbar(null)
    }

    override fun isPaymentsEnabled(ride: Ride): Boolean {
        // This is true only when paymentStatus is not NOT_APPLICABLE. A null paymentsRideProperties
        // gives false.
        return ride.paymentsRideProperties?.let { it.paymentStatus != PaymentsRideProperties.STATUS.NOT_APPLICABLE } ?: false
    }

    override fun clickChangePaymentMethod(ride:Ride) {
        // The flag sits behind three nullable levels, and a null at any of them compares unequal
        // to true. For example, if area is present but config is null, the test gives false and
        // initPaymentFlow runs.
        if (ride.area?.config?.payments?.payLaterOnBusAllowed == true) {
            view?.openPopupChangePaymentMethod(ride)
        } else {
            initPaymentFlow(ride)
        }
    }

    override fun payLater(ride: Ride) {
        view?.showProgressBar()
        // The progress bar shown here is hidden by the error callback or by the reload that the
        // success callback starts.
        ucPayments.removePaymentMethodFromCurrentRides(ride, this)
    }

    override fun initPaymentFlow(ride: Ride) {
        // The constant identifies current rides as the caller to goToMyCards, and the ride is
        // passed along with it.
        base?.goToMyCards("CURRENT_RIDES", ride)
    }

    override fun updateCard(ride: Ride, cardId: String) {
        ucPayments.updatePaymentMethodFromCurrentRides(ride, this, cardId)
    }

    override fun updatePopupChangePaymentMethodSuccess(status:PaymentsRideProperties.STATUS) {
        view?.updatePopupChangePaymentMethodWithOK(status)
        // After a successful change, the rides are fetched again so the list shows the new payment
        // status; getCurrentRides shows the progress bar again.
        getCurrentRides()
    }

    override fun updatePopupChangePaymentMethodError(msg: String?) {
        // Errors go to the popup with the message, which may be null, instead of to a snackbar.
        view?.hideProgressBar()
        view?.updatePopupChangePaymentMethodWithError(msg)
    }

}
