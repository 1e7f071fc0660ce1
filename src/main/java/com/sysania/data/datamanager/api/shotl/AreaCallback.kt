/*
 * Maps the Retrofit result of an area request onto the ShotlCallbacks.Area listener. A 2xx reply
 * with a body goes to onAreaSuccess. Every other outcome goes to onAreaError with no detail: an
 * empty body, any error status, or a transport failure.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.Area.ResponseArea
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AreaCallback(private val callback : ShotlCallbacks.Area) : Callback<ResponseArea> {
    override fun onResponse(call: Call<ResponseArea?>, response: Response<ResponseArea?>) {
        if (response.isSuccessful) {
            val responseArea = response.body()
            responseArea?.let {
                callback.onAreaSuccess(it)
            } ?: callback.onAreaError()
        } else {
            // The 400, 500 and fallback branches make the same call, and the error body is never
            // read.
            when {
                response.code() == 400 -> {
                    callback.onAreaError()
                }
                response.code() == 500 -> {
                    callback.onAreaError()
                }
                else -> {
                    callback.onAreaError()
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseArea?>, t: Throwable) {
        callback.onAreaError()
    }


}
