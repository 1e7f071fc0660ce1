/*
 * Reports a booking-cancel request to the listener as a plain success or error, with no data
 * passed either way. Any 2xx status counts as success, even when the body is null. Every other
 * status and any transport failure leads to the same error call.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.PrebookingCancel.ResponsePrebookingCancel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrebookingCancelCallback(private val callback: ShotlCallbacks.MyBookings.Cancel) : Callback<ResponsePrebookingCancel?> {
    override fun onResponse(call: Call<ResponsePrebookingCancel?>, response: Response<ResponsePrebookingCancel?>) {
        if (response.isSuccessful) {
            val body = response.body()
            callback.onCancelMyBookingSuccess()
        } else if (response.code() == 400) {
            callback.onCancelMyBookingError()
        } else if (response.code() == 500) {
            callback.onCancelMyBookingError()
        } else {
            callback.onCancelMyBookingError()
        }
    }

    override fun onFailure(call: Call<ResponsePrebookingCancel?>, t: Throwable) {
        callback.onCancelMyBookingError()
    }
}
