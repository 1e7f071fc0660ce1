/*
 * Maps the Retrofit result of a cancel-service request onto the ShotlCallbacks.CancelService
 * listener. Only a 2xx reply carrying a body reaches onCancelServiceSuccess. Everything else ends
 * in onCancelServiceError without any error detail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.CancelService.ResponseCancelService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelServiceCallback(private val callback : ShotlCallbacks.CancelService) : Callback<ResponseCancelService> {
    override fun onResponse(
        call: Call<ResponseCancelService?>,
        response: Response<ResponseCancelService?>
    ) {
        if (response.isSuccessful) {
            val responseCancelService = response.body()
            // body() is null for a 2xx reply without content, and that case is reported as an
            // error.
            responseCancelService?.let {
                callback.onCancelServiceSuccess(it)
            } ?: callback.onCancelServiceError()
        } else {
            // Each branch, whether 400, 500 or another status, makes the same call, so the code
            // does not change the outcome.
            when {
                response.code() == 400 -> {
                    callback.onCancelServiceError()
                }
                response.code() == 500 -> {
                    callback.onCancelServiceError()
                }
                else -> {
                    callback.onCancelServiceError()
                }
            }
        }

    }

    override fun onFailure(call: Call<ResponseCancelService?>, t: Throwable) {
        callback.onCancelServiceError()
    }


}
