/*
 * Forwards a new-service result to ShotlCallbacks.NewService. A non-null 2xx body reaches
 * onNewServiceSuccess. A null body, any error status or a transport failure reaches
 * onNewServiceError, which carries no detail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.NewService.ResponseNewService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewServiceCallback(private val callback: ShotlCallbacks.NewService) : Callback<ResponseNewService> {

    override fun onResponse(call: Call<ResponseNewService>, response: Response<ResponseNewService>) {
        if (response.isSuccessful) {

            val body = response.body()

            if (body != null) {
                callback.onNewServiceSuccess(body)
            } else {
                callback.onNewServiceError()
            }
        } else {
            // 400, 500 and every other error code make the identical call, so the listener only
            // learns that the request failed.
            if (response.code() == 400) {
                callback.onNewServiceError()
            } else if (response.code() == 500) {
                callback.onNewServiceError()
            } else {
                callback.onNewServiceError()
            }
        }
    }

    override fun onFailure(call: Call<ResponseNewService>, t: Throwable) {
        callback.onNewServiceError()
    }
}
