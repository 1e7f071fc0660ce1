/*
 * Keeps a view reference and returns the environment value from UCLogin, passing it through
 * unchanged.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.shotl.Presentation.Contracts.IPrivacyPolicy
import com.sysania.usecases.user_profile.UCLogin

class PrivacyPolicyPresenter : IPrivacyPolicy.Presenter {

    private val TAG = "PrivacyPolicyPresenter"

    private var view: IPrivacyPolicy.View? = null

    override fun attachView(view: IPrivacyPolicy.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    /**
     * Nullable, because UCLogin's value is returned without any check.
     */
    override fun getUrlEnvironment(): String? {
        return UCLogin.getEnvironment()
    }

}
