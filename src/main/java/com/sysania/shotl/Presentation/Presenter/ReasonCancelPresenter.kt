/*
 * Forwards a ride cancellation reason to the cancel-reasons use case and passes that use case's
 * callbacks (confirmation, snackbar) on to the base screen. attachView must run first, because it
 * creates the use case with this presenter as its callback. Until then, sendReason does nothing.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IReasonCancel
import com.sysania.usecases.injection.DependencyProviderUseCases
import com.sysania.usecases.rides.ReasonsCancelCallback
import com.sysania.usecases.rides.UCReasonsCancel

class ReasonCancelPresenter : IReasonCancel.Presenter, ReasonsCancelCallback {
	override fun sendReason(needsOK: Boolean, reason: String, otherReason: String?, rideId: String) {
		ucReasonCancel?.sendReason(needsOK, reason, otherReason, rideId)
	}

	override fun goToConfirmedCanceledReason() {
		base?.goToConfirmedCanceledReason()
	}

	override fun showSnackbar(msg: String?) {
		base?.showSnackbar(msg)
	}

	private val TAG = "ReasonCancelPresenter"

	private var base: IBase? = null
	private var view: IReasonCancel.View? = null

	private var ucReasonCancel: UCReasonsCancel? = null

	override fun attachView(base: IBase, view: IReasonCancel.View) {
		this.base = base
		this.view = view
		// A new use case is built on every attach, so each attach replaces the callback target.
		ucReasonCancel = DependencyProviderUseCases.provideUCReasonCancel(this)
	}

	/**
	 * Only the screens are cleared. The use case stays, and a callback arriving later is dropped
	 * by the null-safe calls.
	 */
	override fun detachView() {
		base = null
		view = null
	}
}
