/*
 * Drives adding prebookings to a cart of scheduled rides, including the outbound and return legs
 * of a round trip. saveShoppingCartScheduleRidesAndRide must run first: it gives the cart and ride
 * to the schedule use case and sets the ride that getArea and printHours read from the create-ride
 * use case. The schedule use case gets this presenter as its callback, and most other methods only
 * forward calls to the use case, view or base. The add button is disabled while an add is in
 * progress. It is enabled again on an error, on a snackbar, or when the flow moves on to
 * requesting prebookings.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Presentation.Contracts.IAddPrebooking
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.usecases.rides.CreateRideUseCase
import com.sysania.usecases.rides.ICreateRideUseCase
import com.sysania.usecases.rides.scheduleride.CallbackScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.IScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.ScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides

class AddPrebookingPresenter: IAddPrebooking.Presenter, CallbackScheduleRideUseCase.IAddPrebookingCallback{
    private val TAG = AddPrebookingPresenter::class.java

    private var view: IAddPrebooking.View? = null
    private var base: IBase? = null

    private val ucCreateRideUseCase : ICreateRideUseCase = CreateRideUseCase()
    /**
     * ScheduleRideUseCase receives this presenter as its IAddPrebookingCallback.
     */
    private val ucScheduleRideUseCase : IScheduleRideUseCase =  ScheduleRideUseCase(this)

    override fun attachView(base: IBase, view: IAddPrebooking.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() { view = null; base = null }

    /**
     * getArea, printHours and the round-trip checks read the ride stored here, so this call has to
     * happen before them.
     */
    override fun saveShoppingCartScheduleRidesAndRide(shoppingCartScheduleRidesFromIntent: ShoppingCartScheduleRides?, rideFromIntent: Ride) {
        //prebooking/scheduleride UseCase
        ucScheduleRideUseCase.setShoppingCartAndRide(shoppingCartScheduleRidesFromIntent, rideFromIntent)
        //ride UseCase
        ucCreateRideUseCase.newRide = rideFromIntent
    }

    override fun getShoppingCartPrebookings(): ShoppingCartScheduleRides = ucScheduleRideUseCase.getShoppingCartPrebooking()
    override fun getArea(): Area? = ucCreateRideUseCase.newRide.area

    override fun getTimeRangesByDay(prebookingDay: PrebookingDay) { ucScheduleRideUseCase.getTimeRangesByDay(prebookingDay) }

    override fun updateRidesPrebookeds(prebookingDays: List<PrebookingDay>): List<PrebookingDay> = ucScheduleRideUseCase.checkWhichDayIsAlreadyPrebooked(prebookingDays)

    override fun showErrorMsg() { view?.showErrorMsg() }

    override fun showPrebookingNotAvailable() { view?.showBookingNotAvailable() }

    /**
     * Shows the hours for the marked day, then decides whether to enable the add button. One-way
     * rides always enable it. A round trip enables it when the cart is empty or when the marked
     * day differs from the outbound day. For example, with the outbound on day D and D marked
     * again, the button stays as it was.
     */
    override fun printHours(prebookingDayMarked: PrebookingDay) {
        view?.setHours(prebookingDayMarked)

        view?.showHours()

        val isRoundTrip = ucCreateRideUseCase.newRide.scheduleRideProperties.isRoundTrip
        when{

            !isRoundTrip -> view?.activateButtonAdd()

            isRoundTrip -> {
                val prebookingsFromCart = ucScheduleRideUseCase.getPrebookingsFromCart()
                when{
                    prebookingsFromCart.isNullOrEmpty() -> view?.activateButtonAdd()

                    prebookingsFromCart.isNotEmpty() -> {
                        // For a round trip, the first cart entry is treated as the outbound leg.
                        val outboundPrebooking = prebookingsFromCart[0]
                        val dayMarked = ucScheduleRideUseCase.getDayMarked()
                        val isTheSameDayReturnThanOutbound = dayMarked == outboundPrebooking.longDay

                        if (!isTheSameDayReturnThanOutbound) view?.activateButtonAdd()
                    }
                }
            }
        }
    }

    override fun addPrebooking(requestedHour: Int) {
        //deshabilitar botón
        view?.deactivateButtonAdd()
        // The button was disabled just before this call so a second tap cannot add twice. It comes
        // back through goToError, showSnackbar or the non-return branch of
        // prebookingAddedToCartSuccessfully.
        ucScheduleRideUseCase.addPrebookingToCart(requestedHour)
    }

    override fun prebookingAddedToCartSuccessfully(ride: Ride, shoppingCart: ShoppingCartScheduleRides) {
        //si es un ida y vuelta y es el primer prebooking, ofrecer la vuelta; si no, ir a requestPrebookings
        val isRoundTrip = ride.scheduleRideProperties.isRoundTrip
        // The cart is counted after the add. On a round trip, the first add gives 1 and opens the
        // return flow; the second gives 2 and goes to requestPrebookings.
        val counterShoppingCartPrebooking = ucScheduleRideUseCase.getPrebookingsFromCart().size

        if (isRoundTrip && counterShoppingCartPrebooking == 1){
            //deshabilitar el botón
            view?.deactivateButtonAdd()

            //ofrecer la opción de crear un prebooking al destino
            var outboundPrebooking = ucScheduleRideUseCase.getPrebookingsFromCart()[0]
            // The button stays disabled here; printHours enables it again once a valid return day
            // is marked.
            view?.startReturnFlowDependsOnOutbound(outboundPrebooking)

        }else {
            //habilitar boton
            view?.activateButtonAdd()

            //ir a requestPrebookings
            base?.goToRequestPrebookings(ride, shoppingCart)
        }

    }

    /**
     * Filters the days offered for the return leg.
     */
    override fun updateAllowedDays(prebookingDays: List<PrebookingDay>): List<PrebookingDay> = ucScheduleRideUseCase.checkWhichDaysArePossiblesForReturn(prebookingDays)

    override fun getDayMarked(): String = ucScheduleRideUseCase.getDayMarked()

    override fun showProgressBar() { view?.showProgressBar()}

    override fun hideProgressBar() { view?.hideProgressBar() }

    /**
     * Both this method and showSnackbar enable the add button again so the user can retry after a
     * failure.
     */
    override fun goToError() { base?.goToError(); view?.activateButtonAdd() }

    override fun showSnackbar(msg : String?) { base?.showSnackbar(msg); view?.activateButtonAdd() }
}
