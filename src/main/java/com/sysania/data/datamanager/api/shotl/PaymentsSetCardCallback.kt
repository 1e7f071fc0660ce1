/*
 * Reports a set-card request to ShotlCallbacks.Payments.SetCard. Here success ignores the body
 * entirely. Error responses are decoded into ApiError to pass the server's error value, and
 * everything else becomes onSetCardFail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.PaymentsSetCard.ResponsePaymentsSetCard
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentsSetCardCallback(
        private val callback: ShotlCallbacks.Payments.SetCard) : Callback<ResponsePaymentsSetCard> {

    override fun onResponse(call: Call<ResponsePaymentsSetCard>, response: Response<ResponsePaymentsSetCard>) {
        if(response.isSuccessful){
            // Any 2xx status counts as success, even when the body is null, because the body is
            // never read on this path.
            callback.onSetCardSuccess()
        } else {

            val error = response.errorBody()?.string()

            // Only a non-empty error body is parsed. A null or empty one reports onSetCardFail
            // without detail.
            if (error != null && error.isNotEmpty()){
                try{
                    val element = JsonParser.parseString(error)
                    val errorObject = DependencyProviderData.provideGson().fromJson(element, ApiError::class.java)

                    // A null error field makes !! throw, and the catch converts this, like
                    // malformed JSON, into onSetCardFail.
                    callback.onSetCardError(errorObject.error!!)

                } catch (e: Exception){
                    callback.onSetCardFail()
                }
            } else{
                callback.onSetCardFail()
            }

        }
    }

    override fun onFailure(call: Call<ResponsePaymentsSetCard>, t: Throwable) {
        callback.onSetCardFail()
    }
}
