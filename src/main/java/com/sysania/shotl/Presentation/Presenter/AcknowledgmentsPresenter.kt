/*
 * Presenter for the acknowledgments screen. It holds the view only between attachView and
 * detachView and exposes the stored environment URL, or an empty string when none is set.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.shotl.Presentation.Contracts.IAcknowledgments
import com.sysania.usecases.user_profile.UCLogin

class AcknowledgmentsPresenter: IAcknowledgments.Presenter{
    private val TAG = "AcknowledgmentsPresenter"

    private var view : IAcknowledgments.View? = null


    override fun attachView(view: IAcknowledgments.View) {
        this.view  = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun getUrlEnvironment(): String = UCLogin.getEnvironment() ?: ""
}
