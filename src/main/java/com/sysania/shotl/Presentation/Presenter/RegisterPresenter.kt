/*
 * Drives a multi-screen registration form. init creates a UCRegisterWorkflow that holds the
 * ModelRegister and the current screen, and configureAndLoadScreenFromType builds a RegisterConfig
 * from them and renders it. Each network step (area, invitation code, phone, SMS code, email,
 * password, save) shows a progress indicator and calls RegisterUseCase. Its callbacks hide the
 * indicator and then advance, show an error or update the model. After a successful registration
 * the presenter logs in with the stored email and password and handles the result through the
 * Login callbacks. init must be called before any method that dereferences uc with !!, or that
 * call throws.
 */
package com.sysania.shotl.Presentation.Presenter

import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.entities.FormType
import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.User
import com.sysania.domain.mappers.UserMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IRegister
import com.sysania.shotl.Presentation.View.Components.register.RegisterConfig
import com.sysania.shotl.ShotlApplication
import com.sysania.usecases.device_app.EnvironmentsUseCase
import com.sysania.usecases.device_app.IUCEnvironments
import com.sysania.usecases.user_profile.Register.CallbackRegisterUseCase
import com.sysania.usecases.user_profile.Register.CallbackRegisterWorkflow
import com.sysania.usecases.user_profile.Register.IRegisterUseCase
import com.sysania.usecases.user_profile.Register.RegisterUseCase
import com.sysania.usecases.user_profile.Register.UCRegisterWorkflow
import com.sysania.usecases.user_profile.UCLogin
import com.sysania.utils.Config
import com.sysania.utils.Log

class RegisterPresenter: IRegister.Presenter, 
		ShotlCallbacks.Login,
		CallbackRegisterUseCase,
		CallbackRegisterWorkflow {
	/**
	 * The button choice depends only on the system location mode. The provider flags are just
	 * logged, and a missing setting counts as LOCATION_MODE_OFF.
	 */
	override fun isGPSEnabled() {
		Log.d(TAG, "GPS_PROVIDER: " + mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
		Log.d(TAG, "NETWORK_PROVIDER: " + mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))

		val locationMode: Int = Settings.Secure.getInt(ShotlApplication.appContext?.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)

		if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
			view?.showActivateLocationBtn()
		} else {
			view?.showSendLocationBtn()
		}
	}

	override fun init(formTypes: List<FormType>) {
		// A second call replaces the workflow, and from then on the presenter reads the model and
		// current screen from the new instance.
		uc = UCRegisterWorkflow(formTypes, this)
	}

	private val TAG = "RegisterPresenter"

	/**
	 * Resolved once, when the presenter is constructed. If appContext is null, the cast to a
	 * non-null LocationManager throws, so the application context must exist first.
	 */
	private val mLocationManager: LocationManager = ShotlApplication.appContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

	private var base: IBase? = null
	private var view: IRegister.View? = null

	private var uc: UCRegisterWorkflow? = null
	private var configScreen: RegisterConfig? = null

	// region use cases
	private val ucRegister: IRegisterUseCase = RegisterUseCase(this)
	private val ucEnvironments: IUCEnvironments = EnvironmentsUseCase()
	// endregion

	override fun attachView(base: IBase, view: IRegister.View) {
		this.base = base
		this.view = view
	}

	override fun detachView() {
		base = null
		view = null
	}

	override fun configureAndLoadScreenFromType(views: RegisterViews) {
		// configScreen must be rebuilt for the current screen before rendering. Without that step,
		// renderScreen would use the previous screen's config or do nothing while it is null.
		configureScreen()
		renderScreen(views)
	}

	private fun configureScreen() {
		// Throws if init has not been called.
		uc!!.let { configScreen = RegisterConfig(it.getCurrentScreen(), it.modelRegister) }
	}

	private fun renderScreen(views: RegisterViews) {
		configScreen?.render(views, uc!!.modelRegister)
	}

	override fun workflow(formTypes: List<FormType>, currentScreen: FormType) {
		uc?.workflow(formTypes, currentScreen)
	}

	override fun updateModelRegister(views: RegisterViews, currentLocation: ShotlLocation?) {
		uc?.updateModelRegister(views, currentLocation)
	}

	override fun canGoToNextScreen(): Boolean? {
		return uc?.canGoToNextScreen()
	}

	override fun getMsgSentNewCode(): String? {
		// Null until a screen has been configured.
		return configScreen?.msgSentNewCode
	}

	override fun getPhoneFromSIM(): String? {
		return view?.getPhoneFromSIM()
	}

	override fun setTitleLocationActivated(views: RegisterViews) {
		configScreen?.setTitleLocationActivated(views)
	}

	// region environment
	override fun getEnvironment(): String? {
		return ucEnvironments.getNameEnvironment()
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

	override fun setDefaultEnvironment() {
		ucEnvironments.setEnvironmentDefault()
	}

	override fun getUrlLocal(): String {
		return ucEnvironments.getUrlLocal()
	}
	// endregion

	override fun checkArea() {
		// Does nothing while the model has no recorded location.
		uc!!.modelRegister.currentLocation?.let {
			val currentLocation = it
			area(currentLocation, uc!!.modelRegister)
		}
	}

	override fun area(currentLocation: ShotlLocation, modelRegister: ModelRegister) {
		view?.hideLocateBtn()
		// The spinner is stopped later by registerAreaSuccessfully or registerAreaError.
		view?.showAnimateSpinner()
		ucRegister.area(currentLocation)
	}

	override fun invitationCode(token: String, invitationCode: String) {
		// The progress bar shown by each step is hidden by whichever callback the use case
		// returns: nextScreen, phoneNumberResent, showError or registerSuccessfully.
		view?.showProgressBar()
		ucRegister.invitationCode(token, invitationCode)
	}

	override fun phoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hashSMSCode: String) {
		view?.showProgressBar()
		ucRegister.phoneNumber(token, phoneNumber, countryCode, language, hashSMSCode)
	}

	override fun requestNewSMSCode() {
		// This goes to the workflow, while resendPhoneNumber calls the network use case directly.
		uc?.requestNewSMSCode()
	}

	override fun resendPhoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hashSMSCode: String) {
		view?.showProgressBar()
		ucRegister.resendPhoneNumber(token, phoneNumber, countryCode, language, hashSMSCode)
	}

	override fun smsCode(token: String, smsCode: String) {
		view?.showProgressBar()
		ucRegister.smsCode(token, smsCode)
	}

	override fun email(token: String, email: String) {
		view?.showProgressBar()
		ucRegister.email(token, email)
	}

	override fun password(token: String, password: String) {
		view?.showProgressBar()
		ucRegister.password(token, password)
	}

	override fun register() {
		// Saves the workflow model exactly as it stands at the moment of the call.
		save(uc!!.modelRegister)
	}

	override fun save(modelRegister: ModelRegister) {
		view?.showProgressBar()
		ucRegister.save(modelRegister)
	}

	//region Callback Login - Register
	override fun onLoginSuccess(responseLogin: ResponseLogin) {
		view?.hideProgressBar()
		// On success, a missing email or password is stored as an empty string together with the
		// mapped user, and then the loading screen opens.
		if (responseLogin.isSuccess) {
			val user: User = UserMapper.transform(responseLogin)
			UCLogin.storeNewUser(uc!!.modelRegister.email ?: "", uc!!.modelRegister.password ?: "", user)
			base?.goToLoading()
		} else {
			// Both the code and the message are null when the response carries no error object.
			val errorCode: String? = if (responseLogin.error == null) null else responseLogin.error!!.code
			val msgError: String? = if (responseLogin.error == null) null else responseLogin.error!!.message

			if (errorCode != null) {
				// Only NG0019 is shown as a toast. The other listed codes, and any unlisted or
				// missing code, all end in a snackbar with the same message.
				when (errorCode) {
					"NG0019" -> {
						base?.showToast(msgError)
						return
					}
					"NG0001", "NG0003", "NG0004",
					"NG0005", "NG0033", "GE0000" -> {
						base?.showSnackbar(msgError)
						return
					}
				}
			}

			base?.showSnackbar(msgError)
		}
	}

	override fun onLoginUserEmpty() {
		//empty
	}

	override fun onLoginError() {
		view?.hideProgressBar()
		// A failed login call leads to the error screen rather than to a message.
		base?.goToError()

	}

	//endregion

	//region Callback register

	override fun showError(msg: String?) {
		view?.hideProgressBar()
		base?.showToast(msg)
	}

	//for workflow register
	override fun nextScreen() {
		view?.hideProgressBar()
		view?.nextScreen()
	}

	override fun phoneNumberResent() {
		view?.hideProgressBar()
		view?.showMsgSentNewCode()
	}

	override fun registerAreaSuccessfully(token: String?, minAge: Int?, formViews: List<FormType>) {
		view?.stopAnimateSpinner()
		view?.showAnimateTick()

		val modelRegister = uc!!.modelRegister
		modelRegister.token = token
		modelRegister.minAge = minAge
		// Integer division: with 3 form views each screen counts for 33 percent.
		modelRegister.percentageScreen = 100 / formViews.size
		uc!!.modelRegister = modelRegister

		// The view receives the form list from the area response, which decides the screens that
		// follow.
		view?.setFormViews(formViews)
		view?.onAreaSuccess()
	}

	override fun registerAreaError() {
		view?.stopAnimateSpinner()
		view?.hideAnimateSpinner()
		view?.showLocateBtn()
	}

	override fun registerSuccessfully() {
		view?.hideProgressBar()
		// The API URL is stored as the environment only when none is set yet, before logging in.
		if (UCLogin.getEnvironment().isNullOrEmpty()) {
			UCLogin.setEnvironment(Config.API_URL)
		}

		val email = uc!!.modelRegister.email
		val password = uc!!.modelRegister.password
		// Logs in with the credentials just registered, and the result returns through
		// onLoginSuccess or onLoginError. If either credential is missing, the login is skipped
		// and the loading screen opens directly.
		if (email != null && password != null) {
			UCLogin.loginNewUser(email, password, this)
		} else {
			base?.goToLoading()
		}
	}

	//endregion

}
