/*
 * Saves the user's acceptance of new terms and moves on to the main screen. acceptTerms shows a
 * progress bar and asks the terms use case to save, and the result comes back to
 * onSaveTermsSuccess or onSaveTermsError. The error code NG0002 starts a fresh login through
 * UCLogin instead of showing a message. onLoginSuccess then stores the mapped user and saves the
 * terms again, so NG0002, login and save can repeat. A callback that arrives after detachView
 * finds view and base null and does nothing.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.api.shotl.responses.SaveTerms.ResponseSaveTerms
import com.sysania.domain.entities.User
import com.sysania.domain.mappers.UserMapper
import com.sysania.shotl.Presentation.Contracts.IAcceptTermsAndConditions
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.usecases.device_app.IUCNewTermsAndConditions
import com.sysania.usecases.device_app.UCTermsAndConditions
import com.sysania.usecases.user_profile.CallbackProfile
import com.sysania.usecases.user_profile.IProfileUseCase
import com.sysania.usecases.user_profile.ProfileUseCase
import com.sysania.usecases.user_profile.UCLogin

class AcceptTermsAndConditionsPresenter:
        IAcceptTermsAndConditions.Presenter,
        ShotlCallbacks.SaveTerms,
        ShotlCallbacks.Login,
        CallbackProfile{
    private val TAG = AcceptTermsAndConditionsPresenter::class.java.simpleName

    /**
     * These are set only between attachView and detachView, and every use is a safe call.
     */
    private var view : IAcceptTermsAndConditions.View? = null
    private var base : IBase? = null

    private val ucTermsAndConditions : IUCNewTermsAndConditions = UCTermsAndConditions()
    /**
     * ProfileUseCase gets this presenter as its CallbackProfile.
     */
    private val ucProfile : IProfileUseCase = ProfileUseCase(this)

    override fun attachView(base : IBase, view: IAcceptTermsAndConditions.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        view = null
        base = null
    }

    override fun acceptTerms() {
        view?.showProgressBar()
        ucTermsAndConditions.saveTerms(this)
    }

    /**
     * An empty string is returned when no environment is stored.
     */
    override fun getUrlEnvironment(): String = UCLogin.getEnvironment() ?: ""

    override fun onSaveTermsSuccess(responseSaveTerms: ResponseSaveTerms) {
        view?.hideProgressBar()
        if (responseSaveTerms.isSuccess()){
            // The profile is marked as having accepted the new terms before navigating to the main
            // screen.
            ucProfile.acceptNewTermsAndConditions()
            base?.goToMain()
        }else{
            val errorCode = responseSaveTerms.error?.code
            val errorMsg = responseSaveTerms.error?.message

            // Every code except NG0002 shows the server message in a snackbar, including codes not
            // listed here. Only NG0002 leads to a re-login.
            when(errorCode){
                "GE0000" -> base?.showSnackbar(errorMsg)
                "NG0001" -> base?.showSnackbar(errorMsg)
                "NG0005" -> base?.showSnackbar(errorMsg)
                "NG0002" -> {
                    // log in again; saving the terms is retried on login success
                    UCLogin.login(this)
                }
                else -> { base?.showSnackbar(errorMsg) }
            }
        }
    }

    override fun onSaveTermsError() {
        view?.hideProgressBar()
        base?.goToError()
    }

    override fun onLoginSuccess(responseLogin: ResponseLogin) {
        // An unsuccessful login response is ignored: nothing navigates and the progress bar stays
        // hidden.
        if (responseLogin.isSuccess){
            val newUser: User = UserMapper.transform(responseLogin)
            UCLogin.storeUser(newUser)
            // The result of this save returns to onSaveTermsSuccess, so a second NG0002 would
            // start another login.
            ucTermsAndConditions.saveTerms(this)
        }
    }

    /**
     * Both login failure paths send the user to the loading screen.
     */
    override fun onLoginError() {
        base?.goToLoading()
    }

    override fun onLoginUserEmpty() {
        base?.goToLoading()
    }

}
