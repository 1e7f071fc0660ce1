/*
 * Delivers the available prebooking time ranges to the listener on a 2xx reply that has a body.
 * Every other outcome, including network failure, is reported through one error method that takes
 * no arguments.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.PrebookingTimeRanges.ResponsePrebookingTimeRanges
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrebookingTimeRangesCallback(private val callback: ShotlCallbacks.Prebooking.TimeRanges) : Callback<ResponsePrebookingTimeRanges?> {
    override fun onResponse(call: Call<ResponsePrebookingTimeRanges?>, response: Response<ResponsePrebookingTimeRanges?>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx reply without a body is treated as an error, so the success path always
            // receives parsed ranges.
            if (body != null) {
                callback.onTimeRangesPrebookingSuccess(body)
            } else {
                callback.onTimeRangesPrebookingError()
            }
        } else if (response.code() == 400) {
            callback.onTimeRangesPrebookingError()
        } else if (response.code() == 500) {
            callback.onTimeRangesPrebookingError()
        } else {
            callback.onTimeRangesPrebookingError()
        }
    }

    override fun onFailure(call: Call<ResponsePrebookingTimeRanges?>, t: Throwable) {
        callback.onTimeRangesPrebookingError()
    }
}
