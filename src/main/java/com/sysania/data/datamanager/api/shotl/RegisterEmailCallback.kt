/*
 * Passes the result of an email registration call to the listener: a success with the parsed body
 * when a 2xx reply has one, and an error call without detail in every other case, including
 * network failure.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.RegisterEmail.ResponseRegisterEmail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterEmailCallback(private val callback: ShotlCallbacks.Register.Email) : Callback<ResponseRegisterEmail?> {
    override fun onResponse(call: Call<ResponseRegisterEmail?>, response: Response<ResponseRegisterEmail?>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A null body on a successful status is reported as an error, so the success method
            // always gets a value.
            if (body != null) {
                callback.onRegisterEmailSuccess(body)
            } else {
                callback.onRegisterEmailError()
            }
        } else if (response.code() == 400) {
            callback.onRegisterEmailError()
        } else if (response.code() == 500) {
            callback.onRegisterEmailError()
        } else {
            callback.onRegisterEmailError()
        }
    }

    override fun onFailure(call: Call<ResponseRegisterEmail?>, t: Throwable) {
        callback.onRegisterEmailError()
    }
}
