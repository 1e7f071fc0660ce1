/*
 * Declares the requests for registration, login and password reset, areas, pricing, payments,
 * services, places, favorites, rides, notifications and prebookings. Every method returns nothing
 * and takes a ShotlCallbacks type as its last parameter, so results reach the caller through that
 * callback rather than as a return value. Most calls take a session string. The registration steps
 * take a token, and resetPasswordCheck and resetPasswordSave take a validationToken. login,
 * registerArea and resetPassword take none of these.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.google.android.gms.maps.model.LatLng

interface IShotlCalls {

    /**
     * Among the token-based registration calls, only this one and registerSave carry phoneNumber,
     * countryCode and language; this one also takes hashSmsCode and a step.
     */
    fun registerPhoneNumber(
            token: String,
            phoneNumber: String,
            countryCode: String,
            language: String,
            hashSmsCode: String,
            step: Int,
            callback: ShotlCallbacks.Register.PhoneNumber
    )

    fun registerSMSCode(
            token: String,
            smsCode: String,
            callback: ShotlCallbacks.Register.SMSCode
    )

    fun registerEmail(
            token: String,
            email: String,
            callback: ShotlCallbacks.Register.Email
    )

    fun registerPassword(
            token: String,
            password: String,
            callback: ShotlCallbacks.Register.Password
    )

    /**
     * Takes every profile field in one call, including the email and password that registerEmail
     * and registerPassword also send one at a time; gender and ethnicGroup go as Ints and
     * birthdate as a Long.
     */
    fun registerSave(
            token: String,
            phoneNumber: String,
            countryCode: String,
            language: String,
            email: String,
            password: String,
            fullname: String,
            wheelchair: Boolean,
            gender: Int,
            birthdate: Long,
            ethnicGroup: Int,
            veteranStatus: Boolean,
            idNumber: String,
            callback: ShotlCallbacks.Register.Save
    )

    fun registerInvitationCode(
            token: String,
            invitationCode: String,
            callback: ShotlCallbacks.Register.InvitationCode
    )

    /**
     * The only registration call without a token; it requires a non-null location, while
     * getContactInfoAreas and getGeoAreas accept null.
     */
    fun registerArea(
            currentLocation: ShotlLocation,
            callback: ShotlCallbacks.Register.Area
    )

    fun getContactInfoAreas(
            session: String,
            currentLocation: ShotlLocation?,
            callback: ShotlCallbacks.ContactInfo
    )

    /**
     * Password reset spans three calls: this one starts from an email, and resetPasswordCheck and
     * resetPasswordSave identify the reset by a validationToken instead of a session.
     */
    fun resetPassword(
            email: String,
            hashSmsCode: String,
            callback: ShotlCallbacks.ResetPassword
    )

    fun resetPasswordCheck(
            validationToken: String,
            validationCode: String,
            callback: ShotlCallbacks.ResetPasswordCheck
    )

    fun resetPasswordSave(
            validationToken: String,
            password: String,
            callback: ShotlCallbacks.ResetPasswordSave
    )

    /**
     * Only fullname, email and wheelchair can be changed through this call.
     */
    fun updateProfile(
            session: String,
            fullname: String,
            email: String,
            wheelchair: Boolean,
            callback: ShotlCallbacks.UpdateProfile
    )

    fun saveTerms(
            session: String,
            callback: ShotlCallbacks.SaveTerms
    )

    fun login(
            username: String,
            password: String,
            callback: ShotlCallbacks.Login
    )

    /**
     * currentLocation is nullable, so areas can be requested without a position.
     */
    fun getGeoAreas(
            session: String,
            currentLocation: ShotlLocation?,
            callback: ShotlCallbacks.AreaV2.Geo
    )

    /**
     * Takes a whole Area, while getConfigArea needs only the area's id string; both report through
     * AreaV2 callbacks.
     */
    fun getBasesArea(
            session: String,
            area: Area,
            callback: ShotlCallbacks.AreaV2.Bases
    )

    fun getConfigArea(
            session: String,
            areaId: String,
            callback: ShotlCallbacks.AreaV2.Config
    )

    fun checkServiceAvailability(
            session: String,
            callback: ShotlCallbacks.CheckServiceAvailability
    )

    /**
     * Takes the same inputs as newService except clientPoint: start, end, passengers, wheelchair
     * and areaId.
     */
    fun getPrice(
            session: String,
            areaId: String,
            start: ShotlLocation,
            end: ShotlLocation,
            passengers: Int,
            wheelchair: Boolean,
            callback: ShotlCallbacks.Payments.Price
    )

    fun paymentsDeleteCard(
            session: String,
            id: String,
            callback: ShotlCallbacks.Payments.DeleteCard
    )

    /**
     * paymentsGetEphemeralKey and paymentsSetupIntent need only the session.
     */
    fun paymentsGetEphemeralKey(
            session: String,
            callback: ShotlCallbacks.Payments.EphemeralKey
    )

    /**
     * The card is passed as a paymentMethodId plus display details: brand, last4 and the expiry
     * month and year as Ints.
     */
    fun paymentsSetCard(
            session: String,
            paymentMethodId: String,
            brand: String,
            last4: String,
            expMonth: Int,
            expYear: Int,
            callback: ShotlCallbacks.Payments.SetCard
    )

    fun paymentsSetupIntent(
            session: String,
            callback: ShotlCallbacks.Payments.SetupIntent
    )

    fun paymentsGetsCards(
            session: String, callback: ShotlCallbacks.Payments.GetCards
    )

    /**
     * In each remove and update pair, only the update takes a paymentMethodId; the prebooking
     * variants also name their target with a parameter called serviceID.
     */
    fun serviceRemovePaymentMethod(
        session: String,
        serviceID: String,
        callback: ShotlCallbacks.Payments.ServiceRemovePaymentMethod
    )

    fun serviceUpdatePaymentMethod(
        session: String,
        serviceID: String,
        paymentMethodId: String,
        callback: ShotlCallbacks.Payments.ServiceUpdatePaymentMethod
    )

    fun prebookingRemovePaymentMethod(
        session: String,
        serviceID: String,
        callback: ShotlCallbacks.Payments.PrebookingRemovePaymentMethod
    )

    fun prebookingUpdatePaymentMethod(
        session: String,
        serviceID: String,
        paymentMethodId: String,
        callback: ShotlCallbacks.Payments.PrebookingUpdatePaymentMethod
    )

    /**
     * startPoint, endPoint and clientPoint are all required; clientPoint is the one input getPrice
     * does not take.
     */
    fun newService(
        session: String,
        passengers: Int,
        wheelchair: Boolean,
        startPoint: ShotlLocation,
        endPoint: ShotlLocation,
        clientPoint: ShotlLocation,
        areaId: String,
        callback: ShotlCallbacks.NewService
    )

    /**
     * A service is confirmed by id, with a payment method when one is given.
     */
    fun confirmService(
            session: String,
            service: String,
            paymentMethodId: String?,
            callback: ShotlCallbacks.ConfirmService
    )

    /**
     * Takes only a session, unlike cancelService, which names a service by its id.
     */
    fun checkService(
            session: String,
            callback: ShotlCallbacks.CheckService
    )

    fun cancelService(
            session: String,
            service: String,
            callback: ShotlCallbacks.CancelService
    )

    /**
     * clientPoint, when given, is sent along with the search text.
     */
    fun searchPlaces(
            session: String,
            text: String,
            clientPoint: ShotlLocation?,
            callback: ShotlCallbacks.SearchPlaces
    )

    /**
     * favoritesCreate, favoritesEdit and favoritesDelete each take a whole Place, not an id.
     */
    fun favoritesGet(
            session: String,
            callback: ShotlCallbacks.Favorites.Get
    )

    fun favoritesCreate(
            session: String,
            place: Place,
            callback: ShotlCallbacks.Favorites.Create
    )

    fun favoritesEdit(
            session: String,
            place: Place,
            callback: ShotlCallbacks.Favorites.Edit
    )

    fun favoritesDelete(
            session: String,
            place: Place,
            callback: ShotlCallbacks.Favorites.Delete
    )

    /**
     * newRide and cancelRide take a Ride object, while getRideStatus and reasonCancel address a
     * ride by its id string.
     */
    fun newRide(
            session: String,
            ride: Ride,
            callback: ShotlCallbacks.Rides.NewRide
    )

    fun cancelRide(
            session: String,
            ride: Ride,
            callback: ShotlCallbacks.Rides.CancelRide
    )

    fun getCurrentRides(
            session: String,
            callback: ShotlCallbacks.Rides.GetCurrentRides
    )

    /**
     * Pages by skip and step, while history below pages by page and step.
     */
    fun getHistoryRides(
            session: String,
            skip: Int,
            step: Int,
            callback: ShotlCallbacks.Rides.GetHistoryRides
    )

    fun getRideStatus(
            session: String,
            rideId: String,
            callback: ShotlCallbacks.Rides.GetRideStatus
    )

    /**
     * oldestDate is passed as a String next to the offset and limit.
     */
    fun getNotifications(
            session: String,
            offset: Int,
            limit: Int,
            oldestDate: String,
            callback: ShotlCallbacks.Notifications.Get
    )

    fun markNotificationRead(
            session: String,
            notificationId: String,
            callback: ShotlCallbacks.Notifications.Read
    )

    /**
     * Requires both a session and the old password, unlike resetPasswordSave, which takes only a
     * validationToken and the new one.
     */
    fun changePassword(
            session: String,
            oldPassword: String,
            newPassword: String,
            callback: ShotlCallbacks.ChangePassword
    )

    /**
     * The only call taking a LatLng rather than a ShotlLocation; it reports through
     * ShotlCallbacks.Area, not the AreaV2 callbacks.
     */
    fun getArea(
            session: String,
            currentLocation: LatLng,
            callback: ShotlCallbacks.Area
    )

    fun getNotificationsSettings(
            session: String,
            callback: ShotlCallbacks.Notifications.GetSettings
    )

    /**
     * All six flags are required on every call; no parameter lets one flag change alone.
     */
    fun updateNotificationsSettings(
            session: String,
            imHere: Boolean,
            noShow: Boolean,
            scheduleRideReminder: Boolean,
            scheduleRideLastReminder: Boolean,
            generalAndNews: Boolean,
            alertsAndIncidences: Boolean,
            callback: ShotlCallbacks.Notifications.UpdateSettings
    )

    fun logout(
            session: String,
            callback: ShotlCallbacks.Logout
    )

    fun history(
            session: String,
            page: Int,
            step: Int,
            callback: ShotlCallbacks.History
    )

    /**
     * otherReason is nullable, so it can be left out, while reason is always required.
     */
    fun reasonCancel(
            session: String,
            rideId: String,
            reason: String,
            otherReason: String?,
            callback: ShotlCallbacks.ReasonCancelService
    )

    /**
     * Sends a list of Prebooking entries for one start, end, passenger count, wheelchair flag and
     * area.
     */
    fun prebookingNew(
            session: String,
            start: ShotlLocation,
            end: ShotlLocation,
            passengers: Int,
            wheelchair: Boolean,
            prebookings: List<Prebooking>,
            areaId: String,
            callback: ShotlCallbacks.Prebooking.New
    )

    /**
     * Takes the date as a String along with the route and the area.
     */
    fun prebookingTimeRanges(
            session: String,
            date: String,
            start: ShotlLocation,
            end: ShotlLocation,
            areaId: String,
            callback: ShotlCallbacks.Prebooking.TimeRanges
    )

    /**
     * Confirms prebookings by a list of strings, with an optional paymentMethodId in the same
     * nullable form confirmService uses.
     */
    fun prebookingConfirm(
            session: String,
            prebookings: List<String>,
            paymentMethodId: String?,
            callback: ShotlCallbacks.Prebooking.Confirm
    )

    /**
     * prebookingMyBookings and prebookingCancel report through MyBookings callbacks rather than
     * Prebooking ones.
     */
    fun prebookingMyBookings(
            session: String,
            callback: ShotlCallbacks.MyBookings.Get
    )

    fun prebookingCancel(
            session: String,
            id: String,
            callback: ShotlCallbacks.MyBookings.Cancel
    )

}
