/*
 * Sends every passenger-app request to the Shotl backend as an asynchronous HTTP call and hands
 * the outcome to a caller-supplied listener. Each method builds a request body or argument list
 * from its parameters plus device, app and locale values read from Info, adds the same three
 * headers (user agent, accepted language, passenger-app marker), and enqueues the call with a
 * dedicated callback object that wraps the caller's ShotlCallbacks listener. Methods return at
 * once; results arrive later through those callbacks. Many endpoints carry the session inside the
 * body, while others take it as a separate argument or as an authorization header built by
 * Info.Header().authorization(session). Calls under the V2 marker go through a second service
 * proxy; both proxies are created once, when the class is constructed, and no other state is kept
 * between calls.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.bodies.Area.BodyArea
import com.sysania.domain.api.shotl.bodies.CancelService.BodyCancelService
import com.sysania.domain.api.shotl.bodies.ChangePassword.BodyChangePassword
import com.sysania.domain.api.shotl.bodies.CheckResetPassword.BodyCheckResetPassword
import com.sysania.domain.api.shotl.bodies.CheckService.BodyCheckService
import com.sysania.domain.api.shotl.bodies.ConfirmService.BodyConfirmService
import com.sysania.domain.api.shotl.bodies.FavoritesCreate.BodyFavoritesCreate
import com.sysania.domain.api.shotl.bodies.FavoritesDelete.BodyFavoritesDelete
import com.sysania.domain.api.shotl.bodies.FavoritesEdit.BodyFavoritesEdit
import com.sysania.domain.api.shotl.bodies.History.BodyHistory
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.Logout.BodyLogout
import com.sysania.domain.api.shotl.bodies.NewService.BodyNewService
import com.sysania.domain.api.shotl.bodies.PaymentsCard.BodyPaymentsCard
import com.sysania.domain.api.shotl.bodies.PrebookingCancel.BodyPrebookingCancel
import com.sysania.domain.api.shotl.bodies.PrebookingConfirm.BodyPrebookingConfirm
import com.sysania.domain.api.shotl.bodies.PrebookingMyBookings.BodyPrebookingMyBookings
import com.sysania.domain.api.shotl.bodies.PrebookingNew.BodyPrebookingNew
import com.sysania.domain.api.shotl.bodies.PrebookingRemovePaymentMethod.BodyPrebookingRemovePaymentMethod
import com.sysania.domain.api.shotl.bodies.PrebookingTimeRanges.BodyPrebookingTimeRanges
import com.sysania.domain.api.shotl.bodies.PrebookingUpdatePaymentMethod.BodyPrebookingUpdatePaymentMethod
import com.sysania.domain.api.shotl.bodies.Price.BodyPrice
import com.sysania.domain.api.shotl.bodies.Profile.BodyProfile
import com.sysania.domain.api.shotl.bodies.ReasonCancel.BodyReasonCancel
import com.sysania.domain.api.shotl.bodies.RegisterArea.BodyRegisterArea
import com.sysania.domain.api.shotl.bodies.RegisterEmail.BodyRegisterEmail
import com.sysania.domain.api.shotl.bodies.RegisterInvitationCode.BodyRegisterInvitationCode
import com.sysania.domain.api.shotl.bodies.RegisterPassword.BodyRegisterPassword
import com.sysania.domain.api.shotl.bodies.RegisterPhoneNumber.BodyRegisterPhoneNumber
import com.sysania.domain.api.shotl.bodies.RegisterSMSCode.BodyRegisterSMSCode
import com.sysania.domain.api.shotl.bodies.RegisterSave.BodyRegisterSave
import com.sysania.domain.api.shotl.bodies.ResetPassword.BodyResetPassword
import com.sysania.domain.api.shotl.bodies.SaveResetPassword.BodySaveResetPassword
import com.sysania.domain.api.shotl.bodies.SaveTerms.BodySaveTerms
import com.sysania.domain.api.shotl.bodies.SearchPlaces.BodySearchPlaces
import com.sysania.domain.api.shotl.bodies.ServiceAvailability.BodyServiceAvailability
import com.sysania.domain.api.shotl.bodies.ServiceRemovePaymentMethod.BodyServiceRemovePaymentMethod
import com.sysania.domain.api.shotl.bodies.ServiceUpdatePaymentMethod.BodyServiceUpdatePaymentMethod
import com.sysania.domain.api.shotl.bodies.location.GeneralBodyAddress
import com.sysania.domain.api.shotl.bodies.marknotificationread.BodyMarkNotificationRead
import com.sysania.domain.api.shotl.bodies.newride.BodyNewRide
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettings
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Info
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.exceptions.DeviceIdException
import com.sysania.utils.CrashlyticsManagement
import com.sysania.utils.Log
import com.google.android.gms.maps.model.LatLng

/**
 * Each method here is fire-and-forget: none returns a value, and only cancelRide can call its
 * listener before the method returns, so callers must wait for their ShotlCallbacks listener
 * before acting on a result.
 */
class ShotlCalls : IShotlCalls {

    /**
     * Log tag; in the shown code it is used only by the debug line in login.
     */
    private val TAG = "ShotlCalls"

    /**
     * Used only while this instance is being built, to produce the two service proxies below; it
     * is not consulted again afterwards.
     */
    private val generator = ShotlServiceGenerator()
    /**
     * Proxy for the endpoints that take session data in bodies, plain arguments or the
     * authorization header; every method above the V2 marker uses it.
     */
    private val shotlService: ShotlService = generator.createService()
    /**
     * Proxy for the V2 endpoints; all of them send the session as an authorization header built
     * from the session string.
     */
    private val shotlServiceV2: ShotlServiceV2 = generator.createServiceV2()

    /**
     * Login sends credentials together with app version, build number and device details, so the
     * backend receives the device identity at sign-in. LoginCallback gets this instance as well as
     * the listener, so it can issue further requests through the same proxies.
     */
    override fun login(username: String, password: String, callback: ShotlCallbacks.Login) {

        Log.d(TAG, "LOGIN u: $username")

        var deviceId = Info.Device().id()
        // The id is read a second time only when the first read gave an empty string, so a slow or
        // late device id gets one more chance before the request is built.
        if (deviceId == "") deviceId = Info.Device().id()
        // An empty id does not stop the login; it is only reported as a non-fatal error and the
        // request is still sent with the empty value.
        if (deviceId == "") CrashlyticsManagement.logErrorNonFatal(DeviceIdException("DeviceId is empty"))

        shotlService.login(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyLogin(username, password, Info.App().versionName(), Info.App().compilation(), Info.Device().osVersion, Info.Device().model, Info.Device().manufacturer, deviceId, Info.Device().name)).enqueue(LoginCallback(callback, this))
    }

    override fun logout(session: String, callback: ShotlCallbacks.Logout) {
        // The session string travels in the request body here, not as a header.
        shotlService.logout(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyLogout(session)).enqueue(LogoutCallback(callback))
    }

    override fun newService(session: String, passengers: Int, wheelchair: Boolean, startPoint: ShotlLocation, endPoint: ShotlLocation, clientPoint: ShotlLocation, areaId: String, callback: ShotlCallbacks.NewService) {
        // The device id is read again for this call instead of reusing the one from login, so
        // whatever Info.Device().id() returns now is what the backend sees.
        shotlService.newService(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyNewService(session, passengers, wheelchair, startPoint, endPoint, clientPoint, Info.Device().id(), areaId)).enqueue(NewServiceCallback(callback))
    }

    override fun getArea(session: String, currentLocation: LatLng, callback: ShotlCallbacks.Area) {
        // The current position is sent as a LatLng inside the body; the listener receives the area
        // the backend resolves for it through AreaCallback.
        shotlService.getArea(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyArea(session, currentLocation)).enqueue(AreaCallback(callback))
    }

    override fun cancelService(session: String, service: String, callback: ShotlCallbacks.CancelService) {
        // Both the session and the service identifier go in the body; the service string should be
        // the identifier the backend returned for that service.
        shotlService.cancelService(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyCancelService(session, service)).enqueue(CancelServiceCallback(callback))
    }

    override fun changePassword(session: String, oldPassword: String, newPassword: String, callback: ShotlCallbacks.ChangePassword) {
        shotlService.changePassword(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyChangePassword(session, oldPassword, newPassword)).enqueue(ChangePasswordCallback(callback))
    }

    override fun confirmService(session: String, service: String, paymentMethodId: String?, callback: ShotlCallbacks.ConfirmService) {
        // paymentMethodId is nullable and is passed through unchanged, so a confirmation without a
        // payment method sends a null field rather than skipping the call.
        shotlService.confirmService(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyConfirmService(session, service, paymentMethodId)).enqueue(ConfirmServiceCallback(callback))
    }

    override fun checkService(session: String, callback: ShotlCallbacks.CheckService) {
        // Only the session is sent; the backend decides which service state to report for that
        // session.
        shotlService.checkService(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyCheckService(session)).enqueue(CheckServiceCallback(callback))
    }

    override fun updateProfile(session: String, fullname: String, email: String, wheelchair: Boolean, callback: ShotlCallbacks.UpdateProfile) {
        // All profile fields are sent together, so callers must pass current values for the fields
        // they do not mean to change.
        shotlService.updateProfile(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyProfile(session, fullname, email, wheelchair)).enqueue(UpdateProfileCallback(callback))
    }

    override fun searchPlaces(session: String, text: String, clientPoint: ShotlLocation?, callback: ShotlCallbacks.SearchPlaces) {
        // With a known client position the search body includes its LatLng; without one, the
        // shorter constructor is used and only the session and text are sent.
        if (clientPoint != null) {
            shotlService.searchPlaces(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodySearchPlaces(session, text, clientPoint.locationLatLng)).enqueue(SearchPlacesCallback(callback))
        } else {
            shotlService.searchPlaces(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodySearchPlaces(session, text)).enqueue(SearchPlacesCallback(callback))
        }
    }

    override fun history(session: String, page: Int, step: Int, callback: ShotlCallbacks.History) {
        // Only page goes to the backend; step is never sent and is handed to HistoryCallback
        // alone, so the listener can tell which request a result belongs to.
        shotlService.history(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyHistory(session, page)).enqueue(HistoryCallback(step, callback))
    }

    override fun resetPassword(email: String, hashSmsCode: String, callback: ShotlCallbacks.ResetPassword) {
        // The language is not a parameter; it is taken from the device's internationalization
        // settings at the moment of the call, alongside the hash passed in for the SMS code.
        shotlService.resetPassword(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyResetPassword(email, Info.Internationalization().language, hashSmsCode)).enqueue(ResetPasswordCallback(callback))
    }

    override fun resetPasswordCheck(validationToken: String, validationCode: String, callback: ShotlCallbacks.ResetPasswordCheck) {
        // The validation token ties this check to the earlier reset request; the same token is
        // needed again by resetPasswordSave.
        shotlService.checkResetPassword(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyCheckResetPassword(validationToken, validationCode)).enqueue(ResetPasswordCheckCallback(callback))
    }

    override fun resetPasswordSave(validationToken: String, password: String, callback: ShotlCallbacks.ResetPasswordSave) {
        // Saves the new password against the validation token, so it only makes sense after a
        // successful resetPasswordCheck with that token.
        shotlService.saveResetPassword(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodySaveResetPassword(validationToken, password)).enqueue(ResetPasswordSaveCallback(callback))
    }

    override fun saveTerms(session: String, callback: ShotlCallbacks.SaveTerms) {
        // Accepting the terms also reports OS version, model, manufacturer, device id and device
        // name for the same session.
        shotlService.saveTerms(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodySaveTerms(session, Info.Device().osVersion, Info.Device().model, Info.Device().manufacturer, Info.Device().id(), Info.Device().name)).enqueue(SaveTermsCallback(callback))
    }

    override fun registerArea(currentLocation: ShotlLocation, callback: ShotlCallbacks.Register.Area) {
        // No session or token is sent here; the body holds only the location's LatLng and app and
        // device data, and the registration calls below each take a token supplied by the caller.
        shotlService.registerArea(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyRegisterArea(currentLocation.locationLatLng, Info.App().versionName(), Info.App().compilation(), Info.Device().osVersion, Info.Device().model, Info.Device().manufacturer, Info.Device().id(), Info.Device().name)).enqueue(RegisterAreaCallback(callback))
    }

    override fun registerInvitationCode(token: String, invitationCode: String, callback: ShotlCallbacks.Register.InvitationCode) {
        // Each registration call takes the caller's token as given; nothing in this class stores
        // or renews it between steps.
        shotlService.registerInvitationCode(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyRegisterInvitationCode(token, invitationCode)).enqueue(RegisterInvitationCodeCallback(callback))
    }

    override fun registerPhoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hashSmsCode: String, step: Int, callback: ShotlCallbacks.Register.PhoneNumber) {
        // As with history, step is passed only to the callback object and is not part of the
        // request body.
        shotlService.registerPhoneNumber(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyRegisterPhoneNumber(token, phoneNumber, countryCode, language, hashSmsCode)).enqueue(RegisterPhoneNumberCallback(step, callback))
    }

    override fun registerSMSCode(token: String, smsCode: String, callback: ShotlCallbacks.Register.SMSCode) {
        // The SMS code is sent next to the same token used for the phone number step.
        shotlService.registerSMSCode(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyRegisterSMSCode(token, smsCode)).enqueue(RegisterSMSCodeCallback(callback))
    }

    override fun registerEmail(token: String, email: String, callback: ShotlCallbacks.Register.Email) {
        // The email is sent with the registration token; the response decides whether registration
        // can continue.
        shotlService.registerEmail(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyRegisterEmail(token, email)).enqueue(RegisterEmailCallback(callback))
    }

    override fun registerPassword(token: String, password: String, callback: ShotlCallbacks.Register.Password) {
        // The password is sent with the registration token in the request body.
        shotlService.registerPassword(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyRegisterPassword(token, password)).enqueue(RegisterPasswordCallback(callback))
    }

    override fun registerSave(token: String, phoneNumber: String, countryCode: String, language: String, email: String, password: String, fullname: String, wheelchair: Boolean, gender: Int, birthdate: Long, ethnicGroup: Int, veteranStatus: Boolean, idNumber: String, callback: ShotlCallbacks.Register.Save) {
        // Every profile field collected during registration is forwarded unchanged, including the
        // numeric codes for gender and ethnic group and the birthdate as a Long.
        shotlService.registerSave(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyRegisterSave(token, phoneNumber, countryCode, language, email, password, fullname, wheelchair, gender, birthdate, ethnicGroup, veteranStatus, idNumber)).enqueue(RegisterSaveCallback(callback))
    }

    override fun prebookingTimeRanges(session: String, date: String, start: ShotlLocation, end: ShotlLocation, areaId: String, callback: ShotlCallbacks.Prebooking.TimeRanges) {
        // Country and timezone come from the device rather than the caller, so the same date
        // string can map to different time ranges on devices with different settings.
        shotlService.prebookingTimeRanges(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyPrebookingTimeRanges(session, Info.Internationalization().country(), Info.Internationalization().getTimezone(), date, start, end, Info.Device().id(), areaId)).enqueue(PrebookingTimeRangesCallback(callback))
    }

    override fun prebookingNew(session: String, start: ShotlLocation, end: ShotlLocation, passengers: Int, wheelchair: Boolean, prebookings:List<Prebooking>, areaId: String, callback: ShotlCallbacks.Prebooking.New) {
        // The list of Prebooking entries is sent as given, together with device country, id and
        // timezone; an empty list is not rejected here.
        shotlService.prebookingNew(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyPrebookingNew(session,start, end, passengers, wheelchair, Info.Internationalization().country(), Info.Device().id(), Info.Internationalization().getTimezone(), prebookings, areaId)).enqueue(PrebookingNewCallback(callback))
    }

    override fun prebookingConfirm(session: String, prebookings: List<String>, paymentMethodId: String?, callback: ShotlCallbacks.Prebooking.Confirm) {
        // Confirmation takes the prebooking identifiers as strings, while prebookingNew takes full
        // Prebooking objects; paymentMethodId may be null.
        shotlService.prebookingConfirm(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyPrebookingConfirm(session, prebookings, paymentMethodId)).enqueue(PrebookingConfirmCallback(callback))
    }

    override fun prebookingMyBookings(session: String, callback: ShotlCallbacks.MyBookings.Get) {
        // The session is sent in the body for this listing call.
        shotlService.prebookingMyBookings(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyPrebookingMyBookings(session)).enqueue(PrebookingMyBookingsCallback(callback))
    }

    override fun prebookingCancel(session: String, id: String, callback: ShotlCallbacks.MyBookings.Cancel) {
        // Cancels one booking by its identifier; the session again travels in the body.
        shotlService.prebookingCancel(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyPrebookingCancel(session, id)).enqueue(PrebookingCancelCallback(callback))
    }

    override fun favoritesGet(session: String, callback: ShotlCallbacks.Favorites.Get) {
        // Unlike the favorite edits below, the list request sends the session only as an
        // authorization header and has no body.
        shotlService.favoritesGet(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session)).enqueue(FavoritesGetCallback(callback))
    }

    override fun favoritesCreate(session: String, place: Place, callback: ShotlCallbacks.Favorites.Create) {
        // A place without a name is sent with an empty name and one without a location with a
        // default ShotlLocation(), so the request is always made and the backend decides how to
        // treat those values.
        shotlService.favoriteCreate(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyFavoritesCreate(session, place.name?: "", place.location?: ShotlLocation())).enqueue(FavoritesCreateCallback(callback))
    }

    override fun favoritesEdit(session: String, place: Place, callback: ShotlCallbacks.Favorites.Edit) {
        // A missing id becomes an empty string instead of stopping the call; only the id and name
        // are sent, not the location.
        shotlService.favoriteEdit(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyFavoritesEdit(session, place.id?: "", place.name?: "")).enqueue(FavoritesEditCallback(callback))
    }

    override fun favoritesDelete(session: String, place: Place, callback: ShotlCallbacks.Favorites.Delete) {
        // As in edit, a null id is sent as an empty string.
        shotlService.favoriteDelete(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyFavoritesDelete(session, place.id?: "")).enqueue(FavoritesDeleteCallback(callback))
    }

    override fun paymentsSetupIntent(session: String, callback: ShotlCallbacks.Payments.SetupIntent) {
        // For the payment endpoints the session is passed as its own argument rather than in a
        // body or the authorization header.
        shotlService.paymentsGetClientSecret(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session).enqueue(PaymentsSetupIntentCallback(callback))
    }

    override fun paymentsSetCard(session: String, paymentMethodId: String, brand: String, last4: String, expMonth: Int, expYear: Int, callback: ShotlCallbacks.Payments.SetCard) {
        // paymentMethodId goes as a separate argument while brand, last four digits and expiry
        // month and year form the body.
        shotlService.paymentsSetCard(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session, paymentMethodId, BodyPaymentsCard(brand, last4, expMonth, expYear)).enqueue(PaymentsSetCardCallback(callback))
    }

    override fun paymentsGetsCards(session: String, callback: ShotlCallbacks.Payments.GetCards) {
        // Only the session is sent; the listener receives the stored cards through
        // PaymentsGetCardsCallback.
        shotlService.paymentsGetCards(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session).enqueue(PaymentsGetCardsCallback(callback))
    }

    override fun paymentsGetEphemeralKey(session: String, callback: ShotlCallbacks.Payments.EphemeralKey) {
        // Only the session is sent; the listener receives the key through
        // PaymentsGetEphemeralKeyCallback.
        shotlService.paymentsGetEphemeralKey(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session).enqueue(PaymentsGetEphemeralKeyCallback(callback))
    }

    override fun paymentsDeleteCard(session: String, id: String, callback: ShotlCallbacks.Payments.DeleteCard) {
        // The card identifier goes as a separate argument next to the session; there is no body.
        shotlService.paymentsDeleteCard(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session, id).enqueue(PaymentsDeleteCardCallback(callback))
    }

    override fun getPrice(session: String, areaId: String, start: ShotlLocation, end: ShotlLocation, passengers: Int, wheelchair: Boolean, callback: ShotlCallbacks.Payments.Price) {
        // Start and end are each wrapped in GeneralBodyAddress before going into the price body,
        // together with the area id, passenger count and wheelchair flag.
        shotlService.getPrice(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session, BodyPrice(areaId, GeneralBodyAddress(start), GeneralBodyAddress(end), passengers, wheelchair)).enqueue(PriceCallback(callback))
    }

    override fun checkServiceAvailability(session: String, callback: ShotlCallbacks.CheckServiceAvailability) {
        // The device id is sent in the body while the session is a separate argument.
        shotlService.checkServiceAvailability(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session, BodyServiceAvailability(Info.Device().id())).enqueue(CheckServiceAvailabilityCallback(callback))
    }

    override fun reasonCancel(session: String, rideId: String, reason: String, otherReason: String?, callback: ShotlCallbacks.ReasonCancelService) {
        // BodyReasonCancel takes the ride id before the session, the reverse of this method's
        // parameter order, so keep that order when editing. otherReason may be null.
        shotlService.reasonCancel(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, BodyReasonCancel(rideId, session, reason, otherReason)).enqueue(ReasonCancelCallback(callback))
    }

    override fun serviceUpdatePaymentMethod(session: String, serviceID: String, paymentMethodId: String, callback: ShotlCallbacks.Payments.ServiceUpdatePaymentMethod) {
        // The service id and session are separate arguments and the body carries only the new
        // payment method id.
        shotlService.serviceUpdatePaymentMethod(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session, serviceID, BodyServiceUpdatePaymentMethod(paymentMethodId)).enqueue(ServiceUpdatePaymentMethodCallback(callback))
    }

    override fun serviceRemovePaymentMethod(session: String, serviceID: String, callback: ShotlCallbacks.Payments.ServiceRemovePaymentMethod) {
        // An empty body object is still sent; the session and service id identify what to change.
        shotlService.serviceRemovePaymentMethod(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session, serviceID, BodyServiceRemovePaymentMethod()).enqueue(ServiceRemovePaymentMethodCallback(callback))
    }

    override fun prebookingUpdatePaymentMethod(session: String, serviceID: String, paymentMethodId: String, callback: ShotlCallbacks.Payments.PrebookingUpdatePaymentMethod) {
        // The prebooking variants map onto the myBookings endpoints of the service proxy, with the
        // same argument layout as the service variants above.
        shotlService.myBookingsUpdatePaymentMethod(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session, serviceID, BodyPrebookingUpdatePaymentMethod(paymentMethodId)).enqueue(PrebookingUpdatePaymentMethodCallback(callback))
    }

    override fun prebookingRemovePaymentMethod(session: String, serviceID: String, callback: ShotlCallbacks.Payments.PrebookingRemovePaymentMethod) {
        // As with serviceRemovePaymentMethod, an empty body object is sent.
        shotlService.myBookingsRemovePaymentMethod(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, session, serviceID, BodyPrebookingRemovePaymentMethod()).enqueue(PrebookingRemovePaymentMethodCallback(callback))
    }

    override fun getNotifications(session: String, offset: Int, limit: Int, oldestDate: String, callback: ShotlCallbacks.Notifications.Get) {
        // Paging uses offset and limit, with oldestDate as a further argument; all three are
        // passed as given with no checks here.
        shotlService.getNotifications(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), offset, limit, oldestDate).enqueue(NotificationsCallback(callback))
    }

    override fun markNotificationRead(session: String, notificationId: String, callback: ShotlCallbacks.Notifications.Read) {
        // The notification id is a separate argument and the body is an empty
        // BodyMarkNotificationRead object.
        shotlService.markNotificationRead(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), notificationId, BodyMarkNotificationRead()).enqueue(MarkNotificationReadCallback(callback))
    }

    override fun getNotificationsSettings(session: String, callback: ShotlCallbacks.Notifications.GetSettings) {
        // Only the authorization header is needed; the settings arrive through
        // NotificationsSettingsCallback.
        shotlService.getNotificationsSettings(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session)).enqueue(NotificationsSettingsCallback(callback))
    }

    override fun updateNotificationsSettings(session: String, imHere: Boolean, noShow: Boolean, scheduleRideReminder: Boolean, scheduleRideLastReminder: Boolean, generalAndNews: Boolean, alertsAndIncidences: Boolean, callback: ShotlCallbacks.Notifications.UpdateSettings) {
        // All six flags are sent together, so a caller changing one setting must pass the current
        // values of the other five.
        shotlService.updateNotificationsSettings(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), BodyUpdateNotificationsSettings(imHere, noShow, scheduleRideReminder, scheduleRideLastReminder, generalAndNews, alertsAndIncidences)).enqueue(UpdateNotificationsSettingsCallback(callback))
    }

    /**
     * Not part of IShotlCalls and takes no listener: when the device has no playerId nothing is
     * sent, and PlayerIdCallback is built without a caller listener, so the caller is never told
     * the outcome.
     */
    fun playerId(session: String) {
        val playerId = Info.Device().playerId
        if (playerId != null) {
            shotlService.playerId(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), playerId).enqueue(PlayerIdCallback())
        }
    }

    //SHOTL V2

    override fun getGeoAreas(session: String, currentLocation: ShotlLocation?, callback: ShotlCallbacks.AreaV2.Geo) {
        // A null location gives null for both latitude and longitude, so the request still goes
        // out and the backend decides which areas to return without a position.
        shotlServiceV2.getAreasGeo(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), currentLocation?.latitude, currentLocation?.longitude).enqueue(GeoAreasCallback(callback))
    }

    override fun getConfigArea(session: String, areaId: String, callback: ShotlCallbacks.AreaV2.Config) {
        // The area id is passed as its own argument next to the authorization header.
        shotlServiceV2.getAreaConfig(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), areaId).enqueue(ConfigAreaCallback(callback))
    }

    override fun getBasesArea(session: String, area: Area, callback: ShotlCallbacks.AreaV2.Bases) {
        // A null area id is sent as an empty string; the Area object itself goes to
        // AreaBasesCallback, so the result can be attached to the area that was asked for.
        shotlServiceV2.getBasesByArea(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), area.id?: "").enqueue(AreaBasesCallback(callback, area))
    }

    override fun getContactInfoAreas(session: String, currentLocation: ShotlLocation?, callback: ShotlCallbacks.ContactInfo) {
        // Same handling as getGeoAreas: a null location sends null coordinates rather than
        // skipping the call.
        shotlServiceV2.getContactInfoAreas(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), currentLocation?.latitude, currentLocation?.longitude).enqueue(ContactInfoAreasCallback(callback))
    }

    override fun getCurrentRides(session: String, callback: ShotlCallbacks.Rides.GetCurrentRides) {
        // Only the authorization header is sent; there is no paging for current rides.
        shotlServiceV2.getCurrentRides(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session)).enqueue(CurrentRidesCallback(callback))
    }

    override fun getHistoryRides(session: String, skip: Int, step: Int, callback: ShotlCallbacks.Rides.GetHistoryRides) {
        // The page size is fixed at 20 and skip is the offset, so for example skip 40 asks for the
        // page after the first 40 entries; as with history, step only goes to the callback.
        val limit = 20
        shotlServiceV2.getHistoryRides(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), skip, limit).enqueue(HistoryRidesCallback(step, callback))
    }

    override fun cancelRide(session: String, ride: Ride, callback: ShotlCallbacks.Rides.CancelRide) {
        val rideId = ride.id
        // Without a ride id no request is made and the failure is reported at once, on the calling
        // thread, before this method returns.
        if (rideId == null) {
            callback.onCancelRideFail()
        } else {
            // The whole Ride goes to CancelRideCallback along with the listener, so the result can
            // refer back to the ride that was cancelled.
            shotlServiceV2.cancelRide(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), rideId).enqueue(CancelRideCallback(callback, ride))
        }
    }

    override fun getRideStatus(session: String, rideId: String, callback: ShotlCallbacks.Rides.GetRideStatus) {
        // The ride id is passed unchanged as its own argument with the authorization header.
        shotlServiceV2.getRideStatus(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), rideId).enqueue(RideStatusCallback(callback))
    }

    override fun newRide(session: String, ride: Ride, callback: ShotlCallbacks.Rides.NewRide) {
        // The ride type is always "RIDE_NOW". A missing area id becomes an empty string and
        // missing pickup or dropoff locations become default ShotlLocation() values. Passenger
        // counts come from getPassengersByType, split into regular and wheelchair.
        shotlServiceV2.newRide(Info.Header().userAgent(), Info.Header().acceptanceLanguage(), Info.Header().shotlPassengerApp, Info.Header().authorization(session), BodyNewRide("RIDE_NOW", ride.area?.id?:"", ride.desiredPickupLocation ?: ShotlLocation(), ride.desiredDropoffLocation ?: ShotlLocation(), ride.getPassengersByType.regular, ride.getPassengersByType.wheelchair)).enqueue(NewRideCallback(callback))
    }

}
