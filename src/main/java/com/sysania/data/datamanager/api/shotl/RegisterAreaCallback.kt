/*
 * Forwards the result of an area registration call: a successful reply with a body goes to the
 * success method, and every other outcome goes to the error method, which takes no arguments.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.RegisterArea.ResponseRegisterArea
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterAreaCallback(private val callback: ShotlCallbacks.Register.Area) : Callback<ResponseRegisterArea?> {
    override fun onResponse(call: Call<ResponseRegisterArea?>, response: Response<ResponseRegisterArea?>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx reply that has no body is reported as an error instead of a success with null.
            if (body != null) {
                callback.onRegisterAreaSuccess(body)
            } else {
                callback.onRegisterAreaError()
            }
        } else if (response.code() == 400) {
            callback.onRegisterAreaError()
        } else if (response.code() == 500) {
            callback.onRegisterAreaError()
        } else {
            callback.onRegisterAreaError()
        }
    }

    override fun onFailure(call: Call<ResponseRegisterArea?>, t: Throwable) {
        callback.onRegisterAreaError()
    }
}
