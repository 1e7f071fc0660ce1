/*
 * Passes the result of the SMS-code registration request to its listener, with a success call for
 * a 2xx response that has a body and an error call for everything else. The listener is
 * dereferenced with !! on every path, so it has to be non-null.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.RegisterSMSCode.ResponseRegisterSMSCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterSMSCodeCallback (private val callback: ShotlCallbacks.Register.SMSCode?):
        Callback<ResponseRegisterSMSCode> {
        override fun onResponse(call: Call<ResponseRegisterSMSCode>, response:
        Response<ResponseRegisterSMSCode>) {
                if (response.isSuccessful)  {
                        // A 2xx status such as 204 with no body still counts as an error here.
                        if (response.body() != null) {
                                callback!!.onRegisterSMSCodeSuccess(response.body()!!)
                        } else {
                                callback!!.onRegisterSMSCodeError()
                        }
                } else {
                        if (response.code() == 400) {
                                callback!!.onRegisterSMSCodeError()
                        } else if (response.code() == 500) {
                                callback!!.onRegisterSMSCodeError()
                        } else {
                                callback!!.onRegisterSMSCodeError()
                        }
                }
        }

        /**
         * A network error or a conversion exception arrives here, and the listener only learns
         * that the step failed.
         */
        override fun onFailure(call: Call<ResponseRegisterSMSCode>, t: Throwable) {
                callback!!.onRegisterSMSCodeError()
        }
}
