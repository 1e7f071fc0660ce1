/*
 * Fetches cancellation reasons and hands them to the listener on a 2xx reply that has a body. Null
 * bodies, every non-success status and transport failures all lead to one argument-less error
 * call.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.ReasonCancel.ResponseReasonCancel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReasonCancelCallback(private val callback: ShotlCallbacks.ReasonCancelService) : Callback<ResponseReasonCancel?> {
    override fun onResponse(call: Call<ResponseReasonCancel?>, response: Response<ResponseReasonCancel?>) {
        if (response.isSuccessful) {
            val body = response.body()
            // The null check keeps a bodiless 2xx reply from reaching the success method; that
            // case is reported as an error.
            if (body != null) {
                callback.onReasonCancelServiceSuccess(body)
            } else {
                callback.onReasonCancelServiceError()
            }
        } else if (response.code() == 400) {
            callback.onReasonCancelServiceError()
        } else if (response.code() == 500) {
            callback.onReasonCancelServiceError()
        } else {
            callback.onReasonCancelServiceError()
        }
    }

    override fun onFailure(call: Call<ResponseReasonCancel?>, t: Throwable) {
        callback.onReasonCancelServiceError()
    }
}
