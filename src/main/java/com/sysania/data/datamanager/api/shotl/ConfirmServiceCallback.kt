/*
 * Maps the Retrofit result of a confirm-service request onto the ShotlCallbacks.ConfirmService
 * listener. A 2xx reply with a body is passed to onConfirmServiceSuccess. Every other outcome
 * calls onConfirmServiceError with no detail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.ConfirmService.ResponseConfirmService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmServiceCallback(private val callback : ShotlCallbacks.ConfirmService) : Callback<ResponseConfirmService> {
    override fun onResponse(
        call: Call<ResponseConfirmService?>,
        response: Response<ResponseConfirmService?>
    ) {
        if (response.isSuccessful) {
            val responseConfirmService = response.body()
            // If a 2xx reply has no content, body() is null and the Elvis branch reports an error.
            responseConfirmService?.let {
                callback.onConfirmServiceSuccess(it)
            } ?: callback.onConfirmServiceError()
        } else {
            // The 400, 500 and fallback branches all call onConfirmServiceError; the status code
            // only picks the branch.
            when {
                response.code() == 400 -> {
                    callback.onConfirmServiceError()
                }
                response.code() == 500 -> {
                    callback.onConfirmServiceError()
                }
                else -> {
                    callback.onConfirmServiceError()
                }
            }
        }
    }

    /**
     * Also reached on network failure, so the listener cannot tell it apart from a server
     * rejection.
     */
    override fun onFailure(call: Call<ResponseConfirmService?>, t: Throwable) {
        callback.onConfirmServiceError()
    }
}
