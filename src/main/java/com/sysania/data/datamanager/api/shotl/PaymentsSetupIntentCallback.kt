/*
 * Converts the outcome of a payment setup-intent request into exactly one call on the wrapped
 * listener. A successful reply passes its parsed body to the success method. A failing reply whose
 * body yields an error field passes that field to the error method. Everything else goes to the
 * fail method: transport failures, a 2xx reply without a body, and error text that is empty or
 * cannot be parsed.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.PaymentsSetupIntent.ResponsePaymentsSetupIntent
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentsSetupIntentCallback(private val callback: ShotlCallbacks.Payments.SetupIntent) : Callback<ResponsePaymentsSetupIntent?> {
    override fun onResponse(call: Call<ResponsePaymentsSetupIntent?>, response: Response<ResponsePaymentsSetupIntent?>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                callback.onSetupIntentSuccess(body)
            } else {
                callback.onSetupIntentFail()
            }
        } else {
            // The error body is read into text once here. If it is null or empty, parsing is
            // skipped and the reply goes straight to the fail path.
            val errorString = response.errorBody()?.string()
            if (errorString != null && errorString.isNotEmpty()) {
                try {
                    val jsonElement = JsonParser.parseString(errorString)
                    val apiError = DependencyProviderData.provideGson().fromJson(jsonElement, ApiError::class.java)
                    // If the JSON parses but has no error field, the non-null assertion throws,
                    // and the catch below turns that into a fail. For example, a 400 reply with a
                    // JSON object that lacks that field ends up in the fail path.
                    callback.onSetupIntentError(apiError.error!!)
                } catch (e: Exception) {
                    callback.onSetupIntentFail()
                }
            } else {
                callback.onSetupIntentFail()
            }
        }
    }

    override fun onFailure(call: Call<ResponsePaymentsSetupIntent?>, t: Throwable) {
        callback.onSetupIntentFail()
    }
}
