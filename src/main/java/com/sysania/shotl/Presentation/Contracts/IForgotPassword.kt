/*
 * Contract for password recovery: the presenter sends a username while the view shows progress.
 */
package com.sysania.shotl.Presentation.Contracts

interface IForgotPassword {
    interface View{
        fun showProgressBar()
        fun hideProgressBar()
    }
    interface Presenter : BasePresenter{
        fun sendUsername(username: String)
        fun attachView(base: IBase, view: IForgotPassword.View)
    }
}
