/*
 * Routes the reply for the area geometry request to the ShotlCallbacks.AreaV2.Geo listener as
 * success, server error or fail. On success the listener also receives the Gson instance from
 * DependencyProviderData alongside the parsed body. Error bodies are decoded with that same
 * provider.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.areageo.ResponseAreaGeo
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeoAreasCallback(private val callback: ShotlCallbacks.AreaV2.Geo)
    : Callback<ResponseAreaGeo> {

    override fun onResponse(call: Call<ResponseAreaGeo>, response: Response<ResponseAreaGeo>) {

        if (response.isSuccessful) {
            val responseAreaGeo = response.body()

            if (responseAreaGeo != null)
                callback.onAreaGeoSuccess(responseAreaGeo, DependencyProviderData.provideGson())
            else
                callback.onAreaGeoFail()
        }
        else{
            val errorBody = response.errorBody()?.string()
            // Only a non-empty error body is parsed, and a null or empty one goes to
            // onAreaGeoFail.
            if (errorBody?.isNotEmpty() == true) {
                try {
                    val json = JsonParser.parseString(errorBody)
                    val generalError = DependencyProviderData.provideGson().fromJson(json, ApiError::class.java)
                    callback.onAreaGeoError(generalError.error!!)

                } catch (e: Exception) {
                    callback.onAreaGeoFail()
                }

            } else {
                callback.onAreaGeoFail()
            }
        }

    }

    /**
     * Network or conversion failures end in onAreaGeoFail, and the throwable is not passed on.
     */
    override fun onFailure(call: Call<ResponseAreaGeo>, t: Throwable) {
        callback.onAreaGeoFail()
    }

}
