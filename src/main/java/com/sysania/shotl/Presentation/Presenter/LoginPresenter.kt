/*
 * Drives the login screen. It validates credentials, sends the login through UCLogin with itself
 * as the callback, stores the user on success, then runs a version check whose answer leads either
 * to the main screen or to a new-version prompt. It also forwards environment choices to an
 * IUCEnvironments use case and holds back five document screens until the device has a location.
 * Those screens share one Runnable that polls Singleton's currentLocation every 2000 ms until
 * stopRunnable cancels it. attachView must come before results can reach the UI, and detachView
 * nulls both references so later callbacks skip UI updates.
 */
package com.sysania.shotl.Presentation.Presenter

import android.provider.Settings

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.entities.Singleton
import com.sysania.domain.mappers.UserMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.ILogin
import com.sysania.usecases.device_app.EnvironmentsUseCase
import com.sysania.usecases.device_app.IUCEnvironments
import com.sysania.usecases.device_app.UCVersionControl
import com.sysania.usecases.device_app.VersionControlCallback
import com.sysania.usecases.user_profile.UCLogin
import com.sysania.utils.Config
import com.sysania.utils.Log
import com.sysania.utils.injection.DependencyProviderUtils.Companion.provideHandler

class LoginPresenter : ILogin.Presenter, VersionControlCallback, ShotlCallbacks.Login {

    private val TAG = LoginPresenter::class.java.simpleName

    private var base: IBase? = null
    private var view: ILogin.View? = null
    /**
     * Passes itself as the VersionControlCallback, so check() answers through versionControlOK or
     * newVersionAvailable below.
     */
    private val ucVersionControl = UCVersionControl(this)
    private val singleton = Singleton.instance
    /**
     * Set by confirmLogin before the request and read back in onLoginSuccess to store the user and
     * tag analytics, so they hold the last submitted pair.
     */
    private var username: String? = null
    private var password: String? = null
    private val ucEnvironments: IUCEnvironments = EnvironmentsUseCase()
    /**
     * Shared by all five document navigations, which is why each one calls stopRunnable before
     * replacing it.
     */
    private var runnableGetLocation: Runnable? = null

    override fun attachView(base: IBase, view: ILogin.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        base = null
        view = null
    }

    /**
     * The environment methods only forward to ucEnvironments; the URLs each name maps to are
     * decided there.
     */
    override fun setDefaultEnvironment() {
        ucEnvironments.setEnvironmentDefault()
    }

    override fun setUrlEnvironmentBETA() {
        ucEnvironments.setEnvironmentBETA()
    }

    override fun setUrlEnvironmentPRE() {
        ucEnvironments.setEnvironmentPRE()
    }

    override fun setUrlEnvironmentPRO() {
        ucEnvironments.setEnvironmentPRO()
    }

    override fun setUrlEnvironmentSANDBOX() {
        ucEnvironments.setEnvironmentSANDBOX()
    }

    override fun setUrlEnvironmentLOCAL(ip: String) {
        ucEnvironments.setEnvironmentLOCAL(ip)
    }

    override fun getUrlLocal(): String {
        return ucEnvironments.getUrlLocal()
    }

    override fun getEnvironment(): String? {
        return ucEnvironments.getNameEnvironment()
    }

    /**
     * Reads the system LOCATION_MODE, defaulting to 0 (off), and with location off asks base for
     * the GPS dialog. Otherwise it cancels any earlier poll, shows progress and posts a runnable
     * that opens the imprint once Singleton has a currentLocation, or else reposts itself after
     * 2000 ms. For example, a fix that arrives 3 s after the tap is seen on the third run, at
     * about 4 s.
     */
    override fun goToImprint() {
        val locationMode = Settings.Secure.getInt(Config.context!!.contentResolver, Settings.Secure.LOCATION_MODE, 0)
        if (locationMode == 0) {//location off
            base?.showDialogGPS()
        } else {
            stopRunnable()
            view?.showProgressBar()
            // The lambda reads the field runnableGetLocation to repost itself, so the field must
            // be assigned before the first post below.
            runnableGetLocation = Runnable {
                singleton.currentLocation?.let {
                    view?.hideProgressBar()
                    base?.goToImprint()
                } ?: run {
                    Log.d(TAG, "currentLocation Login imprint waiting to get Location...")
                    provideHandler().postDelayed(runnableGetLocation!!, 2000)
                }
            }
            provideHandler().post(runnableGetLocation!!)
        }
    }

    /**
     * Same location-gated flow as goToImprint, ending in goToLegalDocuments.
     */
    override fun gotoLegal() {
        val locationMode = Settings.Secure.getInt(Config.context!!.contentResolver, Settings.Secure.LOCATION_MODE, 0)
        if (locationMode == 0) {//location off
            base?.showDialogGPS()
        } else {
            stopRunnable()
            view?.showProgressBar()
            runnableGetLocation = Runnable {
                singleton.currentLocation?.let {
                    view?.hideProgressBar()
                    base?.goToLegalDocuments()
                } ?: run {
                    Log.d(TAG, "currentLocation Login legal waiting to get Location...")
                    provideHandler().postDelayed(runnableGetLocation!!, 2000)
                }
            }
            provideHandler().post(runnableGetLocation!!)
        }
    }

    /**
     * Same location-gated flow as goToImprint, ending in goToTermsAndConditions.
     */
    override fun goToTermsAndConditions() {
        val locationMode = Settings.Secure.getInt(Config.context!!.contentResolver, Settings.Secure.LOCATION_MODE, 0)
        if (locationMode == 0) {//location off
            base?.showDialogGPS()
        } else {
            stopRunnable()
            view?.showProgressBar()
            runnableGetLocation = Runnable {
                singleton.currentLocation?.let {
                    view?.hideProgressBar()
                    base?.goToTermsAndConditions()
                } ?: run {
                    Log.d(TAG, "currentLocation Login terms waiting to get Location...")
                    provideHandler().postDelayed(runnableGetLocation!!, 2000)
                }
            }
            provideHandler().post(runnableGetLocation!!)
        }
    }

    /**
     * Same location-gated flow as goToImprint, ending in goToPrivacyPolicy.
     */
    override fun goToPrivacyPolicy() {
        val locationMode = Settings.Secure.getInt(Config.context!!.contentResolver, Settings.Secure.LOCATION_MODE, 0)
        if (locationMode == 0) {//location off
            base?.showDialogGPS()
        } else {
            stopRunnable()
            view?.showProgressBar()
            runnableGetLocation = Runnable {
                singleton.currentLocation?.let {
                    view?.hideProgressBar()
                    base?.goToPrivacyPolicy()
                } ?: run {
                    Log.d(TAG, "currentLocation Login privacy policy waiting to get Location...")
                    provideHandler().postDelayed(runnableGetLocation!!, 2000)
                }
            }
            provideHandler().post(runnableGetLocation!!)
        }
    }

    /**
     * Same location-gated flow as goToImprint, ending in goToAcknowledgments.
     */
    override fun goToAcknowledgments() {
        val locationMode = Settings.Secure.getInt(Config.context!!.contentResolver, Settings.Secure.LOCATION_MODE, 0)
        if (locationMode == 0) {//location off
            base?.showDialogGPS()
        } else {
            stopRunnable()
            view?.showProgressBar()
            runnableGetLocation = Runnable {
                singleton.currentLocation?.let {
                    view?.hideProgressBar()
                    base?.goToAcknowledgments()
                } ?: run {
                    Log.d(TAG, "currentLocation Login acknowledgmetns waiting to get Location...")
                    provideHandler().postDelayed(runnableGetLocation!!, 2000)
                }
            }
            provideHandler().post(runnableGetLocation!!)
        }
    }

    /**
     * Drops queued runs of the current poll, so neither the screen opens nor another repost
     * happens. The field keeps the runnable, so a later call still finds it.
     */
    override fun stopRunnable() {
        runnableGetLocation?.let {
            provideHandler().removeCallbacks(it)
        }
    }

    /**
     * validateCredentials returns "OK" or a message that goes straight to the snackbar. Only on
     * "OK" is the request sent, and this presenter receives the result as ShotlCallbacks.Login.
     */
    override fun confirmLogin(username: String, password: String) {
        val validate = UCLogin.validateCredentials(username, password)
        if (validate == "OK") {
            view?.showProgressBar()
            this.username = username
            this.password = password
            DependencyProviderData.removeDependencyShotlCalls()
            UCLogin.loginNewUser(username, password, this)
        } else
            base?.showSnackbar(validate)
    }

    /**
     *
     * ShotlCallbacks.Login
     */
    override fun onLoginUserEmpty() {}
    /**
     * A response can arrive here with isSuccess false, so both outcomes are handled. Success
     * stores the mapped user and starts the version check, while failure picks a message by error
     * code.
     */
    override fun onLoginSuccess(responseLogin: ResponseLogin) {
        view?.hideProgressBar()
        if (responseLogin.isSuccess) {
            view?.let {
                it.setUserFirebaseAndMixPanel(this.username!!)
            }
            var user = UserMapper.transform(responseLogin)
            UCLogin.storeNewUser(username, password, user)
            //Version Control
            var new_version = 151
            var isNewVersionAvailable: Boolean? = responseLogin.data?.new_version_available
            if (isNewVersionAvailable!!) {
                new_version = responseLogin.data!!.version_available
            }
            ucVersionControl.check(responseLogin.data!!.new_version_available, new_version)

        } else {
            var errorCode = responseLogin.error?.code
            var errorMessage = responseLogin.error?.message
            // NG0019 shows a toast and NG0033 shows the mandatory-update prompt. Every other code,
            // listed or not, shows errorMessage in a snackbar.
            when (errorCode) {
                "NG0005" -> base?.showSnackbar(errorMessage) ?: return
                "NG0001" -> base?.showSnackbar(errorMessage) ?: return
                "NG0003" -> base?.showSnackbar(errorMessage) ?: return
                "NG0004" -> base?.showSnackbar(errorMessage) ?: return
                "NG0019" -> base?.showToast(errorMessage) ?: return
                "NG0033" -> base?.showNewVersionMandatory() ?: return
                "GE0000" -> base?.showSnackbar(errorMessage) ?: return
                else -> base?.showSnackbar(errorMessage)
            }
        }
    }

    /**
     * Unlike a response with isSuccess false, this carries no code or message, so it hides
     * progress and leaves for the error screen.
     */
    override fun onLoginError() {
        view?.hideProgressBar()
        base?.goToError()
    }

    /**
     * VersionControlCallback
     */
    override fun versionControlOK() {
        // Called by ucVersionControl after the check started in onLoginSuccess.
        base?.goToMain()
    }

    /**
     * The optional update prompt goes to the view, while NG0033's mandatory prompt goes to base.
     */
    override fun newVersionAvailable() {
        view?.showNewVersionAvailable()
    }


}
