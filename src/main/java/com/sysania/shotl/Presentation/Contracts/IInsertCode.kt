/*
 * Contract for entering a verification code: the presenter takes the validation token and username
 * through setters, separate from sendCode and requestNewCode.
 */
package com.sysania.shotl.Presentation.Contracts

interface IInsertCode {
    interface View{
        fun showProgressBar()
        fun hideProgressBar()
    }
    interface Presenter : BasePresenter{
        fun attachView(base: IBase, view: View)
        fun setValidationToken(token: String)
        fun setUsernameToRequestNewCode(username: String)
        fun sendCode(code: String)
        fun requestNewCode()
    }
}
