/*
 * Drives the reset-password screen: the validation token is stored first, then the two typed
 * passwords are checked and, if they pass, the first one is sent. The forgot-password use case
 * reports back through passwordReset or showError, and both hide the progress bar.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IResetPassword
import com.sysania.usecases.user_profile.CallbackForgotPasswordUseCase
import com.sysania.usecases.user_profile.ForgotPasswordUseCase

class ResetPasswordPresenter : IResetPassword.Presenter, CallbackForgotPasswordUseCase.ResetPassword {

    private val TAG: String = "ResetPasswordPresenter"
    private var view: IResetPassword.View? = null
    private var base: IBase? = null

    private val ucForgotPassword: ForgotPasswordUseCase = ForgotPasswordUseCase(this)

    override fun attachView(base: IBase, view: IResetPassword.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun setValidationToken(validationToken: String) {
        ucForgotPassword.setValidationToken(validationToken)
    }

    override fun sendNewPassword(newPassword1: String, newPassword2: String) {
        val valid = ucForgotPassword.checkPasswords(newPassword1, newPassword2)

        // checkPasswords returns "OK" when the passwords pass; any other string is shown to the
        // user as the reason for refusing them.
        if (valid == "OK") {
            this.view?.showProgressBar()
            ucForgotPassword.sendNewPassword(newPassword1)
        } else {
            this.base?.showSnackbar(valid)
        }

    }

    override fun passwordReset() {
        this.view?.hideProgressBar()
        this.view?.openDialogSuccessfully()
    }


    override fun showError(msg: String?) {
        this.view?.hideProgressBar()
        this.base?.showSnackbar(msg)
    }
}
