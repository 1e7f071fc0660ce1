package com.sysania.shotl.Presentation.Presenter

import com.sysania.shotl.Presentation.Contracts.ITermsAndConditions
import com.sysania.usecases.user_profile.UCLogin

class TermsAndConditionsPresenter : ITermsAndConditions.Presenter {

    private val TAG: String = "TermsAndConditionsPresenter"
    private var view: ITermsAndConditions.View? = null

    override fun attachView(view: ITermsAndConditions.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    /**
     * Returns UCLogin's environment unchanged (null when none is stored); the view decides how to
     * use it.
     */
    override fun getUrlEnvironment(): String? {
        return UCLogin.getEnvironment()
    }
}
