/*
 * Handles the SMS code step of password recovery with a ForgotPasswordUseCase that calls back into
 * this presenter. The validation token and username are put into the use case first; then a new
 * code can be requested or a code sent. On codeInsertedSent, the token held by the use case goes
 * to the reset-password screen.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IInsertCode
import com.sysania.usecases.user_profile.CallbackForgotPasswordUseCase
import com.sysania.usecases.user_profile.ForgotPasswordUseCase
import com.sysania.usecases.user_profile.IForgotPasswordUseCase

class InsertCodePresenter : IInsertCode.Presenter, CallbackForgotPasswordUseCase.ForgotPassword.InsertCode {

    private val TAG: String = "InsertCodePresenter"
    private var base: IBase? = null
    private var view: IInsertCode.View? = null
    private val ucForgotPassword: IForgotPasswordUseCase = ForgotPasswordUseCase(this)

    override fun attachView(base: IBase, view: IInsertCode.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    /**
     * These only store values in the use case and start no request.
     */
    override fun setValidationToken(validationToken: String) = ucForgotPassword.setValidationToken(validationToken)

    override fun setUsernameToRequestNewCode(username: String) = ucForgotPassword.setUsername(username)

    override fun requestNewCode() {
        view?.showProgressBar()
        ucForgotPassword.forgotPassword()
    }

    override fun sendCode(code: String) {
        view?.showProgressBar()
        ucForgotPassword.sendSMSCode(code)
    }

    override fun codeInsertedSent() {
        view?.hideProgressBar()
        // The token passed on is the one held by the use case, which is the one set through
        // setValidationToken unless the use case replaced it.
        base?.goToResetPassword(ucForgotPassword.getValidationToken())
    }

    /**
     * A successful new-code request only hides the progress bar; no navigation follows.
     */
    override fun forgotPasswordSuccess() {
        view?.hideProgressBar()
    }

    override fun showError(msg: String?) {
        view?.hideProgressBar()
        base?.showSnackbar(msg)
    }
}
