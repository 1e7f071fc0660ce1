/*
 * Declares an empty View and a Presenter that needs only that View and returns a nullable URL.
 */
package com.sysania.shotl.Presentation.Contracts

interface IPrivacyPolicy {

    interface View{

    }

    interface Presenter : BasePresenter {
        fun attachView(view: View)
        fun getUrlEnvironment():String?
    }
}
