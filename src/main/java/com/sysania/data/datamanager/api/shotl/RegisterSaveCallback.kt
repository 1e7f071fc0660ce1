/*
 * Reports the registration save request to the listener it was built with: the parsed body on a
 * 2xx response that has one, and otherwise a bare error. Non-2xx codes, missing bodies and
 * transport failures are all reported the same way, so the listener gets no cause.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.RegisterSave.ResponseRegisterSave
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterSaveCallback (private val callback: ShotlCallbacks.Register.Save?):
        Callback<ResponseRegisterSave> {
        override fun onResponse(call: Call<ResponseRegisterSave>, response:
        Response<ResponseRegisterSave>) {
                if (response.isSuccessful)  {
                        if (response.body() != null) {
                                callback!!.onRegisterSaveSuccess(response.body()!!)
                        } else {
                                callback!!.onRegisterSaveError()
                        }
                } else {
                        // Codes 400 and 500 are checked separately, but every branch makes the
                        // same error call.
                        if (response.code() == 400) {
                                callback!!.onRegisterSaveError()
                        } else if (response.code() == 500) {
                                callback!!.onRegisterSaveError()
                        } else {
                                callback!!.onRegisterSaveError()
                        }
                }
        }

        /**
         * This also runs when the converter throws on a malformed body, not only on network loss.
         */
        override fun onFailure(call: Call<ResponseRegisterSave>, t: Throwable) {
                callback!!.onRegisterSaveError()
        }
}
