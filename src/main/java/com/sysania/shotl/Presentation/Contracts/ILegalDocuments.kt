/*
 * Contract for the legal documents screen; its view declares no methods.
 */
package com.sysania.shotl.Presentation.Contracts

interface ILegalDocuments {
    interface View

    interface Presenter : BasePresenter {
        fun attachView(view: View)
    }
}
