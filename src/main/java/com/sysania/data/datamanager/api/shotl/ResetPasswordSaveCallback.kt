/*
 * Reports the reset-password save request to its listener. A 2xx response with a body gives the
 * success call with that body, and every other outcome, including non-2xx codes and transport
 * failures, gives the error call with no detail. The nullable listener is dereferenced with !!, so
 * it has to be set.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.SaveResetPassword.ResponseSaveResetPassword
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordSaveCallback (private val callback: ShotlCallbacks.ResetPasswordSave?):
        Callback<ResponseSaveResetPassword> {
        override fun onResponse(call: Call<ResponseSaveResetPassword>, response:
        Response<ResponseSaveResetPassword>) {
                if (response.isSuccessful)  {
                        if (response.body() != null) {
                                callback!!.onResetPasswordSaveSuccess(response.body()!!)
                        } else {
                                callback!!.onResetPasswordSaveError()
                        }
                } else {
                        // The 400, 500 and fallback branches behave identically.
                        if (response.code() == 400) {
                                callback!!.onResetPasswordSaveError()
                        } else if (response.code() == 500) {
                                callback!!.onResetPasswordSaveError()
                        } else {
                                callback!!.onResetPasswordSaveError()
                        }
                }
        }

        /**
         * A network failure or a conversion exception ends here as a plain error.
         */
        override fun onFailure(call: Call<ResponseSaveResetPassword>, t: Throwable) {
                callback!!.onResetPasswordSaveError()
        }
}
