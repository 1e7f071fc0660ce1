/*
 * Maps the Retrofit result of a check-service request onto the ShotlCallbacks.CheckService
 * listener. A 2xx reply with a body calls onCheckServiceSuccess. Any other result, including an
 * empty 2xx body, calls onCheckServiceError.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.CheckService.ResponseCheckService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckServiceCallback(private val callback : ShotlCallbacks.CheckService) : Callback<ResponseCheckService> {
    override fun onResponse(
        call: Call<ResponseCheckService?>,
        response: Response<ResponseCheckService?>
    ) {
        if (response.isSuccessful) {
            val responseCheckService = response.body()
            responseCheckService?.let {
                callback.onCheckServiceSuccess(it)
            } ?: callback.onCheckServiceError()
        } else {
            // All three branches make the same call, and the error body is left unread.
            when {
                response.code() == 400 -> {
                    callback.onCheckServiceError()
                }
                response.code() == 500 -> {
                    callback.onCheckServiceError()
                }
                else -> {
                    callback.onCheckServiceError()
                }
            }
        }
    }

    /**
     * Transport and conversion failures share the same error path as non-2xx replies.
     */
    override fun onFailure(call: Call<ResponseCheckService?>, t: Throwable) {
        callback.onCheckServiceError()
    }
}
