/*
 * Reports the result of updating a prebooking's payment method through success, error or fail. A
 * 2xx reply with a body is passed to success. A non-2xx reply whose text decodes, via the Gson
 * instance from the dependency provider, into an error object with a present error field goes to
 * the error method. All remaining cases go to fail, so exactly one listener method runs per
 * response.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.PrebookingUpdatePaymentMethod.ResponsePrebookingUpdatePaymentMethod
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrebookingUpdatePaymentMethodCallback(private val callback: ShotlCallbacks.Payments.PrebookingUpdatePaymentMethod) : Callback<ResponsePrebookingUpdatePaymentMethod?> {
    override fun onResponse(call: Call<ResponsePrebookingUpdatePaymentMethod?>, response: Response<ResponsePrebookingUpdatePaymentMethod?>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                callback.onPrebookingUpdatePaymentMethodSuccess(body)
            } else {
                callback.onPrebookingUpdatePaymentMethodFail()
            }
        } else {
            // Reading the error body as text gives null when there is no body. Null and empty text
            // both skip decoding and report a fail.
            val errorString = response.errorBody()?.string()
            if (errorString != null && errorString.isNotEmpty()) {
                try {
                    val jsonElement = JsonParser.parseString(errorString)
                    val apiError = DependencyProviderData.provideGson().fromJson(jsonElement, ApiError::class.java)
                    // If the decoded object's error field is null, the non-null assertion throws.
                    // Invalid JSON also throws. The catch below maps both to the fail method.
                    callback.onPrebookingUpdatePaymentMethodError(apiError.error!!)
                } catch (e: Exception) {
                    callback.onPrebookingUpdatePaymentMethodFail()
                }
            } else {
                callback.onPrebookingUpdatePaymentMethodFail()
            }
        }
    }

    /**
     * A network-level failure carries no server error, so only the fail method is called.
     */
    override fun onFailure(call: Call<ResponsePrebookingUpdatePaymentMethod?>, t: Throwable) {
        callback.onPrebookingUpdatePaymentMethodFail()
    }
}
