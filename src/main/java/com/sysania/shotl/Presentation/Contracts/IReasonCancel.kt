/*
 * Declares the cancel-reason contract: Presenter sends a reason for a ride id, with otherReason
 * nullable and needsOK as a flag.
 */
package com.sysania.shotl.Presentation.Contracts

interface IReasonCancel {

    interface View{
        fun buildReasonFromAdapter(msg: String)
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun sendReason(needsOK: Boolean, reason: String, otherReason: String?, rideId: String)
    }
}
