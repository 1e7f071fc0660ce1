/*
 * Declares the service and prebooking requests: booking, confirming and cancelling services,
 * prebooking time ranges and confirmation, price queries, payment-method changes, and walking or
 * driving directions. Every method returns nothing and reports through its ShotlCallbacks object.
 * All of them take a session except the two directions calls, which take only origin, destination
 * and step.
 */
package com.sysania.data.datasource.cloud

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.ShotlLocation

interface ICloudServiceDataSource {

    fun getHistoryFromApi(session: String, page: Int, step: Int, callback: ShotlCallbacks.History)

    /**
     * otherReason is nullable, so implementations must handle a cancellation that carries only the
     * main reason.
     */
    fun setReasonOfServiceCancelledToApi(session: String, rideId: String, reason: String, otherReason: String?, callback: ShotlCallbacks.ReasonCancelService)

    fun checkServiceFromApi(session: String, callback: ShotlCallbacks.CheckService)

    fun cancelServiceToApi(session: String, service: String, callback: ShotlCallbacks.CancelService)

    /**
     * paymentMethodId may be null, so a service can be confirmed with no payment method id;
     * confirmPrebookingToApi allows the same.
     */
    fun confirmServiceToApi(session: String, service: String, paymentMethodId: String?, callback: ShotlCallbacks.ConfirmService)

    fun getMyBookkingsFromApi(session: String, callback: ShotlCallbacks.MyBookings.Get)

    fun cancelMyBookingToApi(session: String, id: String, callback: ShotlCallbacks.MyBookings.Cancel)

    fun checkServiceAvailabilityFromApi(session: String, callback: ShotlCallbacks.CheckServiceAvailability)

    fun getDirectionsWalkingFromApi(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirectionsWalking)

    fun getDirectionsFromApi(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirections)

    /**
     * Creation takes full Prebooking objects, while confirmPrebookingToApi takes only a list of
     * String ids, so the two lists are not interchangeable.
     */
    fun newPrebookingToApi(session: String, start: ShotlLocation, end: ShotlLocation, passengers: Int, wheelchair: Boolean, prebookings: List<Prebooking>, areaId: String, callback: ShotlCallbacks.Prebooking.New)

    fun newServiceFromApi(session: String, passengers: Int, wheelchair: Boolean, startPoint: ShotlLocation, endPoint: ShotlLocation, clientPoint: ShotlLocation, areaId: String, callback: ShotlCallbacks.NewService)

    fun confirmPrebookingToApi(session: String, prebookings: List<String>, paymentMethodId: String?, callback: ShotlCallbacks.Prebooking.Confirm)

    fun getTimeRangesPrebookingFromApi(session: String, date: String, start: ShotlLocation, end: ShotlLocation, areaId: String, callback: ShotlCallbacks.Prebooking.TimeRanges)

    /**
     * Prebookings and services each have their own remove and update pair; both update methods
     * require a non-null paymentMethodId.
     */
    fun removePrebookingPaymentMethodToApi(session: String, serviceID: String, callback: ShotlCallbacks.Payments.PrebookingRemovePaymentMethod)

    fun removeServicePaymentMethodToApi(session: String, serviceID: String, callback: ShotlCallbacks.Payments.ServiceRemovePaymentMethod)

    fun updatePrebookingPaymentMethodToApi(session: String, serviceID: String, paymentMethodId: String, callback: ShotlCallbacks.Payments.PrebookingUpdatePaymentMethod)

    fun updateServicePaymentMethodToApi(session: String, serviceID: String, paymentMethodId: String, callback: ShotlCallbacks.Payments.ServiceUpdatePaymentMethod)

    fun getPriceFromApi(session: String, areaId: String, start: ShotlLocation, end: ShotlLocation, passengers: Int, wheelchair: Boolean, callback: ShotlCallbacks.Payments.Price)

}
