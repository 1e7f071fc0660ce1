/*
 * Applies profile edits through the user repository and reports results to the presenter, cast to
 * the matching CallbackProfile sub-interface. updateProfile remembers the new name and username.
 * Only once the server confirms are these written into the cached profile; then the presenter is
 * told and a new login is started. changePassword likewise keeps the new password until a reply
 * brings a session to store with it. The wheelchair, terms and later-button changes only rewrite
 * the cached profile through setProfile and send no request.
 */
package com.sysania.usecases.user_profile

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.ChangePassword.ResponseChangePassword
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.api.shotl.responses.Profile.ResponseProfile
import com.sysania.domain.entities.Profile
import com.sysania.domain.mappers.UserMapper
import com.sysania.utils.DateManagement
import com.sysania.utils.Validations

class ProfileUseCase(private val presenter: CallbackProfile) : IProfileUseCase,
    ShotlCallbacks.ChangePassword, ShotlCallbacks.UpdateProfile, ShotlCallbacks.Login{


    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()
    /**
     * Pending values written by updateProfile and read only in onUpdateProfileSuccess, so that
     * callback must follow an updateProfile call.
     */
    private lateinit var  newFullname: String
    private lateinit var  newUsername: String
    private var  newPasswordChanged: String? = null

    override fun getProfile(): Profile?{
        return userRepository.getProfile()
    }

    override fun setProfile(profile: Profile?){
        userRepository.setProfile(profile)
    }

    override fun updateProfile(fullName: String, username: String){
        newFullname = fullName
        newUsername = username
        // The current wheelchair flag is sent back unchanged; with no cached profile it is false.
        val wheelchair = getProfile()?.wheelchair ?: false
        userRepository.updateProfile(fullName, username, wheelchair, this)
    }

    override fun onUpdateProfileSuccess(responseProfile: ResponseProfile){
        if (responseProfile.isSuccess()){
            updateFullnameAndUsername(newFullname,newUsername)
            (presenter as CallbackProfile.Update).profileUpdated()
            relogin()
        }else{
            val msg = responseProfile.error?.message
            (presenter as CallbackProfile.Update).showError(msg)
        }
    }

    override fun onUpdateProfileError(){
        (presenter as CallbackProfile.Update).showError(null)
    }

    private fun updateFullnameAndUsername(fullname: String, username: String?){

        val profile = getProfile()
        profile?.fullname = fullname
        // The username is saved as the profile's email and also stored on its own through
        // storeUsername.
        profile?.email = username
        setProfile(profile)
        username?.let { userRepository.storeUsername(it) }

    }


    private fun relogin(){
        // The result arrives in onLoginSuccess, which stores the mapped user only on success;
        // login errors and empty-user replies are ignored.
        UCLogin.login(this)
    }

    override fun onLoginSuccess(responseLogin: ResponseLogin){
        if (responseLogin.isSuccess) {
            val user = UserMapper.transform(responseLogin)
            UCLogin.storeUser(user)
        }
    }

    override fun onLoginError() {}
    override fun onLoginUserEmpty() {}

    override fun changePassword(oldPassword: String, newPassword: String){
        newPasswordChanged = newPassword
        userRepository.changePassword(oldPassword,newPassword, this)
    }

    override fun onChangePasswordSuccess(responseChangePassword: ResponseChangePassword){

        if (responseChangePassword.isSuccess){
            // Password and session are stored only when the reply carries a non-empty session, but
            // passwordChanged is sent for any successful reply.
            if (!Validations.isEmpty(responseChangePassword.session)){
                userRepository.storePassword(newPasswordChanged!!)
                userRepository.storeUserSession(responseChangePassword.session!!)
            }
            (presenter as CallbackProfile.ChangePassword).passwordChanged()
        }else{
            val errorCode = responseChangePassword.error?.code
            val msg = responseChangePassword.error?.message

            // This error code goes to invalidSession; every other code, and a missing error, goes
            // to showError.
            if (errorCode == "NG0002") {//session invalid
                (presenter as CallbackProfile.ChangePassword).invalidSession()
            }else{
                (presenter as CallbackProfile.ChangePassword).showError(msg)
            }
        }
    }

    override fun onChangePasswordError(){
        (presenter as CallbackProfile.ChangePassword).showError(null)
    }

    override fun checkPasswords(oldPassword: String, newPassword1: String, newPassword2: String): String{

        // Empty fields are checked before the new pair is compared, so any empty field gives
        // PASSWORD_INVALID even if the new pair differs.
        if (Validations.isEmpty(oldPassword) || Validations.isEmpty(newPassword1) || Validations.isEmpty(newPassword2)){
            return "PASSWORD_INVALID"
        }

        return if (!Validations.isEqual(newPassword1, newPassword2)){
            "PASSWORDS_NOT_MATCH"
        } else "OK"

    }

    override fun checkActivationWheelchairByProfile(){
        val wheelchair  = getProfile()?.wheelchair ?: false
        // Used as a statement, the cast smart-casts presenter for the next line and throws
        // ClassCastException if the presenter is not a Wheelchair.
        presenter as CallbackProfile.Wheelchair
        presenter.setInitWheelchair(wheelchair)
    }

    override fun updateWheelchair(checked: Boolean){
        val profile = getProfile()
        // With no cached profile nothing is changed and null is passed to setProfile; the same
        // holds in the two methods below.
        profile?.wheelchair = checked
        setProfile(profile)
    }

    override fun acceptNewTermsAndConditions() {
        val profile = getProfile()
        profile?.termsAccepteds = true
        setProfile(profile)
    }

    override fun updateLastDayLaterButtonClicked(){
        val profile = getProfile()
        profile?.lastDayLaterButtonClicked = DateManagement.getTimeWithoutHours()
        setProfile(profile)
    }
}
