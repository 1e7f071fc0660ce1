/*
 * Declares an empty View and a Presenter that returns a non-null Typeform code string.
 */
package com.sysania.shotl.Presentation.Contracts

interface ISurvey {

    interface View{

    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun getTypeformCodeByArea(): String
    }
}
