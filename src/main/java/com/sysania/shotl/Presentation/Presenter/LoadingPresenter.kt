/*
 * Drives the loading screen: after a fixed delay it decides whether to log the stored user in,
 * then routes to the launch screen, the main screen or a retry prompt. loginAndDispatch starts the
 * flow, UCLogin reports back through the ShotlCallbacks.Login methods, and a successful login
 * hands off to UCVersionControl, which answers through versionControlOK or newVersionAvailable.
 * attachView sets the base and view references and detachView clears them, and every callback
 * reaches them through safe calls, so results arriving after detach do nothing.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.entities.Info
import com.sysania.domain.mappers.UserMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.ILoading
import com.sysania.usecases.device_app.Connectivity
import com.sysania.usecases.device_app.UCVersionControl
import com.sysania.usecases.device_app.VersionControlCallback
import com.sysania.usecases.injection.DependencyProviderUseCases
import com.sysania.usecases.user_profile.UCLogin
import com.sysania.utils.Config
import com.sysania.utils.Log
import com.sysania.utils.injection.DependencyProviderUtils

class LoadingPresenter  : ILoading.Presenter, VersionControlCallback, ShotlCallbacks.Login {

    private val TAG = "LoadingPresenter"
    /**
     * The presenter passes itself as the callback, so version check results come back to
     * versionControlOK and newVersionAvailable.
     */
    private val ucVersionControl = UCVersionControl(this)
    private val ucPlaces = DependencyProviderUseCases.provideUCPlaces()

    private var base: IBase? = null
    private var view: ILoading.View? = null

    override fun attachView(base: IBase, view: ILoading.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun loginAndDispatch() {
        Log.d(TAG, "[DISPATCH]")

        // The check runs 1500 ms after the call; if detachView ran in between, the null-safe calls
        // below have no effect.
        DependencyProviderUtils.provideHandler().postDelayed({
            // Login is attempted only when both environment values are non-empty; otherwise the
            // user is sent to the launch screen.
            when (!UCLogin.getEnvironment().isNullOrEmpty() && !UCLogin.getEnvironmentV2().isNullOrEmpty()) {
                true -> {
                    // Config.context must already be set here, or the non-null assertion throws.
                    when (Connectivity.isConnected(Config.context!!)) {
                        true -> {
                            DependencyProviderData.removeDependencyShotlCalls()
                            // Debug builds keep the stored environments; other builds reset both
                            // to the configured API URLs before logging in.
                            when (Config.isDebug) {
                                true -> UCLogin.login(this)
                                false -> {
                                    UCLogin.setEnvironment(Config.API_URL)
                                    UCLogin.setEnvironmentV2(Config.API_URL_V2)
                                    UCLogin.login(this)
                                }
                            }
                        }
                        false -> {
                            view?.showSnackbarReLogin()
                        }
                    }
                }
                false -> {
                    base?.goToLaunch()
                    view?.animateActivity()
                }
            }
        }, 1500)
    }

    override fun onLoginSuccess(responseLogin: ResponseLogin) {
        when (responseLogin.isSuccess) {
            true -> {
                val user = UserMapper.transform(responseLogin)
                UCLogin.storeUser(user)

                // Defaults to the installed version code and takes the server's version_available
                // only when new_version_available is true; a null data or flag throws at these
                // assertions.
                var versionAvailable = Info.App().versionCode()
                if (responseLogin.data?.new_version_available!!)
                    versionAvailable = responseLogin.data?.version_available!!

                ucVersionControl.check(responseLogin.data?.new_version_available!!,
                        versionAvailable)
            }
            else -> {
                // Every error code ends on the launch screen; NG0033 shows the mandatory update
                // notice, and every other code shows a toast with the server message.
                when (responseLogin.error?.code) {
                    // A newer app version is required before logging in
                    "NG0033" -> base?.showNewVersionMandatory()

                    "NG0001", "NG0003",
                    "NG0004", "NG0005",
                    "NG0019", "GE0000" ->
                        base?.showToast(responseLogin.error?.message)

                    else -> base?.showToast(responseLogin.error?.message)
                }

                base?.goToLaunch()
                view?.animateActivity()
            }
        }
    }

    /**
     * A failed call keeps the user on this screen and offers a retry.
     */
    override fun onLoginError() {
        view?.showSnackbarReLogin()
    }

    override fun onLoginUserEmpty() {
        base?.goToLaunch()
        view?.animateActivity()
    }

    override fun versionControlOK() {
        base?.goToMain()
        view?.animateActivity()
    }

    override fun newVersionAvailable() {
        view?.showNewVersionAvailable()
    }
}
