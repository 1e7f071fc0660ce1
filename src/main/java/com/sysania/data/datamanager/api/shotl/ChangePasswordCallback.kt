/*
 * Maps the Retrofit result of a change-password request onto the ShotlCallbacks.ChangePassword
 * listener. A 2xx reply with a body calls onChangePasswordSuccess with the parsed response. An
 * empty body, a non-2xx status or a transport failure all call onChangePasswordError.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.ChangePassword.ResponseChangePassword
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordCallback(private val callback : ShotlCallbacks.ChangePassword) : Callback<ResponseChangePassword> {
    override fun onResponse(
        call: Call<ResponseChangePassword?>,
        response: Response<ResponseChangePassword?>
    ) {
        if (response.isSuccessful) {
            val responseChangePassword = response.body()
            responseChangePassword?.let {
                callback.onChangePasswordSuccess(it)
            } ?: callback.onChangePasswordError()
        } else {
            // The error body is never read, so the listener cannot tell a 400 from a 500.
            when {
                response.code() == 400 -> {
                    callback.onChangePasswordError()
                }
                response.code() == 500 -> {
                    callback.onChangePasswordError()
                }
                else -> {
                    callback.onChangePasswordError()
                }
            }
        }
    }

    /**
     * Network errors and response-conversion errors arrive here and are reported the same way as a
     * rejected request.
     */
    override fun onFailure(call: Call<ResponseChangePassword?>, t: Throwable) {
        callback.onChangePasswordError()
    }


}
