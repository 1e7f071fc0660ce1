/*
 * Declares service operations: route directions, pricing, immediate services, prebookings,
 * bookings and payment-method changes. Every method returns nothing and reports through a
 * callback. Every method except the two direction calls takes a session string first.
 */
package com.sysania.data.repository

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.ShotlLocation

interface IServiceRepository {

    /**
     * Origin and destination are plain strings here, while the priced and booked calls below take
     * ShotlLocation values.
     */
    fun getDirections(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirections)
    fun getDirectionsWalking(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirectionsWalking)
    fun getPrice(session: String, areaId: String, start: ShotlLocation, end: ShotlLocation, passengers: Int, wheelchair: Boolean, callback: ShotlCallbacks.Payments.Price)
    fun getHistory(session: String, page: Int, step: Int, callback: ShotlCallbacks.History)
    fun getMyBookkings(session: String, callback: ShotlCallbacks.MyBookings.Get)
    fun getTimeRangesPrebooking(session: String, date: String, start: ShotlLocation, end: ShotlLocation, areaId: String, callback: ShotlCallbacks.Prebooking.TimeRanges)
    fun checkService(session: String, callback: ShotlCallbacks.CheckService)
    fun checkServiceAvailability(session: String, callback: ShotlCallbacks.CheckServiceAvailability)
    fun cancelMyBooking(session: String, id: String, callback: ShotlCallbacks.MyBookings.Cancel)
    /**
     * Takes a list of Prebooking entities, whereas confirmPrebooking below takes a list of
     * strings.
     */
    fun newPrebooking(session: String, start: ShotlLocation, end: ShotlLocation, passengers: Int, wheelchair: Boolean, prebookings: List<Prebooking>, areaId: String, callback: ShotlCallbacks.Prebooking.New)
    fun newService(session: String, passengers: Int, wheelchair: Boolean, startPoint: ShotlLocation, endPoint: ShotlLocation, clientPoint: ShotlLocation, areaId: String, callback: ShotlCallbacks.NewService)
    fun cancelService(session: String, service: String, callback: ShotlCallbacks.CancelService)
    /**
     * paymentMethodId is nullable, so a confirm call may name no payment method; confirmPrebooking
     * has the same shape.
     */
    fun confirmService(session: String, service: String, paymentMethodId: String?, callback: ShotlCallbacks.ConfirmService)
    /**
     * otherReason is nullable, while reason is always required.
     */
    fun setReasonOfRideCancelled(session: String, rideId: String, reason: String, otherReason: String?, callback: ShotlCallbacks.ReasonCancelService)
    fun confirmPrebooking(session: String, prebookings: List<String>, paymentMethodId: String?, callback: ShotlCallbacks.Prebooking.Confirm)
    /**
     * Payment changes come in pairs: update takes a method id and remove takes none. Rides are
     * keyed by rideId and prebookings by serviceID.
     */
    fun updateServicePaymentMethod(session: String, rideId: String, paymentMethodId: String, callback: ShotlCallbacks.Payments.ServiceUpdatePaymentMethod)
    fun removeServicePaymentMethod(session: String, rideId: String, callback: ShotlCallbacks.Payments.ServiceRemovePaymentMethod)
    fun updatePrebookingPaymentMethod(session: String, serviceID: String, paymentMethodId: String, callback: ShotlCallbacks.Payments.PrebookingUpdatePaymentMethod)
    fun removePrebookingPaymentMethod(session: String, serviceID: String, callback: ShotlCallbacks.Payments.PrebookingRemovePaymentMethod)
}
