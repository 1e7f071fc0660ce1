/*
 * Sends the reason a ride was cancelled and, depending on a flag given with each request, reports
 * the outcome to the callback. sendReason stores the flag before sending, so the reply handlers
 * read the value of the latest call. When that value is false, both handlers do nothing. A
 * successful reply leads to the confirmation screen, and an unsuccessful one to a snackbar with
 * the server message.
 */
package com.sysania.usecases.rides

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IServiceRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.ReasonCancel.ResponseReasonCancel

class UCReasonsCancel(callback: ReasonsCancelCallback) : ShotlCallbacks.ReasonCancelService {

    private val TAG = "UCReasonsCancel"
    private val userRepository: IUserRepository
    private val serviceRepository: IServiceRepository
    private var callback: ReasonsCancelCallback? = null
    /**
     * Starts true and is overwritten by every sendReason; with overlapping requests, each reply
     * reads the last value set.
     */
    private var needsOK: Boolean = false

    fun sendReason(needsOK: Boolean, reason: String, otherReason: String?, rideId: String) {
        this.needsOK = needsOK
        serviceRepository.setReasonOfRideCancelled(userRepository.getUserSession(), rideId, reason, otherReason, this)
    }

    init {
        userRepository = DependencyProviderData.provideUserRepository()
        serviceRepository = DependencyProviderData.provideServiceRepository()
        this.callback = callback
        needsOK = true
    }

    override fun onReasonCancelServiceSuccess(responseReasonCancel: ResponseReasonCancel) {
        if (needsOK) {
            if (responseReasonCancel.isSuccess()) {
                callback!!.goToConfirmedCanceledReason()
            } else {
                val errorCode = if (responseReasonCancel.error == null) null else responseReasonCancel.error!!.code
                val message = if (responseReasonCancel.error == null) null else responseReasonCancel.error!!.message
                if (null != errorCode) {
                    // Every code, listed or not, shows the same snackbar, and the message is null
                    // when the reply has no error.
                    when (errorCode) {
                        "GE0000" -> callback!!.showSnackbar(message)
                        "NG0001" -> callback!!.showSnackbar(message)
                        "NG0005" -> callback!!.showSnackbar(message)
                        else -> callback!!.showSnackbar(message)
                    }
                } else {
                    callback!!.showSnackbar(message)
                }
            }
        }
    }

    override fun onReasonCancelServiceError() {
        // A transport failure still moves on to the confirmation screen instead of showing an
        // error.
        if (needsOK) {
            callback!!.goToConfirmedCanceledReason()
        }
    }
}
