/*
 * Reports the result of the reset-password check request to its listener, either as success with
 * the parsed body or as a plain error. Any status outside the 2xx range, a missing body or a
 * transport failure all end in the error call. The listener is dereferenced with !! on every path.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.CheckResetPassword.ResponseCheckResetPassword
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordCheckCallback (private val callback: ShotlCallbacks.ResetPasswordCheck?)
        : Callback<ResponseCheckResetPassword> {
        override fun onResponse(call: Call<ResponseCheckResetPassword>, response:
        Response<ResponseCheckResetPassword>) {
                if (response.isSuccessful)  {
                        // body() can be null even when isSuccessful is true, for example on an
                        // empty 2xx reply, and that case goes to the error call.
                        if (response.body() != null) {
                                callback!!.onResetPasswordCheckSuccess(response.body()!!)
                        } else {
                                callback!!.onResetPasswordCheckError()
                        }
                } else {
                        // All three status branches end in the same error call.
                        if (response.code() == 400) {
                                callback!!.onResetPasswordCheckError()
                        } else if (response.code() == 500) {
                                callback!!.onResetPasswordCheckError()
                        } else {
                                callback!!.onResetPasswordCheckError()
                        }
                }
        }

        override fun onFailure(call: Call<ResponseCheckResetPassword>, t: Throwable) {
                callback!!.onResetPasswordCheckError()
        }
}
