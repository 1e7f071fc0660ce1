/*
 * Turns the response to a prebooking confirmation into a success carrying the parsed body, or into
 * a single error signal. The error signal carries no detail about what failed.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.PrebookingConfirm.ResponsePrebookingConfirm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrebookingConfirmCallback(private val callback: ShotlCallbacks.Prebooking.Confirm) : Callback<ResponsePrebookingConfirm?> {
    override fun onResponse(call: Call<ResponsePrebookingConfirm?>, response: Response<ResponsePrebookingConfirm?>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx reply with a null body, such as an empty 204, is reported as an error, because
            // the success method needs a body to pass on.
            if (body != null) {
                callback.onConfirmPrebookingSuccess(body)
            } else {
                callback.onConfirmPrebookingError()
            }
        } else if (response.code() == 400) {
            callback.onConfirmPrebookingError()
        } else if (response.code() == 500) {
            callback.onConfirmPrebookingError()
        } else {
            callback.onConfirmPrebookingError()
        }
    }

    override fun onFailure(call: Call<ResponsePrebookingConfirm?>, t: Throwable) {
        callback.onConfirmPrebookingError()
    }
}
