/*
 * Turns the Retrofit result of a service-availability check into a call on the
 * ShotlCallbacks.CheckServiceAvailability listener. A 2xx reply with a body goes to
 * onServiceAvailabilitySuccess. Other statuses are decoded: the error text is parsed into a
 * JsonObject, mapped by the shared Gson into ApiError, and its error field is passed to
 * onServiceAvailabilityError. When any step of that decoding fails, and on transport failure,
 * onServiceAvailabilityFail is called instead.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.ServiceAvailability.ResponseServiceAvailability
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckServiceAvailabilityCallback(private val callback : ShotlCallbacks.CheckServiceAvailability) : Callback<ResponseServiceAvailability> {
    override fun onResponse(
        call: Call<ResponseServiceAvailability>,
        response: Response<ResponseServiceAvailability>
    ) {
        if (response.isSuccessful) {
            val responseCheckServiceAvailability = response.body()
            // A 2xx reply with a null body is treated as a fail, not a success.
            responseCheckServiceAvailability?.let {
                callback.onServiceAvailabilitySuccess(it)
            } ?: callback.onServiceAvailabilityFail()
        } else {
            val errorBody = response.errorBody()?.string()
            // An unreadable body gives null here rather than an exception: empty text, malformed
            // JSON, or JSON that is not an object.
            val jsonObject: JsonObject? = errorBody?.let {
                if (it.isNotEmpty()) {
                    try {
                        JsonParser.parseString(errorBody) as JsonObject
                    } catch (ex: Exception) {
                        null
                    }
                } else null
            }
            // A null jsonObject makes fromJson return null, and a null error field trips the !!;
            // both exceptions are caught and turned into onServiceAvailabilityFail.
            try {
                val error = DependencyProviderData.provideGson()
                    .fromJson(jsonObject, ApiError::class.java)
                callback.onServiceAvailabilityError(error.error!!)
            } catch (ex: Exception) {
                callback.onServiceAvailabilityFail()
            }
        }
    }

    /**
     * Retrofit calls this when no HTTP reply could be used, for example on a timeout or no
     * connection.
     */
    override fun onFailure(call: Call<ResponseServiceAvailability>, t: Throwable) {
        callback.onServiceAvailabilityFail()
    }
}
