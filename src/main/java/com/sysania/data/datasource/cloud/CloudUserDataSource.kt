/*
 * Forwards each user-account request (login and logout, password change and reset, profile update,
 * terms, the registration steps, favorites, payment cards and notifications) to the object
 * returned by DependencyProviderData.provideShotlCalls(), passing every argument through unchanged
 * and in the same order. The class keeps no fields, so it shares no state between calls and
 * imposes no call order of its own. Each method returns Unit, and any outcome reaches the caller
 * only through the ShotlCallbacks object it passed in. The methods differ mainly in which
 * credential they carry: a session for signed-in calls, a registration token, a validation token,
 * or none at all.
 */
package com.sysania.data.datasource.cloud

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation

/**
 * The provider is looked up again inside each method rather than held in a field, so whatever
 * provideShotlCalls() returns at call time is the object that handles the request.
 */
class CloudUserDataSource : ICloudUserDataSource {

    /**
     * Takes no session, since this is the call that starts one; username and password go to login
     * as given, with no trimming or checks here.
     */
    override fun loginFromApi(
        username: String,
        password: String,
        callback: ShotlCallbacks.Login
    ) {
        DependencyProviderData.provideShotlCalls().login(username, password, callback)
    }

    override fun logoutFromApi(session: String, callback: ShotlCallbacks.Logout) {
        DependencyProviderData.provideShotlCalls().logout(session, callback)
    }

    /**
     * Both passwords are Strings, so swapping oldPassword and newPassword would still compile but
     * send them reversed; the order here must match changePassword.
     */
    override fun changePasswordToApi(
        session: String,
        oldPassword: String,
        newPassword: String,
        callback: ShotlCallbacks.ChangePassword
    ) {
        DependencyProviderData.provideShotlCalls().changePassword(session, oldPassword, newPassword, callback)
    }

    override fun updateProfileToApi(
        session: String,
        fullname: String,
        email: String,
        wheelchair: Boolean,
        callback: ShotlCallbacks.UpdateProfile
    ) {
        DependencyProviderData.provideShotlCalls().updateProfile(session, fullname, email, wheelchair, callback)
    }

    /**
     * The reset flow runs without a session: resetPassword takes email and hashSmsCode, then the
     * check and save steps are keyed by validationToken; this class does not carry that token
     * between the steps, so the caller must keep it.
     */
    override fun resetPasswordToApi(
        email: String,
        hashSmsCode: String,
        callback: ShotlCallbacks.ResetPassword
    ) {
        DependencyProviderData.provideShotlCalls().resetPassword(email, hashSmsCode, callback)
    }

    override fun resetPasswordCheckToApi(
        validationToken: String,
        validationCode: String,
        callback: ShotlCallbacks.ResetPasswordCheck
    ) {
        DependencyProviderData.provideShotlCalls().resetPasswordCheck(validationToken, validationCode, callback)
    }

    override fun resetPasswordSaveToApi(
        validationToken: String,
        password: String,
        callback: ShotlCallbacks.ResetPasswordSave
    ) {
        DependencyProviderData.provideShotlCalls().resetPasswordSave(validationToken, password, callback)
    }

    override fun saveTermsToApi(session: String, callback: ShotlCallbacks.SaveTerms) {
        DependencyProviderData.provideShotlCalls().saveTerms(session, callback)
    }

    /**
     * Takes only a location, with no session or token, unlike the other register calls, which each
     * take a token.
     */
    override fun registerAreaToApi(currentLocation: ShotlLocation, callback: ShotlCallbacks.Register.Area) {
        DependencyProviderData.provideShotlCalls().registerArea(currentLocation, callback)
    }

    override fun registerInvitationCodeToApi(
        token: String,
        invitationCode: String,
        callback: ShotlCallbacks.Register.InvitationCode
    ) {
        DependencyProviderData.provideShotlCalls().registerInvitationCode(token, invitationCode, callback)
    }

    /**
     * Several of these values are Strings, so only the positional order in the forwarded call
     * keeps phoneNumber, countryCode, language and hashSmsCode in their slots; step is passed
     * unchanged and not checked here.
     */
    override fun registerPhoneNumberToApi(
        token: String,
        phoneNumber: String,
        countryCode: String,
        language: String,
        hashSmsCode: String,
        step: Int,
        callback: ShotlCallbacks.Register.PhoneNumber
    ) {
        DependencyProviderData.provideShotlCalls().registerPhoneNumber(token, phoneNumber, countryCode, language, hashSmsCode, step, callback)
    }

    override fun registerSMSCodeToApi(token: String, smsCode: String, callback: ShotlCallbacks.Register.SMSCode) {
        DependencyProviderData.provideShotlCalls().registerSMSCode(token, smsCode, callback)
    }

    override fun registerEmailToApi(token: String, email: String, callback: ShotlCallbacks.Register.Email) {
        DependencyProviderData.provideShotlCalls().registerEmail(token, email, callback)
    }

    override fun registerPasswordToApi(token: String, password: String, callback: ShotlCallbacks.Register.Password) {
        DependencyProviderData.provideShotlCalls().registerPassword(token, password, callback)
    }

    /**
     * Sends the whole registration record in one call; every field, including gender, birthdate
     * and ethnicGroup as raw numbers, is forwarded as given, so any meaning of those numbers is
     * settled between the caller and registerSave, not here.
     */
    override fun registerSaveToApi(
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
    ) {
        DependencyProviderData.provideShotlCalls().registerSave(
            token, phoneNumber, countryCode, language, email, password, fullname, wheelchair,
            gender, birthdate, ethnicGroup, veteranStatus, idNumber, callback
        )
    }

    /**
     * Favorite calls each take a whole Place; create, edit and delete differ only in which method
     * of the calls object receives it.
     */
    override fun getFavoritesFromApi(session: String, callback: ShotlCallbacks.Favorites.Get) {
        DependencyProviderData.provideShotlCalls().favoritesGet(session, callback)
    }

    override fun createFavoriteToApi(session: String, place: Place, callback: ShotlCallbacks.Favorites.Create) {
        DependencyProviderData.provideShotlCalls().favoritesCreate(session, place, callback)
    }

    override fun editFavoriteToApi(session: String, place: Place, callback: ShotlCallbacks.Favorites.Edit) {
        DependencyProviderData.provideShotlCalls().favoritesEdit(session, place, callback)
    }

    override fun deleteFavoriteToApi(session: String, place: Place, callback: ShotlCallbacks.Favorites.Delete) {
        DependencyProviderData.provideShotlCalls().favoritesDelete(session, place, callback)
    }

    override fun setupIntentToApi(session: String, callback: ShotlCallbacks.Payments.SetupIntent) {
        DependencyProviderData.provideShotlCalls().paymentsSetupIntent(session, callback)
    }

    override fun setCardToApi(
        session: String,
        paymentMethodId: String,
        brand: String,
        last4: String,
        expMonth: Int,
        expYear: Int,
        callback: ShotlCallbacks.Payments.SetCard
    ) {
        DependencyProviderData.provideShotlCalls().paymentsSetCard(session, paymentMethodId, brand, last4, expMonth, expYear, callback)
    }

    override fun getCardsFromApi(session: String, callback: ShotlCallbacks.Payments.GetCards) {
        // Mapped to paymentsGetsCards on the calls object; the names differ but the arguments are
        // the same.
        DependencyProviderData.provideShotlCalls().paymentsGetsCards(session, callback)
    }

    override fun getEphemeralKeyFromApi(session: String, callback: ShotlCallbacks.Payments.EphemeralKey) {
        DependencyProviderData.provideShotlCalls().paymentsGetEphemeralKey(session, callback)
    }

    override fun deleteCardToApi(session: String, id: String, callback: ShotlCallbacks.Payments.DeleteCard) {
        DependencyProviderData.provideShotlCalls().paymentsDeleteCard(session, id, callback)
    }

    /**
     * offset, limit and oldestDate go through unchanged; zero or negative values are not rejected
     * here, so any paging rules live in the callee.
     */
    override fun getNotificationsFromApi(
        session: String,
        offset: Int,
        limit: Int,
        oldestDate: String,
        callback: ShotlCallbacks.Notifications.Get
    ) {
        DependencyProviderData.provideShotlCalls().getNotifications(session, offset, limit, oldestDate, callback)
    }

    override fun markNotificationReadToApi(
        session: String,
        id: String,
        callback: ShotlCallbacks.Notifications.Read
    ) {
        DependencyProviderData.provideShotlCalls().markNotificationRead(session, id, callback)
    }

    override fun getNotificationsSettingsFromApi(
        session: String,
        callback: ShotlCallbacks.Notifications.GetSettings
    ) {
        DependencyProviderData.provideShotlCalls().getNotificationsSettings(session, callback)
    }

    /**
     * Six Boolean flags are passed by position; because they share a type, reordering them would
     * compile yet switch settings, so the order must match updateNotificationsSettings.
     */
    override fun updateNotificationsSettingsToApi(
        session: String,
        imHere: Boolean,
        noShow: Boolean,
        scheduleRideReminder: Boolean,
        scheduleRideLastReminder: Boolean,
        generalAndNews: Boolean,
        alertsAndIncidences: Boolean,
        callback: ShotlCallbacks.Notifications.UpdateSettings
    ) {
        DependencyProviderData.provideShotlCalls().updateNotificationsSettings(session, imHere, noShow, scheduleRideReminder, scheduleRideLastReminder, generalAndNews, alertsAndIncidences, callback)
    }
}
