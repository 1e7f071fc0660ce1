/*
 * Routes user-account operations to two stores: a local one for credentials, profile, session and
 * environment settings, and a cloud one that sends requests and reports results through the passed
 * ShotlCallbacks. Most cloud calls first read the session string from the local store, so a
 * session should have been stored with storeUserSession before them. Login chains the two stores
 * by reading the saved username and password locally and handing them to the cloud. Registration
 * and password-reset calls use tokens supplied by the caller instead of the stored session. Cloud
 * results come back only through callbacks, never as return values.
 */
package com.sysania.data.repository

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.datasource.cloud.CloudUserDataSource
import com.sysania.data.datasource.cloud.ICloudUserDataSource
import com.sysania.data.datasource.local.ILocalUserDataSource
import com.sysania.data.datasource.local.LocalUserDataSource
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.User

/**
 * Each repository instance builds its own pair of data sources, so two instances do not share
 * data-source objects, only whatever storage those objects use.
 */
class UserRepository: IUserRepository {

    private val TAG = "UserRepository"

    /**
     * Every network request goes through this field, with no retry or caching at this level.
     */
    private val iCloudUserDataSource: ICloudUserDataSource = CloudUserDataSource()
    /**
     * Holds everything kept on the device, including the session string that most cloud calls here
     * read on each call.
     */
    private val iLocalUserDataSource: ILocalUserDataSource = LocalUserDataSource()

    /**
     * Writes to local storage only; nothing is sent to the cloud.
     */
    override fun storeUser(username: String, password: String, user: User) {
        iLocalUserDataSource.storeUserToPreferences(username, password, user)
    }

    override fun storeUsername(username: String) {
        iLocalUserDataSource.storeUsernameToPreferences(username)
    }

    override fun getStoredUsername(): String? {
        return iLocalUserDataSource.getUsernameFromPreferences()
    }

    override fun getStoredPassword(username: String): String? {
        return iLocalUserDataSource.getPasswordFromPreferences(username)
    }

    /**
     * Clears the stored user locally; it is also the fallback path of login when credentials are
     * incomplete.
     */
    override fun deleteUser() {
        return iLocalUserDataSource.deleteUserToPreferences()
    }

    /**
     * Reads the saved username first, then fetches its password only if a username exists. If
     * either is null, the stored user is deleted, no request is made and the callback is not
     * called. For example, a saved username with no saved password leads to deleteUser and no API
     * call.
     */
    override fun login(callback: ShotlCallbacks.Login) {
        val username = iLocalUserDataSource.getUsernameFromPreferences()
        val password: String? = if (username != null) { iLocalUserDataSource.getPasswordFromPreferences(username) } else null

        if (username != null && password != null) {
            iCloudUserDataSource.loginFromApi(username, password, callback)
        } else {
            deleteUser()
        }
    }

    /**
     * Uses the given credentials directly and does not save them; saving them for later login
     * calls is done through storeUser.
     */
    override fun loginNewUser(username: String, password: String, callback: ShotlCallbacks.Login) {
        iCloudUserDataSource.loginFromApi(username, password, callback)
    }

    /**
     * Sends the current session to the cloud; local credentials and session are left as they are
     * here.
     */
    override fun logout(callback: ShotlCallbacks.Logout) {
        iCloudUserDataSource.logoutFromApi(getUserSession(), callback)
    }

    override fun getProfile(): Profile? {
        return iLocalUserDataSource.getProfile()
    }

    /**
     * A null profile is ignored, so the previously stored profile stays in place.
     */
    override fun setProfile(profile: Profile?) {
        profile?.let { iLocalUserDataSource.setProfile(it) }
    }

    override fun getFavorites(callback: ShotlCallbacks.Favorites.Get) {
        iCloudUserDataSource.getFavoritesFromApi(getUserSession(), callback)
    }

    override fun setFavorite(place: Place, callback: ShotlCallbacks.Favorites.Create) {
        // Reads the session straight from the local store, which gives the same value
        // getUserSession returns.
        iCloudUserDataSource.createFavoriteToApi(iLocalUserDataSource.getUserSessionFromPreferences(), place, callback)
    }

    /**
     * The first and second environment settings use separate methods on the local store; setting
     * one does not change what the other getter returns.
     */
    override fun setUrlEnvironment(environment: String) {
        iLocalUserDataSource.setEnvironmentToPreferences(environment)
    }

    override fun getUrlEnvironment(): String {
        return iLocalUserDataSource.getEnvironmentFromPreferences()
    }

    override fun setUrlEnvironmentV2(environment: String) {
        iLocalUserDataSource.setEnvironmentToPreferencesV2(environment)
    }

    override fun getUrlEnvironmentV2(): String {
        return iLocalUserDataSource.getEnvironmentFromPreferencesV2()
    }

    override fun changePassword(
        oldPassword: String,
        newPassword: String,
        callback: ShotlCallbacks.ChangePassword
    ) {
        iCloudUserDataSource.changePasswordToApi(getUserSession(), oldPassword, newPassword, callback)
    }

    override fun updateProfile(
        fullname: String,
        email: String,
        wheelchair: Boolean,
        callback: ShotlCallbacks.UpdateProfile
    ) {
        // Only the cloud copy is updated here; the locally stored profile changes only through
        // setProfile.
        iCloudUserDataSource.updateProfileToApi(getUserSession(),fullname, email, wheelchair, callback)
    }

    override fun resetPassword(
        email: String,
        hashSmsCode: String,
        callback: ShotlCallbacks.ResetPassword
    ) {
        // Needs no session, so it can run when no user is logged in.
        iCloudUserDataSource.resetPasswordToApi(email, hashSmsCode, callback)
    }

    override fun resetPasswordCheck(
        validationToken: String,
        validationCode: String,
        callback: ShotlCallbacks.ResetPasswordCheck
    ) {
        iCloudUserDataSource.resetPasswordCheckToApi(validationToken, validationCode, callback)
    }

    override fun resetPasswordSave(
        validationToken: String,
        password: String,
        callback: ShotlCallbacks.ResetPasswordSave
    ) {
        iCloudUserDataSource.resetPasswordSaveToApi(validationToken, password, callback)
    }

    override fun saveTerms(callback: ShotlCallbacks.SaveTerms) {
        iCloudUserDataSource.saveTermsToApi(getUserSession(),callback)
    }

    override fun registerArea(currentLocation: ShotlLocation, callback: ShotlCallbacks.Register.Area
    ) {
        // Registration steps send no session; the caller passes the token returned by earlier
        // steps into each following call.
        iCloudUserDataSource.registerAreaToApi(currentLocation, callback)
    }

    override fun registerInvitationCode(token: String, invitationCode: String, callback: ShotlCallbacks.Register.InvitationCode
    ) {
        iCloudUserDataSource.registerInvitationCodeToApi(token, invitationCode, callback)
    }

    override fun registerPhoneNumber(token: String, phoneNumber: String,
                                     countryCode: String, language: String, hashSmsCode: String,
                                     step: Int, callback: ShotlCallbacks.Register.PhoneNumber
    ) {
        // The step number is forwarded unchanged to the cloud call.
        iCloudUserDataSource.registerPhoneNumberToApi(token, phoneNumber, countryCode, language, hashSmsCode, step, callback)
    }

    override fun registerSMSCode(token: String, smsCode: String, callback: ShotlCallbacks.Register.SMSCode
    ) {
        iCloudUserDataSource.registerSMSCodeToApi(token, smsCode, callback)
    }

    override fun registerEmail(token: String, email: String, callback: ShotlCallbacks.Register.Email
    ) {
        iCloudUserDataSource.registerEmailToApi(token, email, callback)
    }

    override fun registerPassword(token: String, password: String, callback: ShotlCallbacks.Register.Password
    ) {
        iCloudUserDataSource.registerPasswordToApi(token, password, callback)
    }

    override fun registerSave(token: String, phoneNumber: String, countryCode: String,
                              language: String, email: String, password: String, fullname: String,
                              wheelchair: Boolean, gender: Int, birthdate: Long, ethnicGroup: Int,
                              veteranStatus: Boolean, idNumber: String, callback: ShotlCallbacks.Register.Save
    ) {
        // Arguments are passed positionally in the same order as declared, so any reordering must
        // be made in both signatures.
        iCloudUserDataSource.registerSaveToApi(token, phoneNumber, countryCode, language, email,
            password, fullname, wheelchair, gender, birthdate, ethnicGroup, veteranStatus, idNumber, callback)
    }

    override fun editFavorite(place: Place, callback: ShotlCallbacks.Favorites.Edit) {
        iCloudUserDataSource.editFavoriteToApi(iLocalUserDataSource.getUserSessionFromPreferences(), place, callback)
    }

    override fun setupIntent(callback: ShotlCallbacks.Payments.SetupIntent) {
        iCloudUserDataSource.setupIntentToApi(getUserSession(), callback)
    }

    override fun setCard(
        paymentMethodId: String,
        brand: String,
        last4: String,
        expMonth: Int,
        expYear: Int,
        callback: ShotlCallbacks.Payments.SetCard
    ) {
        // Only the payment method id and card details such as brand, last four digits and expiry
        // are sent, together with the session.
        iCloudUserDataSource.setCardToApi(getUserSession(), paymentMethodId, brand, last4, expMonth, expYear, callback)
    }

    override fun getCards(callback: ShotlCallbacks.Payments.GetCards) {
        iCloudUserDataSource.getCardsFromApi(getUserSession(), callback)
    }

    override fun getEphemeralKey(callback: ShotlCallbacks.Payments.EphemeralKey) {
        iCloudUserDataSource.getEphemeralKeyFromApi(getUserSession(), callback)
    }

    override fun deleteCard(id: String, callback: ShotlCallbacks.Payments.DeleteCard) {
        iCloudUserDataSource.deleteCardToApi(getUserSession(), id, callback)
    }

    /**
     * Returns a non-null String and is read anew on every call, so a session stored later is used
     * by every following request.
     */
    override fun getUserSession(): String {
        return iLocalUserDataSource.getUserSessionFromPreferences()
    }

    override fun storeUserSession(session: String) {
        iLocalUserDataSource.storeUserSessionToPreferences(session)
    }

    /**
     * Takes no username, unlike getStoredPassword, which looks up a password by username.
     */
    override fun storePassword(newPass: String) {
        iLocalUserDataSource.storePasswordToPreferences(newPass)
    }

    /**
     * Paging values and the date string go to the cloud unchanged; no checks are made on them
     * here.
     */
    override fun getNotifications(offset: Int, limit: Int, oldestDate: String, callback: ShotlCallbacks.Notifications.Get) {
        iCloudUserDataSource.getNotificationsFromApi(getUserSession(), offset, limit, oldestDate, callback)
    }

    override fun markNotificationRead(id: String, callback: ShotlCallbacks.Notifications.Read) {
        iCloudUserDataSource.markNotificationReadToApi(getUserSession(), id, callback)
    }

    override fun getNotificationsSettings(callback: ShotlCallbacks.Notifications.GetSettings) {
        iCloudUserDataSource.getNotificationsSettingsFromApi(getUserSession(), callback)
    }

    override fun updateNotificationsSettings(imHere: Boolean, noShow: Boolean, scheduleRideReminder: Boolean, scheduleRideLastReminder: Boolean, generalAndNews: Boolean, alertsAndIncidences: Boolean, callback: ShotlCallbacks.Notifications.UpdateSettings) {
        iCloudUserDataSource.updateNotificationsSettingsToApi(getUserSession(), imHere, noShow, scheduleRideReminder, scheduleRideLastReminder, generalAndNews, alertsAndIncidences, callback)
    }

    override fun editFavorites(places: List<Place>, callback: ShotlCallbacks.Favorites.Edit) {
        // Sends one edit request per place, re-reading the session each time, and every request
        // reports to the same callback object. With three places, three requests go out; an empty
        // list sends none.
        for (place in places) {
            iCloudUserDataSource.editFavoriteToApi(iLocalUserDataSource.getUserSessionFromPreferences(), place, callback)
        }
    }

    /**
     * Deletes on the cloud only, using the stored session; no local favorites are touched here.
     */
    override fun deleteFavorite(place: Place, callback: ShotlCallbacks.Favorites.Delete) {
        iCloudUserDataSource.deleteFavoriteToApi(iLocalUserDataSource.getUserSessionFromPreferences(), place, callback)
    }
}
