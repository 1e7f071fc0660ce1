/*
 * Keeps only the view reference, set in attachView and cleared in detachView, with no other
 * behaviour or state.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.shotl.Presentation.Contracts.ILegalDocuments

class LegalDocumentsPresenter : ILegalDocuments.Presenter {

    private val TAG = "LegalDocumentsPresenter"
    private var view: ILegalDocuments.View? = null

    override fun attachView(view: ILegalDocuments.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

}
