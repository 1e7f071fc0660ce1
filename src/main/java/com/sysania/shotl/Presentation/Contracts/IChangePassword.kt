/*
 * Contract for changing the password: the presenter takes three password strings, and the view
 * shows progress and a success dialog.
 */
package com.sysania.shotl.Presentation.Contracts

interface IChangePassword {
    interface View{
        fun showProgressBar()
        fun hideProgressBar()
        fun openDialogSuccessfully()
    }
    interface Presenter : BasePresenter{
        fun attachView(base: IBase, view: View)
        fun changePassword(password: String, password1: String, password2: String)
    }
}
