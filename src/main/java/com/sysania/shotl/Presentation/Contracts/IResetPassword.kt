/*
 * Declares the password-reset contract: the Presenter takes a validation token and two password
 * entries, and the View shows progress and a success dialog.
 */
package com.sysania.shotl.Presentation.Contracts

interface IResetPassword {

    interface View{
        fun openDialogSuccessfully()
        fun showProgressBar()
        fun hideProgressBar()
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun sendNewPassword(newPassword1: String, newPassword2: String)
        fun setValidationToken(validationToken: String)
    }
}
