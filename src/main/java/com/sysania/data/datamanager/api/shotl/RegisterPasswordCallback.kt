/*
 * Forwards the outcome of the password registration request to its listener as either success with
 * the parsed body or an error call that carries no detail. Empty bodies, non-2xx statuses and
 * transport failures all collapse into that single error call.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.RegisterPassword.ResponseRegisterPassword
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The listener is declared nullable, yet every path dereferences it with !!, so a null listener
 * throws as soon as the call completes.
 */
class RegisterPasswordCallback (private val callback:
                                ShotlCallbacks.Register.Password?):
        Callback<ResponseRegisterPassword> {
        override fun onResponse(call: Call<ResponseRegisterPassword>, response:
        Response<ResponseRegisterPassword>) {
                if (response.isSuccessful)  {
                        if (response.body() != null) {
                                callback!!.onRegisterPasswordSuccess(response.body()!!)
                        } else {
                                callback!!.onRegisterPasswordError()
                        }
                } else {
                        // The branches for 400, 500 and any other status all make the same call,
                        // so the listener cannot tell them apart.
                        if (response.code() == 400) {
                                callback!!.onRegisterPasswordError()
                        } else if (response.code() == 500) {
                                callback!!.onRegisterPasswordError()
                        } else {
                                callback!!.onRegisterPasswordError()
                        }
                }
        }

        override fun onFailure(call: Call<ResponseRegisterPassword>, t: Throwable) {
                callback!!.onRegisterPasswordError()
        }
}
