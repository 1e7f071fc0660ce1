/*
 * Contract for an imprint screen whose presenter returns a nullable environment URL.
 */
package com.sysania.shotl.Presentation.Contracts

interface IImprint {
    interface View

    interface Presenter : BasePresenter {
        fun attachView(view: View)
        fun getUrlEnvironment(): String?
    }
}
