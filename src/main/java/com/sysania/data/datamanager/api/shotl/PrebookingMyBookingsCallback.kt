/*
 * Passes the user's booking list to the listener when a 2xx reply carries a body. In every other
 * case it signals an error with no detail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.PrebookingMyBookings.ResponsePrebookingMyBookings
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrebookingMyBookingsCallback(private val callback: ShotlCallbacks.MyBookings.Get) : Callback<ResponsePrebookingMyBookings?> {
    override fun onResponse(call: Call<ResponsePrebookingMyBookings?>, response: Response<ResponsePrebookingMyBookings?>) {
        if (response.isSuccessful) {
            val body = response.body()
            // If the reply is successful but the body is null, the listener gets the error call,
            // not a success with nothing in it.
            if (body != null) {
                callback.onGetMyBookingsSuccess(body)
            } else {
                callback.onGetMyBookingsError()
            }
        } else if (response.code() == 400) {
            callback.onGetMyBookingsError()
        } else if (response.code() == 500) {
            callback.onGetMyBookingsError()
        } else {
            callback.onGetMyBookingsError()
        }
    }

    override fun onFailure(call: Call<ResponsePrebookingMyBookings?>, t: Throwable) {
        callback.onGetMyBookingsError()
    }
}
