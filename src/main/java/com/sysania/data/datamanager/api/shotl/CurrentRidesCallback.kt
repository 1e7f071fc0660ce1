/*
 * Maps the Retrofit reply for the current rides request onto the
 * ShotlCallbacks.Rides.GetCurrentRides listener. Only a 2xx reply with a non-null list succeeds.
 * Every other path ends in one error or fail call, and the error body is decoded through the Gson
 * from DependencyProviderData.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.getcurrentrides.ResponseGetCurrentRides
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports current rides as success, server error or fail. A successful reply carries the parsed
 * list, which callers map to rides themselves.
 */
class CurrentRidesCallback(private val callback: ShotlCallbacks.Rides.GetCurrentRides) : Callback<List<ResponseGetCurrentRides>> {

    override fun onResponse(call: Call<List<ResponseGetCurrentRides>>, response: Response<List<ResponseGetCurrentRides>>) {

        if (response.isSuccessful) {
            val responseRides = response.body()

            // A 2xx reply whose body is null, such as 204 No Content, is treated as a fail and not
            // as an empty list.
            if (responseRides != null)
                callback.onGetCurrentRidesSuccess(responseRides)

            else
                callback.onGetCurrentRidesFail()
        }
        else{
            val errorBody = response.errorBody()?.string()
            if (errorBody?.isNotEmpty() == true) {
                try {
                    val json = JsonParser.parseString(errorBody)
                    // Worked case: a 400 whose body is {"error":"x"} yields
                    // onGetCurrentRidesError("x"), while a body of {} gives a null error and ends
                    // in the catch.
                    val generalError = DependencyProviderData.provideGson().fromJson(json, ApiError::class.java)
                    callback.onGetCurrentRidesError(generalError.error!!)

                } catch (e: Exception) {
                    callback.onGetCurrentRidesFail()
                }

            } else {
                callback.onGetCurrentRidesFail()
            }
        }
    }

    override fun onFailure(call: Call<List<ResponseGetCurrentRides>>, t: Throwable) {
        callback.onGetCurrentRidesFail()
    }

}
