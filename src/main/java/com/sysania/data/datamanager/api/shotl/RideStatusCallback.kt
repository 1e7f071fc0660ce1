/*
 * Delivers the ride status reply to the ShotlCallbacks.Rides.GetRideStatus listener. A 2xx reply
 * with a body gives success, and a non-2xx reply whose error body decodes to ApiError with a
 * non-null error gives error. Each remaining path, onFailure included, gives fail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RideStatusCallback(private val callback: ShotlCallbacks.Rides.GetRideStatus) :
    Callback<ResponseGetRideStatus> {

    override fun onResponse(call: Call<ResponseGetRideStatus>, response: Response<ResponseGetRideStatus>) {

        if (response.isSuccessful) {
            val responseGetRideStatus = response.body()

            if (responseGetRideStatus != null)
                callback.onGetRideStatusSuccess(responseGetRideStatus)
            else
                callback.onGetRideStatusFail()
        }
        else{
            val errorBody = response.errorBody()?.string()
            if (errorBody?.isNotEmpty() == true) {
                try {
                    // JsonParser rejects text that is not JSON, such as an HTML error page, and
                    // the catch turns that into onGetRideStatusFail.
                    val json = JsonParser.parseString(errorBody)
                    val generalError = DependencyProviderData.provideGson().fromJson(json, ApiError::class.java)
                    callback.onGetRideStatusError(generalError.error!!)

                } catch (e: Exception) {
                    callback.onGetRideStatusFail()
                }

            } else {
                callback.onGetRideStatusFail()
            }
        }
    }

    /**
     * The throwable is ignored, so the listener cannot tell a timeout from a body conversion
     * failure.
     */
    override fun onFailure(call: Call<ResponseGetRideStatus>, t: Throwable) {
        callback.onGetRideStatusFail()
    }

}
