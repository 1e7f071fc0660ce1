/*
 * Runs the change-password screen. Input is checked by the profile use case, and only a valid
 * request goes on to the change. If the use case reports an invalid session, the presenter logs in
 * again with itself as callback, stores the refreshed user and retries the change. Results go to
 * the attached view and base, which are nullable, so calls after detachView do nothing.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.mappers.UserMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IChangePassword
import com.sysania.usecases.user_profile.CallbackProfile
import com.sysania.usecases.user_profile.IProfileUseCase
import com.sysania.usecases.user_profile.ProfileUseCase
import com.sysania.usecases.user_profile.UCLogin

class ChangePasswordPresenter : IChangePassword.Presenter, ShotlCallbacks.Login, CallbackProfile.ChangePassword{

    private val TAG = "ChangePasswordPresenter"

    private var view: IChangePassword.View? = null
    private var base: IBase? = null
    private val ucProfile: IProfileUseCase = ProfileUseCase(this)
    private var pass: String? = null
    private var newPass: String? = null

    override fun attachView(base: IBase, view: IChangePassword.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        base = null
        view = null
    }

    override fun changePassword(password: String, newPassword1: String, newPassword2: String) {
        view?.showProgressBar()
        // checkPasswords returns "OK" when valid, otherwise the message to show
        val valid = ucProfile.checkPasswords(password, newPassword1, newPassword2)

        if (valid == "OK") {
            // Kept so onLoginSuccess can retry the same change after a session refresh. They must
            // be set before the request, because that retry dereferences them with !!.
            pass = password
            newPass = newPassword1
            ucProfile.changePassword(password, newPassword1)
        } else {
            view?.hideProgressBar()
            base?.showSnackbar(valid)
        }
    }

    override fun onLoginSuccess(responseLogin: ResponseLogin) {
        if (responseLogin.isSuccess) {
            val user = UserMapper.transform(responseLogin)
            UCLogin.storeUser(user)

            // Throws if a successful login arrives before any valid changePassword call has stored
            // the passwords.
            ucProfile.changePassword(pass!!, newPass!!)
        } else {
            view?.hideProgressBar()
            val errorCode = responseLogin.error?.code
            val msg = responseLogin.error?.message

            // Every code shows msg in a snackbar except two. NG0019 uses a toast, and NG0033 opens
            // the mandatory-update screen instead of showing msg.
            when (errorCode) {
                "NG0005" -> base?.showSnackbar(msg)
                "NG0003" -> base?.showSnackbar(msg)
                "NG0001" -> base?.showSnackbar(msg)
                "NG0019" -> base?.showToast(msg)
                "NG0033" -> base?.showNewVersionMandatory()
                "NG0004" -> base?.showSnackbar(msg)
                "GE0000" -> base?.showSnackbar(msg)
                else -> base?.showSnackbar(msg)
            }
        }
    }

    /**
     * A failed re-login abandons the change and navigates to the loading screen.
     */
    override fun onLoginError() {
        base?.goToLoading()
    }

    override fun onLoginUserEmpty() {
        base?.goToLoading()
    }

    override fun invalidSession() {
        UCLogin.login(this)
    }

    /**
     * Ends both the direct change and the post-login retry path.
     */
    override fun passwordChanged() {
        view?.hideProgressBar()
        view?.openDialogSuccessfully()
    }

    override fun showError(msg: String?) {
        view?.hideProgressBar()
        base?.showSnackbar(msg)
    }
}
