/*
 * Supplies Stripe with ephemeral keys fetched through the user repository. Stripe calls
 * createEphemeralKey with a listener. The listener is stored, and the repository request is made
 * with this object as its callback. The success, error or fail callback then forwards either the
 * key or a failure to the stored listener. A fail outcome also sends the card-choosing callback to
 * its error handling.
 */
package com.sysania.usecases.payments

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.PaymentsGetEphemeralKey.ResponsePaymentsGetEphemeralKey
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.utils.Log
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener

class MyEphemeralKeyProvider(private val callbackChooseCard: CallbackChooseCard) :
    EphemeralKeyProvider, ShotlCallbacks.Payments.EphemeralKey {

    private val TAG: String = "MyEphemeralKeyProvider"

    private val iUserRepository: IUserRepository

    /**
     * Holds the listener from the latest createEphemeralKey call. The response callbacks read it,
     * and any of them does nothing for Stripe while it is still null.
     */
    private var keyUpdateListener: EphemeralKeyUpdateListener? = null

    init {
        this.iUserRepository = DependencyProviderData.provideUserRepository()
    }

    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        this.keyUpdateListener = keyUpdateListener
        iUserRepository.getEphemeralKey(this)
    }

    //EPHEMERAL KEY
    override fun onGetEphemeralKeySuccess(responsePaymentsGetEphemeralKey: ResponsePaymentsGetEphemeralKey) {
        // A null key sends no update to the listener, yet success is still logged.
        val key = responsePaymentsGetEphemeralKey.key
        if (key != null && keyUpdateListener != null) {
            this.keyUpdateListener!!.onKeyUpdate(key.toString())
        }
        Log.d(TAG, "Ephemeral Key OK! :)")
    }

    override fun onGetEphemeralKeyError(responseError: ShotlNewAPIError) {
        if (keyUpdateListener != null) {
            this.keyUpdateListener!!.onKeyUpdateFailure(0, "Ephemeral Key Error! :(")
        }
        Log.d(TAG, "Ephemeral Key Error! :(")
    }

    override fun onGetEphemeralKeyFail() {
        if (keyUpdateListener != null) {
            this.keyUpdateListener!!.onKeyUpdateFailure(0, "Ephemeral Key Failure! :(")
        }
        callbackChooseCard.goToError()
        Log.d(TAG, "Ephemeral Key Failure! :(")
    }

}
