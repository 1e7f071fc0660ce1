/*
 * Pairs a view that shows or hides a progress bar with a presenter that is attached to it and
 * accepts the terms.
 */
package com.sysania.shotl.Presentation.Contracts

interface IAcceptTermsAndConditions{
    interface View{
        fun showProgressBar()
        fun hideProgressBar()
    }

    interface Presenter : BasePresenter{
         fun attachView(base: IBase, view: View)
         fun getUrlEnvironment():String
         fun acceptTerms()
    }
}
