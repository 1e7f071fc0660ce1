/*
 * Backs the profile screen: reading the profile, updating name and email, switching the wheelchair
 * flag and logging out. ProfileUseCase reports back through this presenter's update and wheelchair
 * callbacks. A logout that fails with code "NG0002" triggers a fresh login, and a successful login
 * repeats the logout. Every other logout or login outcome deletes the stored user and opens the
 * login screen.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.api.shotl.responses.Logout.ResponseLogout
import com.sysania.domain.entities.Profile
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IProfile
import com.sysania.usecases.user_profile.CallbackProfile
import com.sysania.usecases.user_profile.IProfileUseCase
import com.sysania.usecases.user_profile.ProfileUseCase
import com.sysania.usecases.user_profile.UCLogin

class ProfilePresenter : IProfile.Presenter, CallbackProfile.Wheelchair, CallbackProfile.Update,
    ShotlCallbacks.Logout, ShotlCallbacks.Login {

    private val TAG = "ProfilePresenter"

    private var view: IProfile.View? = null
    private var base: IBase? = null

    private val ucProfile: IProfileUseCase = ProfileUseCase(this)

    override fun attachView(base: IBase, view: IProfile.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun logout() {
        UCLogin.logout(this)

    }

    /**
     * Success deletes the user and opens login. Error code "NG0002" goes through invalidSession.
     * Any other code, or a null error, ends the same way as success.
     */
    override fun onLogoutSuccess(responseLogout: ResponseLogout) {

        if (responseLogout.isSuccess()) {
            UCLogin.deleteUser()
            base?.goToLogin()
        } else {

            val code = responseLogout.error?.code
            val msg = responseLogout.error?.message

            // "NG0002": the session is no longer valid
            if (code == "NG0002") invalidSession()
            else {
                UCLogin.deleteUser()
                base?.goToLogin()
            }
        }
    }

    /**
     * A failed logout request still clears the local user and opens the login screen.
     */
    override fun onLogoutError() {
        UCLogin.deleteUser()
        base?.goToLogin()
    }

    override fun getProfile(): Profile? {
        return ucProfile.getProfile()
    }

    /**
     * The progress bar is hidden again by profileUpdated or showError.
     */
    override fun updateProfile(fullName: String, email: String) {
        view?.showProgressBar()
        ucProfile.updateProfile(fullName, email)
    }

    /**
     * Callback that forwards the starting wheelchair state to the view.
     */
    override fun setInitWheelchair(wheelchairActivated: Boolean) {
        view?.setInitWheelchair(wheelchairActivated)
    }

    override fun checkActivationWheelchairByProfile() {
        ucProfile.checkActivationWheelchairByProfile()
    }

    override fun setWheelchair(checked: Boolean) {
        ucProfile.updateWheelchair(checked)
    }

    override fun profileUpdated() {
        view?.hideProgressBar()
        view?.showPopupSuccessfully()
    }

    override fun showError(msg: String?) {
        view?.hideProgressBar()
        base?.showSnackbar(msg)
    }

    /**
     * Logs in again so the logout can be retried from onLoginSuccess.
     */
    private fun invalidSession() {
        UCLogin.login(this)
    }

    /**
     * On success the logout is retried; otherwise the local user is cleared.
     */
    override fun onLoginSuccess(responseLogin: ResponseLogin) {

        if (responseLogin.isSuccess) {
            logout()
        } else {
            UCLogin.deleteUser()
            base?.goToLogin()
        }
    }

    override fun onLoginError() {
        UCLogin.deleteUser()
        base?.goToLogin()
    }

    /**
     * With no stored user to log in with, the session is ended locally, as on other failures.
     */
    override fun onLoginUserEmpty() {
        UCLogin.deleteUser()
        base?.goToLogin()
    }

}
