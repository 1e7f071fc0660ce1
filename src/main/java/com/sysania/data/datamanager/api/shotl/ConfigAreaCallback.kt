/*
 * Turns the Retrofit reply for an area configuration request into one of three outcomes on the
 * ShotlCallbacks.AreaV2.Config listener: success with the parsed body, error with the server's
 * message, or fail. Retrofit calls onResponse for any HTTP reply and onFailure when no usable
 * reply arrives, and the listener only ever sees these three outcomes.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.areaconfig.ResponseAreaConfig
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfigAreaCallback(private val callback: ShotlCallbacks.AreaV2.Config)
    : Callback<ResponseAreaConfig> {

    override fun onResponse(call: Call<ResponseAreaConfig>, response: Response<ResponseAreaConfig>) {

        // isSuccessful covers codes 200 to 299, so a 204 with no content arrives here with a null
        // body and is reported as fail.
        if (response.isSuccessful) {
            val responseAreaConfig = response.body()

            if (responseAreaConfig != null)
                callback.onAreaConfigSuccess(responseAreaConfig)
            else
                callback.onAreaConfigFail()
        }
        else{
            val errorBody = response.errorBody()?.string()
            if (errorBody?.isNotEmpty() == true) {
                try {
                    val json = JsonParser.parseString(errorBody)
                    val generalError = DependencyProviderData.provideGson().fromJson(json, ApiError::class.java)
                    callback.onAreaConfigError(generalError.error!!)

                } catch (e: Exception) {
                    callback.onAreaConfigFail()
                }

            } else {
                callback.onAreaConfigFail()
            }
        }

    }

    override fun onFailure(call: Call<ResponseAreaConfig>, t: Throwable) {
        callback.onAreaConfigFail()
    }

}
