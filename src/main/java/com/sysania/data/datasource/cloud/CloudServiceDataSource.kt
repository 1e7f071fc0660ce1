/*
 * Forwards service, prebooking, booking, payment and cancellation requests to provideShotlCalls
 * and route requests to provideGMapsCalls, getting the calls object from DependencyProviderData on
 * each call. Arguments pass through unchanged and in the same order, even where the interface name
 * and the call name differ, so this data source adds no checks or defaults. Results come back only
 * through the callbacks, and the methods return nothing.
 */
package com.sysania.data.datasource.cloud

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.ShotlLocation

class CloudServiceDataSource: ICloudServiceDataSource {
    /**
     * clientPoint is required here, unlike in the area search, where it may be null.
     */
    override fun newServiceFromApi(session: String, passengers: Int, wheelchair: Boolean, startPoint: ShotlLocation, endPoint: ShotlLocation,
                           clientPoint: ShotlLocation, areaId: String, callback: ShotlCallbacks.NewService) {
        DependencyProviderData.provideShotlCalls().newService(session, passengers, wheelchair, startPoint, endPoint, clientPoint, areaId, callback)
    }

    override fun cancelServiceToApi(session: String, service: String, callback: ShotlCallbacks.CancelService) {
        DependencyProviderData.provideShotlCalls().cancelService(session, service, callback)
    }

    /**
     * paymentMethodId may be null and is passed on as null to confirmService.
     */
    override fun confirmServiceToApi(session: String, service: String, paymentMethodId: String?, callback: ShotlCallbacks.ConfirmService) {
        DependencyProviderData.provideShotlCalls().confirmService(session, service, paymentMethodId, callback)
    }

    override fun checkServiceFromApi(session: String, callback: ShotlCallbacks.CheckService) {
        DependencyProviderData.provideShotlCalls().checkService(session, callback)
    }

    /**
     * page and step go to the history call as given, with no bounds checked here.
     */
    override fun getHistoryFromApi(session: String, page: Int, step: Int, callback: ShotlCallbacks.History) {
        DependencyProviderData.provideShotlCalls().history(session, page, step, callback)
    }

    /**
     * date is a string passed through without parsing or validation.
     */
    override fun getTimeRangesPrebookingFromApi(session: String, date: String, start: ShotlLocation, end: ShotlLocation, areaId: String, callback: ShotlCallbacks.Prebooking.TimeRanges) {
        DependencyProviderData.provideShotlCalls().prebookingTimeRanges(session, date, start, end, areaId, callback)
    }

    /**
     * The prebookings list is handed on as the same instance, so changes made to it
     * afterwards are seen by the calls object.
     */
    override fun newPrebookingToApi(session: String, start: ShotlLocation, end: ShotlLocation, passengers: Int, wheelchair: Boolean, prebookings: List<Prebooking>, areaId: String, callback: ShotlCallbacks.Prebooking.New) {
        DependencyProviderData.provideShotlCalls().prebookingNew(session, start, end, passengers, wheelchair, prebookings, areaId, callback)
    }

    /**
     * Confirms by prebooking ids, not by the Prebooking objects that newPrebookingToApi takes, and
     * hands on a null paymentMethodId as is.
     */
    override fun confirmPrebookingToApi(session: String, prebookings: List<String>, paymentMethodId: String?, callback: ShotlCallbacks.Prebooking.Confirm) {
        DependencyProviderData.provideShotlCalls().prebookingConfirm(session, prebookings, paymentMethodId, callback)
    }

    /**
     * Maps to prebookingMyBookings, so reading and cancelling bookings both go through the
     * prebooking calls.
     */
    override fun getMyBookkingsFromApi(session: String, callback: ShotlCallbacks.MyBookings.Get) {
        DependencyProviderData.provideShotlCalls().prebookingMyBookings(session, callback)
    }

    override fun cancelMyBookingToApi(session: String, id: String, callback: ShotlCallbacks.MyBookings.Cancel) {
        DependencyProviderData.provideShotlCalls().prebookingCancel(session, id, callback)
    }

    override fun getPriceFromApi(session: String, areaId: String, start: ShotlLocation, end: ShotlLocation, passengers: Int, wheelchair: Boolean, callback: ShotlCallbacks.Payments.Price) {
        DependencyProviderData.provideShotlCalls().getPrice(session, areaId, start, end, passengers, wheelchair, callback)
    }

    override fun checkServiceAvailabilityFromApi(session: String, callback: ShotlCallbacks.CheckServiceAvailability) {
        DependencyProviderData.provideShotlCalls().checkServiceAvailability(session, callback)
    }

    /**
     * otherReason may be null; reason and otherReason both go to reasonCancel.
     */
    override fun setReasonOfServiceCancelledToApi(session: String, rideId: String, reason: String, otherReason: String?, callback: ShotlCallbacks.ReasonCancelService) {
        DependencyProviderData.provideShotlCalls().reasonCancel(session, rideId, reason, otherReason, callback)
    }

    /**
     * Each update and remove pair differs only in whether a paymentMethodId is sent, and the
     * service and prebooking variants map to separate calls with the same arguments.
     */
    override fun updateServicePaymentMethodToApi(session: String, serviceID: String, paymentMethodId: String, callback: ShotlCallbacks.Payments.ServiceUpdatePaymentMethod) {
        DependencyProviderData.provideShotlCalls().serviceUpdatePaymentMethod(session, serviceID, paymentMethodId, callback)
    }

    override fun removeServicePaymentMethodToApi(session: String, serviceID: String, callback: ShotlCallbacks.Payments.ServiceRemovePaymentMethod) {
        DependencyProviderData.provideShotlCalls().serviceRemovePaymentMethod(session, serviceID, callback)
    }

    override fun updatePrebookingPaymentMethodToApi(session: String, serviceID: String, paymentMethodId: String, callback: ShotlCallbacks.Payments.PrebookingUpdatePaymentMethod) {
        DependencyProviderData.provideShotlCalls().prebookingUpdatePaymentMethod(session, serviceID, paymentMethodId, callback)
    }

    override fun removePrebookingPaymentMethodToApi(session: String, serviceID: String, callback: ShotlCallbacks.Payments.PrebookingRemovePaymentMethod) {
        DependencyProviderData.provideShotlCalls().prebookingRemovePaymentMethod(session, serviceID, callback)
    }

    /**
     * Directions go through provideGMapsCalls and take no session; origin and destination are
     * plain strings passed unchanged.
     */
    override fun getDirectionsFromApi(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirections) {
        DependencyProviderData.provideGMapsCalls().getDirections(origin, destination, step, callback)
    }

    /**
     * Takes the same arguments as getDirectionsFromApi but calls getDirectionsWalking.
     */
    override fun getDirectionsWalkingFromApi(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirectionsWalking) {
        DependencyProviderData.provideGMapsCalls().getDirectionsWalking(origin, destination, step, callback)
    }
}
