/*
 * Turns the Retrofit result of a history request into exactly one call on the
 * ShotlCallbacks.History listener. The step given at construction decides which success method
 * receives a non-null 2xx body. Every other outcome, including a step that matches neither
 * constant, goes to onHistoryError.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.History.ResponseHistory
import com.sysania.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryCallback(private val step: Int,
                      private val callback: ShotlCallbacks.History) : Callback<ResponseHistory> {

    override fun onResponse(call: Call<ResponseHistory>, response: Response<ResponseHistory>) {
        if (response.isSuccessful) {

            val body = response.body()

            if (body != null) {

                // Example: a step equal to Constants.STEP_MORE_HISTORY hands the body to
                // onHistorySuccess, while a step matching neither constant gets onHistoryError
                // even though the body was valid.
                when(step){

                    Constants.STEP_HISTORY -> {
                        callback.onInitialHistorySuccess(body)
                    }

                    Constants.STEP_MORE_HISTORY -> {
                        callback.onHistorySuccess(body)
                    }

                    else -> {
                        callback.onHistoryError()
                    }
                }

            } else {
                callback.onHistoryError()
            }
        } else {
            // The status code does not change the result: 400, 500 and all other codes call
            // onHistoryError.
            if (response.code() == 400) {
                callback.onHistoryError()
            } else if (response.code() == 500) {
                callback.onHistoryError()
            } else {
                callback.onHistoryError()
            }
        }
    }

    override fun onFailure(call: Call<ResponseHistory>, t: Throwable) {
        callback.onHistoryError()
    }
}
