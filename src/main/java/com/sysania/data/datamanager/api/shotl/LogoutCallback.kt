/*
 * Maps a logout result onto the ShotlCallbacks.Logout listener. A 2xx response with a non-null
 * body goes to onLogoutSuccess. A null body, any HTTP error code or a transport failure goes to
 * onLogoutError.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.Logout.ResponseLogout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutCallback(private val callback: ShotlCallbacks.Logout) : Callback<ResponseLogout> {

    override fun onResponse(call: Call<ResponseLogout>, response: Response<ResponseLogout>) {
        if (response.isSuccessful) {

            val responseLogout = response.body()

            if (responseLogout != null) {

                callback.onLogoutSuccess(responseLogout)

            } else {
                callback.onLogoutError()
            }
        } else {
            // All three branches make the same onLogoutError call, so the code cannot be told
            // apart from here.
            if (response.code() == 400) {
                callback.onLogoutError()
            } else if (response.code() == 500) {
                callback.onLogoutError()
            } else {
                callback.onLogoutError()
            }
        }
    }

    override fun onFailure(call: Call<ResponseLogout>, t: Throwable) {
        callback.onLogoutError()
    }
}
