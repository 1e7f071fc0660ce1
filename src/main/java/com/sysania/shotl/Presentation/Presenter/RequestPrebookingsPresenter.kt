/*
 * Drives the screen that lists the prebookings held in a shopping cart and sends them all as one
 * request. The screen attaches a view and a base navigator, and cart work is forwarded to the
 * schedule-ride use case, which also gets this presenter as its callback. The ride is kept on the
 * create-ride use case so that navigation can pass it on. saveShoppingCartAndRideFromIntent must
 * run before the cart or ride are read. Request outcomes return through the post-request methods,
 * which re-enable the request button.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IRequestPrebookings
import com.sysania.usecases.rides.CreateRideUseCase
import com.sysania.usecases.rides.ICreateRideUseCase
import com.sysania.usecases.rides.scheduleride.CallbackScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.IScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.ScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides

class RequestPrebookingsPresenter : IRequestPrebookings.Presenter, CallbackScheduleRideUseCase.IRequestPrebookingsCallback {

    private val TAG: String = "RequestPrebookingsPresenter"

    /**
     * Null while detached; every use goes through ?. so callbacks arriving after detachView are
     * dropped without effect.
     */
    private var view: IRequestPrebookings.View? = null
    private var base: IBase? = null

    private val ucCreateRideUseCase: ICreateRideUseCase = CreateRideUseCase()
    /**
     * Passes this presenter in as the callback, so the use case can report request results back
     * through the callback methods below.
     */
    private val ucScheduleRideUseCase: IScheduleRideUseCase = ScheduleRideUseCase(this)

    override fun attachView(base: IBase, view: IRequestPrebookings.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }


    /**################################################################################################################*
     *                INTERACTOR - CHECK DATA AND INIT PASSENGERS REQUEST
     *################################################################################################################*/

    override fun saveShoppingCartAndRideFromIntent(shoppingCartFromIntent: ShoppingCartScheduleRides?, rideFromIntent: Ride) {
        // The ride is stored in both use cases: with the cart in the schedule use case, and as
        // newRide for the navigation calls that pass it on.
        ucScheduleRideUseCase.setShoppingCartAndRide(shoppingCartFromIntent, rideFromIntent)
        ucCreateRideUseCase.newRide = rideFromIntent
    }

    override fun checkIfCartIsEmpty() {
        // Only toggles the empty-cart message; deletePrebooking does not update the view, so this
        // has to be called again after a deletion.
        if (ucScheduleRideUseCase.getShoppingCartPrebooking().isEmpty()) {
            this.view?.showMsgNoPrebookings()
        } else {
            this.view?.hideMsgNoPrebookings()
        }
    }


    override fun getPrebookingsFromCart(): MutableList<Prebooking>? {
        // toMutableList returns a new list, so the caller's edits to it do not change the cart's
        // list.
        return ucScheduleRideUseCase.getPrebookingsFromCart().toMutableList()
    }

    override fun deletePrebooking(prebooking: Prebooking) {
        ucScheduleRideUseCase.deletePrebookingFromCart(prebooking)
    }


    override fun getPrebookingsCountAndGoToAddPrebooking() {
        // Hands the add screen the next prebooking number, the ride and the current cart so it can
        // extend the same cart.
        this.base?.goToAddPrebooking(ucScheduleRideUseCase.getNextPrebookingN(), ucCreateRideUseCase.newRide, ucScheduleRideUseCase.getShoppingCartPrebooking())
    }

    override fun requestPrebookings() {
        // The button is disabled before sending so the request can't be sent twice; the success,
        // error and snackbar callbacks each re-enable it.
        this.view?.deactivateButtonRequest()
        ucScheduleRideUseCase.requestPrebookings()
    }

    override fun finishWithoutRequest() {
        // The cart is emptied before leaving so the discarded prebookings are not carried into the
        // next flow.
        ucScheduleRideUseCase.emptyCart()
        this.base?.goToChooseRideClearStack(ucCreateRideUseCase.newRide)
    }

    /**################################################################################################################*
     *                POST REQUEST
     *################################################################################################################*/

    override fun prebookingsRequestedsSuccessfully(ride: Ride, shoppingCart: ShoppingCartScheduleRides) {
        // Navigates with the ride and cart handed back by the use case, then re-enables the button
        // for when the user returns to this screen.
        this.base?.goToConfirmPrebooking(ride, shoppingCart)
        this.view?.activateButtonRequest()
    }

    override fun showProgressBar() {
        this.view?.showProgressBar()
    }

    override fun hideProgressBar() {
        this.view?.hideProgressBar()
    }


    override fun goToError() {
        this.base?.goToError()
        this.view?.activateButtonRequest()
    }

    override fun showSnackbar(msg: String?) {
        this.base?.showSnackbar(msg)
        this.view?.activateButtonRequest()
    }
}
