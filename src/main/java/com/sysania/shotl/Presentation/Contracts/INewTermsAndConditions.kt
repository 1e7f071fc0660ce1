/*
 * Declares the terms-update contract: Presenter decides whether the later button stays visible and
 * records the day it is clicked.
 */
package com.sysania.shotl.Presentation.Contracts

interface INewTermsAndConditions {

    interface View{
        fun hideLaterButton()
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun checkLaterButtonVisibility()
        fun updateDayClickedinLaterButton()
    }
}
