/*
 * Gathers service, prebooking, booking, payment and route requests behind one repository and hands
 * each straight to a single cloud service data source, adding no caching, validation or
 * transformation. Every method returns Unit, so results reach the caller only through the per-call
 * callback, whose type names the operation. Most calls take a session string first; the two
 * directions calls take none.
 */
package com.sysania.data.repository

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.datasource.cloud.CloudServiceDataSource
import com.sysania.data.datasource.cloud.ICloudServiceDataSource
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.ShotlLocation

class ServiceRepository : IServiceRepository {

    private val TAG = "ServiceRepository"

    /**
     * Built once when the repository is constructed and never reassigned, so all calls on one
     * instance share this data source object.
     */
    private val iCloudServiceDataSource: ICloudServiceDataSource = CloudServiceDataSource()

    /**
     * startPoint, endPoint and clientPoint are all ShotlLocation and are forwarded in this order,
     * so swapping two arguments would compile but send the wrong points.
     */
    override fun newService(session: String, passengers: Int, wheelchair: Boolean, startPoint: ShotlLocation, endPoint: ShotlLocation, clientPoint: ShotlLocation, areaId: String, callback: ShotlCallbacks.NewService) {
        iCloudServiceDataSource.newServiceFromApi(session, passengers, wheelchair, startPoint, endPoint, clientPoint, areaId, callback)
    }

    override fun cancelService(session: String, service: String, callback: ShotlCallbacks.CancelService) {
        iCloudServiceDataSource.cancelServiceToApi(session, service, callback)
    }

    /**
     * A null paymentMethodId is forwarded as null, whereas the update payment methods below
     * require a non-null id.
     */
    override fun confirmService(session: String, service: String, paymentMethodId: String?, callback: ShotlCallbacks.ConfirmService) {
        iCloudServiceDataSource.confirmServiceToApi(session, service, paymentMethodId, callback)
    }

    override fun checkService(session: String, callback: ShotlCallbacks.CheckService) {
        iCloudServiceDataSource.checkServiceFromApi(session, callback)
    }

    /**
     * Unlike getHistoryRides in RidesRepository, which takes skip, this takes a page number with
     * step; both reach the data source unchanged.
     */
    override fun getHistory(session: String, page: Int, step: Int, callback: ShotlCallbacks.History) {
        iCloudServiceDataSource.getHistoryFromApi(session, page, step, callback)
    }

    /**
     * date is a plain String that nothing here parses or checks, so its format is whatever the
     * data source expects.
     */
    override fun getTimeRangesPrebooking(session: String, date: String, start: ShotlLocation, end: ShotlLocation, areaId: String, callback: ShotlCallbacks.Prebooking.TimeRanges) {
        iCloudServiceDataSource.getTimeRangesPrebookingFromApi(session, date, start, end, areaId, callback)
    }

    override fun newPrebooking(session: String, start: ShotlLocation, end: ShotlLocation, passengers: Int, wheelchair: Boolean, prebookings: List<Prebooking>, areaId: String, callback: ShotlCallbacks.Prebooking.New) {
        iCloudServiceDataSource.newPrebookingToApi(session, start, end, passengers, wheelchair, prebookings, areaId, callback)
    }

    /**
     * Confirmation takes prebooking ids as strings rather than Prebooking objects and, like
     * confirmService, accepts a null paymentMethodId.
     */
    override fun confirmPrebooking(session: String, prebookings: List<String>, paymentMethodId: String?, callback: ShotlCallbacks.Prebooking.Confirm) {
        iCloudServiceDataSource.confirmPrebookingToApi(session, prebookings, paymentMethodId, callback)
    }

    override fun getMyBookkings(session: String, callback: ShotlCallbacks.MyBookings.Get) {
        iCloudServiceDataSource.getMyBookkingsFromApi(session, callback)
    }

    override fun cancelMyBooking(session: String, id: String, callback: ShotlCallbacks.MyBookings.Cancel) {
        iCloudServiceDataSource.cancelMyBookingToApi(session, id, callback)
    }

    override fun getPrice(session: String, areaId: String, start: ShotlLocation, end: ShotlLocation, passengers: Int, wheelchair: Boolean, callback: ShotlCallbacks.Payments.Price) {
        iCloudServiceDataSource.getPriceFromApi(session, areaId, start, end, passengers, wheelchair, callback)
    }

    override fun checkServiceAvailability(session: String, callback: ShotlCallbacks.CheckServiceAvailability) {
        iCloudServiceDataSource.checkServiceAvailabilityFromApi(session, callback)
    }

    /**
     * rideId is handed to the data source's service-cancellation reason call; otherReason is
     * optional and passed through as null when absent.
     */
    override fun setReasonOfRideCancelled(session: String, rideId: String, reason: String, otherReason: String?, callback: ShotlCallbacks.ReasonCancelService) {
        iCloudServiceDataSource.setReasonOfServiceCancelledToApi(session, rideId, reason, otherReason, callback)
    }

    /**
     * Payment methods are set per ride here and per prebooking further down via serviceID; each
     * update has a matching remove that takes only the id.
     */
    override fun updateServicePaymentMethod(session: String, rideId: String, paymentMethodId: String, callback: ShotlCallbacks.Payments.ServiceUpdatePaymentMethod) {
        iCloudServiceDataSource.updateServicePaymentMethodToApi(session, rideId, paymentMethodId, callback)
    }

    override fun removeServicePaymentMethod(session: String, rideId: String, callback: ShotlCallbacks.Payments.ServiceRemovePaymentMethod) {
        iCloudServiceDataSource.removeServicePaymentMethodToApi(session, rideId, callback)
    }

    override fun updatePrebookingPaymentMethod(session: String, serviceID: String, paymentMethodId: String, callback: ShotlCallbacks.Payments.PrebookingUpdatePaymentMethod) {
        iCloudServiceDataSource.updatePrebookingPaymentMethodToApi(session, serviceID, paymentMethodId, callback)
    }

    override fun removePrebookingPaymentMethod(session: String, serviceID: String, callback: ShotlCallbacks.Payments.PrebookingRemovePaymentMethod) {
        iCloudServiceDataSource.removePrebookingPaymentMethodToApi(session, serviceID, callback)
    }

    /**
     * No session is sent. The walking variant below differs only in the data source method and
     * callback type.
     */
    override fun getDirections(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirections) {
        iCloudServiceDataSource.getDirectionsFromApi(origin, destination, step, callback)
    }

    override fun getDirectionsWalking(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirectionsWalking) {
        iCloudServiceDataSource.getDirectionsWalkingFromApi(origin, destination, step, callback)
    }


}
