/*
 * Forwards the result of creating a new prebooking to the listener: a success with the parsed
 * body, or an error call without arguments.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.PrebookingNew.ResponsePrebookingNew
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrebookingNewCallback(private val callback: ShotlCallbacks.Prebooking.New) : Callback<ResponsePrebookingNew?> {
    override fun onResponse(call: Call<ResponsePrebookingNew?>, response: Response<ResponsePrebookingNew?>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A missing body on a 2xx reply counts as an error, so the success method never
            // receives null.
            if (body != null) {
                callback.onNewPrebookingSuccess(body)
            } else {
                callback.onNewPrebookingError()
            }
        } else if (response.code() == 400) {
            callback.onNewPrebookingError()
        } else if (response.code() == 500) {
            callback.onNewPrebookingError()
        } else {
            callback.onNewPrebookingError()
        }
    }

    override fun onFailure(call: Call<ResponsePrebookingNew?>, t: Throwable) {
        callback.onNewPrebookingError()
    }
}
