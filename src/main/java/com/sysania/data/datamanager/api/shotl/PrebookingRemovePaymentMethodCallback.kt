/*
 * Reports the result of removing a payment method from a prebooking through one of three listener
 * methods. A 2xx reply with a body goes to success. A non-2xx reply whose body parses as JSON into
 * an error object with a non-null error field goes to the error method with that field. Network
 * failures, null success bodies, and empty or malformed error bodies all go to the fail method.
 * The error object is decoded with the Gson instance from the shared dependency provider.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.PrebookingRemovePaymentMethod.ResponsePrebookingRemovePaymentMethod
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrebookingRemovePaymentMethodCallback(private val callback: ShotlCallbacks.Payments.PrebookingRemovePaymentMethod) : Callback<ResponsePrebookingRemovePaymentMethod?> {
    override fun onResponse(call: Call<ResponsePrebookingRemovePaymentMethod?>, response: Response<ResponsePrebookingRemovePaymentMethod?>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                callback.onPrebookingRemovePaymentMethodSuccess(body)
            } else {
                callback.onPrebookingRemovePaymentMethodFail()
            }
        } else {
            // The error body text is null when the reply has no error body. That case, and an
            // empty string, both skip parsing and report a plain fail.
            val errorString = response.errorBody()?.string()
            if (errorString != null && errorString.isNotEmpty()) {
                try {
                    val jsonElement = JsonParser.parseString(errorString)
                    val apiError = DependencyProviderData.provideGson().fromJson(jsonElement, ApiError::class.java)
                    // A missing error field makes the non-null assertion throw. A parse failure
                    // throws too. The catch below turns both into the fail call, so no exception
                    // reaches the caller.
                    callback.onPrebookingRemovePaymentMethodError(apiError.error!!)
                } catch (e: Exception) {
                    callback.onPrebookingRemovePaymentMethodFail()
                }
            } else {
                callback.onPrebookingRemovePaymentMethodFail()
            }
        }
    }

    /**
     * Transport-level problems, such as no connection or a timeout, give only the detail-free fail
     * call.
     */
    override fun onFailure(call: Call<ResponsePrebookingRemovePaymentMethod?>, t: Throwable) {
        callback.onPrebookingRemovePaymentMethodFail()
    }
}
