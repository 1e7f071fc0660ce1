/*
 * Adapts the Retrofit result of the invitation-code registration request onto the listener passed
 * in, which gets either the parsed body on success or a bare error call. Only a 2xx response that
 * carries a body reaches the success path.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.RegisterInvitationCode.ResponseRegisterInvitationCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterInvitationCodeCallback (private val callback:
                                      ShotlCallbacks.Register.InvitationCode?):
    Callback<ResponseRegisterInvitationCode> {
    override fun onResponse(call: Call<ResponseRegisterInvitationCode>, response:
    Response<ResponseRegisterInvitationCode>) {
        if (response.isSuccessful)  {
            if (response.body() != null) {
                callback!!.onRegisterInvitationCodeSuccess(response.body()!!)
            } else {
                callback!!.onRegisterInvitationCodeError()
            }
        } else {
            // Status 400, status 500 and any other non-2xx code all reach the same error call, and
            // the listener gets neither the code nor the error body.
            if (response.code() == 400) {
                callback!!.onRegisterInvitationCodeError()
            } else if (response.code() == 500) {
                callback!!.onRegisterInvitationCodeError()
            } else {
                callback!!.onRegisterInvitationCodeError()
            }
        }
    }

    /**
     * A network failure, or a body the converter cannot parse, is reported here as a plain error,
     * and the Throwable is dropped.
     */
    override fun onFailure(call: Call<ResponseRegisterInvitationCode>, t: Throwable) {
        callback!!.onRegisterInvitationCodeError()
    }
}
