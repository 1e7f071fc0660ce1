/*
 * Routes the reset-password request's outcome to its listener, which is told of success with the
 * parsed body or of an error without detail. A response counts as good only when its status is in
 * the 2xx range and its body is non-null. The listener must be non-null because each path uses !!.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.ResetPassword.ResponseResetPassword
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordCallback (private val callback: ShotlCallbacks.ResetPassword?)
        : Callback<ResponseResetPassword> {
        override fun onResponse(call: Call<ResponseResetPassword>, response:
        Response<ResponseResetPassword>) {
                if (response.isSuccessful)  {
                        if (response.body() != null) {
                                callback!!.onResetPasswordSuccess(response.body()!!)
                        } else {
                                callback!!.onResetPasswordError()
                        }
                } else {
                        // The status code and the error body are not passed on, so a 400 and a 500
                        // look identical to the listener.
                        if (response.code() == 400) {
                                callback!!.onResetPasswordError()
                        } else if (response.code() == 500) {
                                callback!!.onResetPasswordError()
                        } else {
                                callback!!.onResetPasswordError()
                        }
                }
        }

        /**
         * The Throwable is dropped, so a timeout and a parse failure both look like an ordinary
         * error.
         */
        override fun onFailure(call: Call<ResponseResetPassword>, t: Throwable) {
                callback!!.onResetPasswordError()
        }
}
