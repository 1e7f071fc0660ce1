/*
 * Turns a Retrofit profile-update response into a listener call. Only a 2xx response with a
 * non-null body is a success, and it hands over the parsed ResponseProfile. Any other status, a
 * missing body and transport failures all report the same error that carries no arguments.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.Profile.ResponseProfile
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProfileCallback(private val callback: ShotlCallbacks.UpdateProfile) : Callback<ResponseProfile> {

    override fun onResponse(call: Call<ResponseProfile>, response: Response<ResponseProfile>) {
        val code = response.code()

        if (response.isSuccessful) {
            // user object available
            val responseProfile = response.body()
            if (responseProfile != null) {
                callback!!.onUpdateProfileSuccess(responseProfile)
            } else {
                callback!!.onUpdateProfileError()
            }

        } else if (code == 400) {
            callback!!.onUpdateProfileError()
        } else if (code == 500) {
            callback!!.onUpdateProfileError()
        } else {
            callback!!.onUpdateProfileError()
        }
    }

    /**
     * Network and conversion failures end up in the same error callback as bad status codes.
     */
    override fun onFailure(call: Call<ResponseProfile>, t: Throwable) {
        callback!!.onUpdateProfileError()
    }

}
