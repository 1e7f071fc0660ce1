/*
 * Reports the payment-method update response to its listener as success with the parsed body, as
 * Error carrying the error message from an ApiError error body, or as Fail. Fail covers a 2xx
 * reply with no body, a transport failure, and any error body that is missing, empty, not JSON, or
 * has no error field.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.ServiceUpdatePaymentMethod.ResponseServiceUpdatePaymentMethod
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceUpdatePaymentMethodCallback(private val callback:
                                         ShotlCallbacks.Payments.ServiceUpdatePaymentMethod?) :
        Callback<ResponseServiceUpdatePaymentMethod> {
        override fun onResponse(call: Call<ResponseServiceUpdatePaymentMethod>,
                                response: Response<ResponseServiceUpdatePaymentMethod>) {
                if (response.isSuccessful)  {
                        if (response.body() != null) {
                                callback!!.onServiceUpdatePaymentMethodSuccess(response.body()!!)
                        } else {
                                callback!!.onServiceUpdatePaymentMethodFail()
                        }
                } else {
                        // The error body can be read only once, so it is kept in this local for
                        // both the empty check and the parse.
                        val responseBody = response.errorBody()?.string()
                        responseBody?.let {
                                if (it.isNotEmpty()) {
                                        try {
                                                // For example, a body of {} parses into an ApiError
                                                // whose error field is null, so the !! below throws
                                                // and the catch reports Fail rather than Error.
                                                val result =
                                                        DependencyProviderData.provideGson().
                                                        fromJson(JsonParser.parseString(it),
                                                                ApiError::class.java)
                                                // Any exception thrown by the listener's Error
                                                // handler is caught by this try as well, and a Fail
                                                // call follows it.
                                                callback!!.onServiceUpdatePaymentMethodError(result.error!!)
                                        } catch (e:Exception) {
                                                callback!!.onServiceUpdatePaymentMethodFail()
                                        }
                                } else callback!!.onServiceUpdatePaymentMethodFail()
                        } ?: callback!!.onServiceUpdatePaymentMethodFail()
                }
        }

        /**
         * A network failure or a body the converter cannot parse is reported as Fail, with no
         * message.
         */
        override fun onFailure(call: Call<ResponseServiceUpdatePaymentMethod>, t: Throwable) {
                callback!!.onServiceUpdatePaymentMethodFail()
        }

}
