/*
 * Hands the outcome of an ephemeral-key request to ShotlCallbacks.Payments.EphemeralKey. The
 * success path requires a non-null body, which is passed to onGetEphemeralKeySuccess. Error
 * responses are decoded from their JSON body into ApiError so the listener can receive the
 * server's error value. Failures without a usable body collapse into onGetEphemeralKeyFail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.PaymentsGetEphemeralKey.ResponsePaymentsGetEphemeralKey
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentsGetEphemeralKeyCallback(
        private val callback: ShotlCallbacks.Payments.EphemeralKey) : Callback<ResponsePaymentsGetEphemeralKey> {

    override fun onResponse(call: Call<ResponsePaymentsGetEphemeralKey>, response: Response<ResponsePaymentsGetEphemeralKey>) {
        if(response.isSuccessful){

            val body = response.body()

            if (body != null) {
                callback.onGetEphemeralKeySuccess(body)
            } else {
                callback.onGetEphemeralKeyFail()
            }

        } else {

            val error = response.errorBody()?.string()

            // Example: a 401 with an empty body skips parsing and calls onGetEphemeralKeyFail,
            // while a 4xx with an error object yields onGetEphemeralKeyError.
            if (error != null && error.isNotEmpty()){
                try{
                    val element = JsonParser.parseString(error)
                    val errorObject = DependencyProviderData.provideGson().fromJson(element, ApiError::class.java)

                    // Reached only when both parsing steps succeed and error is non-null.
                    // Otherwise the catch below reports a plain fail.
                    callback.onGetEphemeralKeyError(errorObject.error!!)

                } catch (e: Exception){
                    callback.onGetEphemeralKeyFail()
                }
            } else{
                callback.onGetEphemeralKeyFail()
            }

        }
    }

    override fun onFailure(call: Call<ResponsePaymentsGetEphemeralKey>, t: Throwable) {
        // Runs when no HTTP response was produced, such as on a network error, and reports it the
        // same way as an unreadable error body.
        callback.onGetEphemeralKeyFail()
    }
}
