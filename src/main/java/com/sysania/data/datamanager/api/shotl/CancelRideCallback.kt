/*
 * Reports the outcome of a ride-cancel request to the ShotlCallbacks.Rides.CancelRide listener.
 * Success depends only on a 2xx status: the response body is ignored and the Ride given at
 * construction is passed back instead. Other statuses have their JSON error body decoded into
 * ApiError for onCancelRideError. Undecodable errors and transport failures go to
 * onCancelRideFail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.cancelride.ResponseCancelRide
import com.sysania.domain.entities.Ride
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelRideCallback(
    private val callback: ShotlCallbacks.Rides.CancelRide,
    private val ride: Ride
) :
    Callback<ResponseCancelRide> {

    override fun onResponse(
        call: Call<ResponseCancelRide>,
        response: Response<ResponseCancelRide>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply with no body still counts as success here, because body() is never
            // checked.
            callback.onCancelRideSuccess(ride)
        } else {
            // string() reads the error body; an empty string skips parsing and leaves jsonObject
            // null.
            val errorBody = response.errorBody()?.string()
            val jsonObject: JsonObject? = errorBody?.let {
                if (it.isNotEmpty()) {
                    try {
                        JsonParser.parseString(errorBody) as JsonObject
                    } catch (ex: Exception) {
                        null
                    }
                } else null
            }
            // For example, a 4xx whose JSON lacks the error field throws at the !! and ends in
            // onCancelRideFail.
            try {
                val error = DependencyProviderData.provideGson()
                    .fromJson(jsonObject, ApiError::class.java)
                callback.onCancelRideError(error.error!!)
            } catch (ex: Exception) {
                callback.onCancelRideFail()
            }
        }

    }

    override fun onFailure(call: Call<ResponseCancelRide>, t: Throwable) {
        callback.onCancelRideFail()
    }


}
