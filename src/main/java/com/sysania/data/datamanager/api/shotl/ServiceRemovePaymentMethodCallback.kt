/*
 * Maps the payment-method removal response onto three listener calls: success with the parsed
 * body, Error with the message taken from an ApiError error body, or Fail when nothing usable came
 * back. Unlike the callbacks that report only one kind of error, a non-2xx response here is parsed
 * first to decide between Error and Fail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.ServiceRemovePaymentMethod.ResponseServiceRemovePaymentMethod
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceRemovePaymentMethodCallback(private val callback:
                                         ShotlCallbacks.Payments.ServiceRemovePaymentMethod?) :
        Callback<ResponseServiceRemovePaymentMethod> {
        override fun onResponse(call: Call<ResponseServiceRemovePaymentMethod>,
                                response: Response<ResponseServiceRemovePaymentMethod>) {
                if (response.isSuccessful)  {
                        if (response.body() != null) {
                                callback!!.onServiceRemovePaymentMethodSuccess(response.body()!!)
                        } else {
                                callback!!.onServiceRemovePaymentMethodFail()
                        }
                } else {
                        // string() consumes the one-shot error body, so it is read into this local
                        // once and reused.
                        val responseBody = response.errorBody()?.string()
                        responseBody?.let {
                                if (it.isNotEmpty()) {
                                        try {
                                                // An empty body skips parsing and goes to Fail.
                                                // Non-JSON text makes parseString throw, and a body
                                                // of {} leaves error null so the !! throws, and both
                                                // cases land in the catch as Fail.
                                                val result =
                                                        DependencyProviderData.provideGson().
                                                        fromJson(JsonParser.parseString(it),
                                                                ApiError::class.java)
                                                // This call sits inside the try, so an exception
                                                // thrown by the listener's Error handler is also
                                                // caught and followed by a Fail call.
                                                callback!!.onServiceRemovePaymentMethodError(result.error!!)
                                        } catch (e:Exception) {
                                                callback!!.onServiceRemovePaymentMethodFail()
                                        }
                                } else callback!!.onServiceRemovePaymentMethodFail()
                        } ?: callback!!.onServiceRemovePaymentMethodFail()
                }
        }

        override fun onFailure(call: Call<ResponseServiceRemovePaymentMethod>, t: Throwable) {
                callback!!.onServiceRemovePaymentMethodFail()
        }

}
