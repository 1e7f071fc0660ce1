/*
 * Holds an optional view between attachView and detachView and returns the environment string from
 * UCLogin.getEnvironment, which may be null.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.shotl.Presentation.Contracts.IImprint
import com.sysania.usecases.user_profile.UCLogin

class ImprintPresenter : IImprint.Presenter {

    private val TAG: String = "ImprintPresenter"
    private var view: IImprint.View? = null

    override fun attachView(view: IImprint.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getUrlEnvironment(): String? {
        return UCLogin.getEnvironment()
    }
}
