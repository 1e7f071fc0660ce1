/*
 * Declares the user-account requests that CloudUserDataSource implements by forwarding to the
 * calls object: sign-in and sign-out, password change and reset, profile and terms, registration,
 * favorites, payment cards and notifications. Each method returns Unit and delivers its outcome
 * only through the typed ShotlCallbacks member it takes, so a caller must pass the matching
 * callback. Signed-in calls take a session, most registration calls take a token while
 * registerAreaToApi takes only a location, and login and password reset take neither.
 */
package com.sysania.data.datasource.cloud

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation

interface ICloudUserDataSource {

    fun loginFromApi(username: String, password: String, callback: ShotlCallbacks.Login)

    fun logoutFromApi(session: String, callback: ShotlCallbacks.Logout)

    fun changePasswordToApi(session: String, oldPassword: String, newPassword: String, callback: ShotlCallbacks.ChangePassword)

    fun updateProfileToApi(session: String, fullname: String, email: String, wheelchair: Boolean, callback: ShotlCallbacks.UpdateProfile)

    /**
     * The reset steps are keyed first by email and then by validationToken, so no session is
     * needed at any point.
     */
    fun resetPasswordToApi(email: String, hashSmsCode: String, callback: ShotlCallbacks.ResetPassword)

    fun resetPasswordCheckToApi(validationToken: String, validationCode: String, callback: ShotlCallbacks.ResetPasswordCheck)

    fun resetPasswordSaveToApi(validationToken: String, password: String, callback: ShotlCallbacks.ResetPasswordSave)

    fun saveTermsToApi(session: String, callback: ShotlCallbacks.SaveTerms)

    fun registerAreaToApi(currentLocation: ShotlLocation, callback: ShotlCallbacks.Register.Area)

    fun registerInvitationCodeToApi(token: String, invitationCode: String, callback: ShotlCallbacks.Register.InvitationCode)

    fun registerPhoneNumberToApi(token: String, phoneNumber: String, countryCode: String, language: String, hashSmsCode: String, step: Int, callback: ShotlCallbacks.Register.PhoneNumber)

    fun registerSMSCodeToApi(token: String, smsCode: String, callback: ShotlCallbacks.Register.SMSCode)

    fun registerEmailToApi(token: String, email: String, callback: ShotlCallbacks.Register.Email)

    fun registerPasswordToApi(token: String, password: String, callback: ShotlCallbacks.Register.Password)

    /**
     * Carries thirteen values before the callback; gender and ethnicGroup are plain Ints and
     * birthdate a plain Long, so this signature enforces no range or encoding on them.
     */
    fun registerSaveToApi(token: String, phoneNumber: String, countryCode: String, language: String, email: String, password: String, fullname: String, wheelchair: Boolean, gender: Int, birthdate: Long, ethnicGroup: Int, veteranStatus: Boolean, idNumber: String, callback: ShotlCallbacks.Register.Save)

    fun getFavoritesFromApi(session: String, callback: ShotlCallbacks.Favorites.Get)

    fun createFavoriteToApi(session: String, place: Place, callback: ShotlCallbacks.Favorites.Create)

    fun editFavoriteToApi(session: String, place: Place, callback: ShotlCallbacks.Favorites.Edit)

    fun deleteFavoriteToApi(session: String, place: Place, callback: ShotlCallbacks.Favorites.Delete)

    fun setupIntentToApi(session: String, callback: ShotlCallbacks.Payments.SetupIntent)

    fun setCardToApi(session: String, paymentMethodId: String, brand: String, last4: String, expMonth: Int, expYear: Int, callback: ShotlCallbacks.Payments.SetCard)

    fun getCardsFromApi(session: String, callback: ShotlCallbacks.Payments.GetCards)

    fun getEphemeralKeyFromApi(session: String, callback: ShotlCallbacks.Payments.EphemeralKey)

    fun deleteCardToApi(session: String, id: String, callback: ShotlCallbacks.Payments.DeleteCard)

    /**
     * offset and limit page the list, and oldestDate is a plain String, so its format is not
     * enforced by this signature.
     */
    fun getNotificationsFromApi(session: String, offset: Int, limit: Int, oldestDate: String, callback: ShotlCallbacks.Notifications.Get)

    fun markNotificationReadToApi(session: String, id: String, callback: ShotlCallbacks.Notifications.Read)

    fun getNotificationsSettingsFromApi(session: String, callback: ShotlCallbacks.Notifications.GetSettings)

    /**
     * The six Boolean flags share one type, so callers and implementations must keep them in
     * exactly this order.
     */
    fun updateNotificationsSettingsToApi(session: String, imHere: Boolean, noShow: Boolean, scheduleRideReminder: Boolean, scheduleRideLastReminder: Boolean, generalAndNews: Boolean, alertsAndIncidences: Boolean, callback: ShotlCallbacks.Notifications.UpdateSettings)

}
