/*
 * Drives the new terms screen: it decides whether to hide the Later button and records the day
 * Later was clicked. The terms use case is built directly, and ProfileUseCase receives this
 * presenter as its CallbackProfile when it is constructed.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.INewTermsAndConditions
import com.sysania.usecases.device_app.IUCNewTermsAndConditions
import com.sysania.usecases.device_app.UCTermsAndConditions
import com.sysania.usecases.user_profile.CallbackProfile
import com.sysania.usecases.user_profile.IProfileUseCase
import com.sysania.usecases.user_profile.ProfileUseCase

class NewTermsAndConditionsPresenter : INewTermsAndConditions.Presenter, CallbackProfile {

    private val TAG = "NewTermsAndConditionsPresenter"

    private var view: INewTermsAndConditions.View? = null
    private var base: IBase? = null

    private val ucNewTermsAndConditions: IUCNewTermsAndConditions =
        UCTermsAndConditions()

    /**
     * Gets this presenter as its callback when the presenter is constructed, before any view is
     * attached.
     */
    private val ucProfile : IProfileUseCase = ProfileUseCase(this)

    override fun attachView(base: IBase, view: INewTermsAndConditions.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    /**
     * The button is only ever hidden here, never shown, so it stays visible unless the use case
     * says otherwise.
     */
    override fun checkLaterButtonVisibility() {
        if (!ucNewTermsAndConditions.haveToShowLaterButtonInNewTermsScreen()) view?.hideLaterButton()
    }

    override fun updateDayClickedinLaterButton() {
        ucProfile.updateLastDayLaterButtonClicked()
    }

}
