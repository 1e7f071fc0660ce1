/*
 * Reports a login result to the ShotlCallbacks.Login listener and, when the returned data holds a
 * session, passes that session to ShotlCalls.playerId. Only a non-null 2xx body counts as success.
 * An HTTP error or a transport failure becomes onLoginError.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(private val callback: ShotlCallbacks.Login,
                    private val calls: ShotlCalls) : Callback<ResponseLogin> {

    override fun onResponse(call: Call<ResponseLogin>, response: Response<ResponseLogin>) {
        if (response.isSuccessful) {

            val responseLogin = response.body()

            if (responseLogin != null) {
                callback.onLoginSuccess(responseLogin)

                // The listener hears of success before playerId runs, and a body with no data or
                // no session skips that follow-up call.
                if(responseLogin.data?.session != null){
                    calls.playerId(responseLogin.data?.session!!)
                }

            } else {
                callback.onLoginError()
            }
        } else {
            if (response.code() == 400) {
                callback.onLoginError()
            } else if (response.code() == 500) {
                callback.onLoginError()
            } else {
                callback.onLoginError()
            }
        }
    }

    override fun onFailure(call: Call<ResponseLogin>, t: Throwable) {
        callback.onLoginError()
    }
}
