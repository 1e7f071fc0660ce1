/*
 * Starts password recovery. The username is stored in a ForgotPasswordUseCase that reports back to
 * this presenter. On success, the validation token and username held by the use case are handed to
 * the insert-code screen, and failures show their message in a snackbar.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IForgotPassword
import com.sysania.usecases.user_profile.CallbackForgotPasswordUseCase
import com.sysania.usecases.user_profile.ForgotPasswordUseCase
import com.sysania.usecases.user_profile.IForgotPasswordUseCase

class ForgotPasswordPresenter : IForgotPassword.Presenter, CallbackForgotPasswordUseCase.ForgotPassword {

    private val TAG: String = "ForgotPasswordPresenter"
    private var base: IBase? = null
    private var view: IForgotPassword.View? = null
    /**
     * It is built with this, so the use case can call forgotPasswordSuccess and showError. It also
     * keeps the username and token that are read back later.
     */
    private val ucForgotPassword: IForgotPasswordUseCase = ForgotPasswordUseCase(this)

    override fun attachView(base: IBase, view: IForgotPassword.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun sendUsername(username: String) {
        view?.showProgressBar()
        // The username is set before forgotPassword so that getUsername in forgotPasswordSuccess
        // returns this value.
        ucForgotPassword.setUsername(username)
        ucForgotPassword.forgotPassword()
    }

    override fun forgotPasswordSuccess() {
        view?.hideProgressBar()
        base?.goToInsertCode(ucForgotPassword.getValidationToken(), ucForgotPassword.getUsername())
    }

    override fun showError(msg:String?) {
        view?.hideProgressBar()
        base?.showSnackbar(msg)
    }
}
