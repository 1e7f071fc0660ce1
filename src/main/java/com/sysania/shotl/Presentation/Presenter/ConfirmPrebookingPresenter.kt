/*
 * Runs the screen that confirms a cart of prebooked rides. The cart lives in the schedule-ride use
 * case, and the ride being booked lives in the create-ride use case.
 * saveShoppingCartAndRideFromIntent must fill both before the cart, ride or payment methods are
 * used. Confirmation goes through the schedule use case, which reports back through the callback
 * methods here. Base and view are nullable and cleared on detach, so every call made on them
 * through the null checks is skipped while detached.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IConfirmPrebooking
import com.sysania.shotl.R
import com.sysania.usecases.rides.CreateRideUseCase
import com.sysania.usecases.rides.ICreateRideUseCase
import com.sysania.usecases.rides.scheduleride.CallbackScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.IScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.ScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides
import com.sysania.utils.Config
import com.sysania.utils.Constants

class ConfirmPrebookingPresenter : IConfirmPrebooking.Presenter, CallbackScheduleRideUseCase.IConfirmPrebookingCallback {
    private val TAG = "ConfirmPrebookingPresenter"
    private var base: IBase? = null
    private var view: IConfirmPrebooking.View? = null

    // UseCases
    private var ucScheduleRideUseCase: IScheduleRideUseCase = ScheduleRideUseCase(this)
    private val ucCreateRideUseCase: ICreateRideUseCase = CreateRideUseCase()

    // BASE View
    override fun attachView(base: IBase, view: IConfirmPrebooking.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    // From Intent
    override fun saveShoppingCartAndRideFromIntent(shoppingCartScheduleRidesFromIntent: ShoppingCartScheduleRides, rideFromIntent: Ride) {
        // The same ride object goes to the create-ride use case, and later reads of the ride, area
        // and payment settings take it from there.
        ucScheduleRideUseCase.setShoppingCartAndRide(shoppingCartScheduleRidesFromIntent, rideFromIntent)
        ucCreateRideUseCase.newRide = rideFromIntent
    }

    override fun getPrebookingsInShoppingCart(): List<Prebooking> {
        return ucScheduleRideUseCase.getPrebookingsFromCart()
    }

    /**
     * Only the first prebooking's start address is used, and an empty cart gives null.
     */
    override fun getRouteStopAddressPickup(): String? {
        val prebookingsInShoppingCart = getPrebookingsInShoppingCart()
        var addressPickup: String? = null
        if (prebookingsInShoppingCart.isNotEmpty()) {
            val prebooking = prebookingsInShoppingCart[0]
            addressPickup = prebooking.start.addr
        }
        return addressPickup
    }

    /**
     * The drop-off also comes from the first prebooking only, with null for an empty cart.
     */
    override fun getRouteStopAddressDropoff(): String? {
        var addressDropoff: String? = null
        val prebookingsInShoppingCart = getPrebookingsInShoppingCart()

        if (prebookingsInShoppingCart.isNotEmpty()) {
            addressDropoff = prebookingsInShoppingCart[0].end.addr
        }
        return addressDropoff
    }

    override fun getRide(): Ride {
        return ucCreateRideUseCase.newRide
    }

    /**
     * Once the last prebooking is removed the user is sent back to request prebookings. Otherwise
     * the total is recomputed from what is left.
     */
    override fun cancelPrebooking(prebooking: Prebooking) {
        ucScheduleRideUseCase.deletePrebookingFromCart(prebooking)
        if (ucScheduleRideUseCase.getShoppingCartPrebooking().isEmpty()) {
            goBackToRequestPrebookings()
        } else {
            if (view != null) {
                view!!.setTotalPrice(getPrebookingsInShoppingCart())
            }
        }
    }

    /**
     * The cart is emptied before navigating, so on the one-way path goToRequestPrebookings
     * receives the cart after it was emptied. Round trips instead go to the ride-choice screen
     * with the stack cleared.
     */
    override fun finishWithoutConfirm() {
        ucScheduleRideUseCase.emptyCart()
        val ride = ucCreateRideUseCase.newRide

        if (ride.scheduleRideProperties.isRoundTrip) {
            if (base != null) {
                base!!.goToChooseRideClearStack(ride)
            }
        } else {
            if (base != null)
                base!!.goToRequestPrebookings(ride, ucScheduleRideUseCase.getShoppingCartPrebooking())
        }
    }

    /**
     * The button stays off until the success, error or snackbar callback turns it back on.
     */
    override fun confirmPrebookings(cardId: String?) {
        if (view != null)
            view!!.deactivateButtonConfirm()
        ucScheduleRideUseCase.confirmPrebookings(cardId)
    }

    /*
        Callbacks
     */
    override fun prebookingsConfirmedsSuccessfully() {
        if (view != null)
            view!!.activateButtonConfirm()

        // Enabled payments with pay later on gives the pay-on-board message. Enabled payments with
        // pay later off gives the charged-before message. Payments off gives no message, and only
        // the two message cases read Config.context, which must then be non-null.
        if (isPaymentsEnabled()) {
            if (isPayLaterActivated()) {
                if (base != null) base!!.goToTranslucent(Constants.CONFIRMED_PREBOOKING, Config.context!!.getString(R.string.remember_pay_on_board), null)
            } else {
                if (base != null) base!!.goToTranslucent(Constants.CONFIRMED_PREBOOKING, Config.context!!.getString(R.string.remember_will_be_charged_before), null)
            }
        } else {
            if (base != null) base!!.goToTranslucent(Constants.CONFIRMED_PREBOOKING, null, null)
        }
    }

    override fun showProgressBar() {
        if (view != null) view!!.showProgressBar()
    }

    override fun hideProgressBar() {
        if (view != null) view!!.hideProgressBar()
    }

    override fun goToError() {
        if (base != null) {
            base!!.goToError()
        }

        if (view != null) {
            view!!.activateButtonConfirm()
        }
    }

    override fun showSnackbar(msg: String?) {
        if (base != null) {
            base!!.showSnackbar(msg)
        }

        if (view != null) {
            view!!.activateButtonConfirm()
        }
    }

    /*
        Payments
     */
    override fun isPaymentsEnabled(): Boolean {
        // This is true only when area, config and payments are all present and paymentsEnabled is
        // true. A missing level at any point returns false.
        val area = ucCreateRideUseCase.newRide.area
        area?.let {
            area.config?.let {
                area.config?.payments?.let{
                    return area.config?.payments?.paymentsEnabled ?: false
                }
                return false
            }
            return false
        }
        return false
    }

    /**
     * This follows the same chain as isPaymentsEnabled but reads payLaterOnBusAllowed, again
     * giving false for any missing level.
     */
    override fun payLaterAllowed(): Boolean {
        val area = ucCreateRideUseCase.newRide.area
        area?.let {
            area.config?.let {
                area.config?.payments?.let {
                    return area.config?.payments?.payLaterOnBusAllowed ?: false
                }
                return false
            }
            return false
        }
        return false    }

    override fun isPayLaterActivated(): Boolean {
        // A ride without payment properties counts as pay later off.
        return ucCreateRideUseCase.newRide.paymentsRideProperties?.payLaterActivated ?: false
    }

    override fun updatePayLaterRide(payLayerActivated: Boolean) {
        val ride = ucCreateRideUseCase.newRide

        // The choice is stored only when payments are enabled and pay later on the bus is allowed.
        // Otherwise the call changes nothing and the ride keeps its earlier setting.
        if (ride.area?.config?.payments?.paymentsEnabled == true &&
            ride.area?.config?.payments?.payLaterOnBusAllowed == true
        ) {
            // A new ride carries no payment properties yet: they are made here to hold the choice.
            (ride.paymentsRideProperties ?: PaymentsRideProperties().also { ride.paymentsRideProperties = it }).payLaterActivated = payLayerActivated
            ucCreateRideUseCase.newRide = ride
        }
    }

    /**
     * The current ride and whatever remains in the cart are passed on. cancelPrebooking uses this
     * when its removal leaves the cart empty.
     */
    override fun goBackToRequestPrebookings() {
        if (base != null) {
            base!!.goToRequestPrebookings(ucCreateRideUseCase.newRide, ucScheduleRideUseCase.getShoppingCartPrebooking())
        }
    }

    override fun initPaymentFlow() {
        // The cards screen is opened through base, so nothing happens while detached.
        if (base != null) base!!.goToMyCards("CONFIRM_PREBOOKING_ACTIVITY")
    }
}
