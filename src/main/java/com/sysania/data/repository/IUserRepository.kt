/*
 * Declares the user contract, mixing remote calls that answer through a callback with local
 * getters and setters that return directly. Unlike the other repositories, the callback methods
 * here take no session argument; getUserSession and storeUserSession expose the stored session
 * instead. Each registration step except registerArea takes a token. Password reset is split
 * across three calls, with the last two sharing a validationToken parameter.
 */
package com.sysania.data.repository

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.User

interface IUserRepository {

    fun getEphemeralKey(callback: ShotlCallbacks.Payments.EphemeralKey)

    fun getCards(callback: ShotlCallbacks.Payments.GetCards)

    /**
     * offset and limit are plain Ints with no range fixed here, and the format of oldestDate is
     * likewise left to implementations.
     */
    fun getNotifications(offset: Int, limit: Int, oldestDate: String, callback: ShotlCallbacks.Notifications.Get)

    fun getNotificationsSettings(callback: ShotlCallbacks.Notifications.GetSettings)

    /**
     * Takes all six flags at once, so changing one setting means passing the current values of the
     * other five.
     */
    fun updateNotificationsSettings(imHere: Boolean, noShow: Boolean, scheduleRideReminder: Boolean, scheduleRideLastReminder: Boolean, generalAndNews: Boolean, alertsAndIncidences: Boolean, callback: ShotlCallbacks.Notifications.UpdateSettings)

    fun markNotificationRead(id: String, callback: ShotlCallbacks.Notifications.Read)

    fun getFavorites(callback: ShotlCallbacks.Favorites.Get)

    /**
     * Card details arrive as separate fields alongside the payment method id; expMonth and expYear
     * are Ints.
     */
    fun setCard(paymentMethodId: String, brand: String, last4: String, expMonth: Int, expYear: Int, callback: ShotlCallbacks.Payments.SetCard)

    fun deleteCard(id: String, callback: ShotlCallbacks.Payments.DeleteCard)

    fun setFavorite(place: Place, callback: ShotlCallbacks.Favorites.Create)

    fun editFavorite(place: Place, callback: ShotlCallbacks.Favorites.Edit)

    /**
     * Shares the Edit callback type with editFavorite, so one handler can serve both.
     */
    fun editFavorites(places: List<Place>, callback: ShotlCallbacks.Favorites.Edit)

    fun deleteFavorite(place: Place, callback: ShotlCallbacks.Favorites.Delete)


    /**
     * Returns directly with a nullable result, unlike the callback-based calls around it.
     */
    fun getStoredPassword(username: String): String?

    fun setupIntent(callback: ShotlCallbacks.Payments.SetupIntent)

    fun logout(callback: ShotlCallbacks.Logout)

    fun getUserSession(): String

    fun storeUsername(username: String)

    fun getStoredUsername(): String?

    fun storeUserSession(session: String)

    fun storePassword(newPass: String)

    /**
     * Takes credentials explicitly, while login below takes none and so must obtain them
     * elsewhere.
     */
    fun loginNewUser(username: String, password: String, callback: ShotlCallbacks.Login)

    fun login(callback: ShotlCallbacks.Login)

    fun storeUser(username: String, password: String, user: User)

    fun deleteUser()

    /**
     * Accepts a nullable Profile, while ILocalUserDataSource.setProfile takes a non-null one.
     */
    fun setProfile(profile: Profile?)

    fun getProfile(): Profile?

    fun setUrlEnvironment(environment: String)

    fun getUrlEnvironment(): String

    fun setUrlEnvironmentV2(environment: String)

    fun getUrlEnvironmentV2(): String

    fun updateProfile(fullname: String, email: String, wheelchair: Boolean, callback: ShotlCallbacks.UpdateProfile)

    fun changePassword(oldPassword: String, newPassword: String, callback: ShotlCallbacks.ChangePassword)

    fun registerPhoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hashSmsCode: String, step: Int, callback: ShotlCallbacks.Register.PhoneNumber)

    fun registerSMSCode(token: String, smsCode: String, callback: ShotlCallbacks.Register.SMSCode)

    fun registerEmail(token: String, email: String, callback: ShotlCallbacks.Register.Email)

    fun registerInvitationCode(token: String, invitationCode: String, callback: ShotlCallbacks.Register.InvitationCode)

    fun registerPassword(token: String, password: String, callback: ShotlCallbacks.Register.Password)

    /**
     * Repeats fields given to earlier registration steps and adds profile data; birthdate is a
     * Long, and gender and ethnicGroup are Ints.
     */
    fun registerSave(token: String, phoneNumber: String, countryCode: String, language: String, email: String, password: String, fullname: String, wheelchair: Boolean, gender: Int, birthdate: Long, ethnicGroup: Int, veteranStatus: Boolean, idNumber: String, callback: ShotlCallbacks.Register.Save)

    /**
     * The only registration call without a token; it requires a non-null location.
     */
    fun registerArea(currentLocation: ShotlLocation, callback: ShotlCallbacks.Register.Area)

    fun resetPassword(email: String, hashSmsCode: String, callback: ShotlCallbacks.ResetPassword)

    /**
     * The check takes a validationToken with a code, and resetPasswordSave takes a validationToken
     * again together with the new password.
     */
    fun resetPasswordCheck(validationToken: String, validationCode: String, callback: ShotlCallbacks.ResetPasswordCheck)

    fun resetPasswordSave(validationToken: String, password: String, callback: ShotlCallbacks.ResetPasswordSave)

    fun saveTerms(callback: ShotlCallbacks.SaveTerms)

}
