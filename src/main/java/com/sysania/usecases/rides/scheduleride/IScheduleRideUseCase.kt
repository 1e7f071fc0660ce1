/*
 * Contract for the schedule-ride use case: it holds a ShoppingCartScheduleRides and a Ride, lists
 * and edits the cart's prebookings, and filters prebooking days. It also starts the time-range,
 * request and confirmation operations, which return nothing, so their outcomes must reach callers
 * by another path.
 */
package com.sysania.usecases.rides.scheduleride

import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride

interface IScheduleRideUseCase {

    fun getShoppingCartPrebooking(): ShoppingCartScheduleRides
    fun setShoppingCartAndRide(shoppingCartFromIntent: ShoppingCartScheduleRides?, ride: Ride)
    fun getTimeRangesByDay(prebookingDay: PrebookingDay)
    fun addPrebookingToCart(requestedHour: Int)
    fun requestPrebookings()
    fun confirmPrebookings(cardId: String?)
    fun getNextPrebookingN(): Int
    fun getDayMarked(): String

    fun getPrebookingsFromCart(): List<Prebooking>
    fun deletePrebookingFromCart(prebooking: Prebooking)
    fun emptyCart()

    fun checkWhichDayIsAlreadyPrebooked(prebookingDays: List<PrebookingDay>): List<PrebookingDay>
    fun checkWhichDaysArePossiblesForReturn(prebookingDays: List<PrebookingDay>): List<PrebookingDay>
}
