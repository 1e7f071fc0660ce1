/*
 * Drives a three-step password reset through the user repository. forgotPassword sends the
 * username with the app's first signature, and the validation token in the reply is stored.
 * sendSMSCode then checks a code with that token, and sendNewPassword saves the new password with
 * it. Each reply comes back through this object's ShotlCallbacks methods, which cast the presenter
 * to the sub-interface for that step or report through showError. So setUsername must come before
 * forgotPassword, and both later steps need a token set by a successful reset or by
 * setValidationToken.
 */
package com.sysania.usecases.user_profile

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.CheckResetPassword.ResponseCheckResetPassword
import com.sysania.domain.api.shotl.responses.ResetPassword.ResponseResetPassword
import com.sysania.domain.api.shotl.responses.SaveResetPassword.ResponseSaveResetPassword
import com.sysania.utils.AppSignatureHelper
import com.sysania.utils.Config
import com.sysania.utils.Validations

class ForgotPasswordUseCase(private val presenter: CallbackForgotPasswordUseCase)
    : IForgotPasswordUseCase, ShotlCallbacks.ResetPassword, ShotlCallbacks.ResetPasswordCheck, ShotlCallbacks.ResetPasswordSave{



    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()
    /**
     * Lateinit: reading it before any set, directly or through getValidationToken or the later
     * steps, throws UninitializedPropertyAccessException.
     */
    private lateinit var validationToken: String
    private lateinit var username: String


    /**
     * Emptiness is checked before equality, so ("", "") gives PASSWORD_INVALID, not OK.
     */
    override fun checkPasswords(newPassword1: String, newPassword2: String): String {

        if (Validations.isEmpty(newPassword1) || Validations.isEmpty(newPassword2)){
            return "PASSWORD_INVALID"
        }

        return if (!Validations.isEqual(newPassword1, newPassword2)){
            "PASSWORDS_NOT_MATCH"
        } else "OK"

    }

    override fun setValidationToken(validationToken: String){
        this.validationToken = validationToken
    }

    override fun getValidationToken(): String{
        return validationToken
    }

    override fun setUsername( username: String){
        this.username = username
    }

    override fun getUsername(): String{
        return username
    }

    override fun forgotPassword(){
        val appSignatureHelper = AppSignatureHelper(Config.getContext()!!)

        val appSignature =  appSignatureHelper.appSignatures[0]
        userRepository.resetPassword(username,appSignature,this)
    }

    override fun onResetPasswordSuccess(responseResetPassword: ResponseResetPassword) {
        // The presenter casts in these callbacks throw ClassCastException unless the presenter
        // implements that step's sub-interface.
        if (responseResetPassword.isSuccess()){
                val token = responseResetPassword.data?.validation_token
                if (token != null){
                    // The token is stored before the presenter hears of success, so a code sent in
                    // response already has it.
                    setValidationToken(token)
                    (presenter as CallbackForgotPasswordUseCase.ForgotPassword).forgotPasswordSuccess()
                }else{
                    // A successful reply with no token is treated as a failure with no message.
                    presenter.showError(null)
                }

        }else{
            val msg = responseResetPassword.error?.message
            presenter.showError(msg)
        }
    }

    override fun onResetPasswordError() {
        presenter.showError(null)
    }

    override fun sendSMSCode(code: String){
        userRepository.resetPasswordCheck(validationToken,code,this)
    }

    override fun onResetPasswordCheckSuccess(responseCheckResetPassword: ResponseCheckResetPassword) {
        if (responseCheckResetPassword.isSuccess){
            // A failed reply and a successful one whose status is not OK both end in showError,
            // with a message that may be null.
            if (responseCheckResetPassword.status == "OK"){
                (presenter as CallbackForgotPasswordUseCase.ForgotPassword.InsertCode).codeInsertedSent()
            }else{
                val msg = responseCheckResetPassword.error?.message
                presenter.showError(msg)
            }
        }else{
            val msg = responseCheckResetPassword.error?.message
            presenter.showError(msg)
        }
    }

    override fun onResetPasswordCheckError(){
        presenter.showError(null)
    }

    override fun sendNewPassword(newPassword: String){
        userRepository.resetPasswordSave(validationToken,newPassword,this)
    }

    override fun onResetPasswordSaveSuccess(responseResetPasswordSave: ResponseSaveResetPassword) {
        if (responseResetPasswordSave.isSuccess()){
            if (responseResetPasswordSave.status == "OK"){
                (presenter as CallbackForgotPasswordUseCase.ResetPassword).passwordReset()
            }else{
                val msg = responseResetPasswordSave.error?.message
                presenter.showError(msg)
            }
        }else{
            val msg = responseResetPasswordSave.error?.message
            presenter.showError(msg)
        }
    }

    override fun onResetPasswordSaveError(){
        presenter.showError(null)
    }



}
