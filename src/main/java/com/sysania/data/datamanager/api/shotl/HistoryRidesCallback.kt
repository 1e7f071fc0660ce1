/*
 * Reports ride history pages to the ShotlCallbacks.Rides.GetHistoryRides listener. The step given
 * at construction picks which success method a good reply reaches, so each request needs its own
 * instance built with the matching step constant. Errors and fails go to the same methods whatever
 * the step.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.gethistoryrides.ResponseGetHistoryRides
import com.sysania.utils.Constants
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryRidesCallback(private val step: Int, private val callback: ShotlCallbacks.Rides.GetHistoryRides) : Callback<List<ResponseGetHistoryRides>> {

    override fun onResponse(call: Call<List<ResponseGetHistoryRides>>, response: Response<List<ResponseGetHistoryRides>>) {

        if (response.isSuccessful) {
            val responseRides = response.body()

            // The else further down belongs to this if, not to the when, and handles a 2xx reply
            // with a null body.
            if (responseRides != null)
                // step 1 is the initial page, step 2 the full history
                when (step) {
                    Constants.STEP_HISTORY -> callback.onInitialHistoryRidesSuccess(responseRides)
                    // A step matching neither constant sends even a valid list to
                    // onHistoryRidesFail.
                    Constants.STEP_MORE_HISTORY -> callback.onHistoryRidesSuccess(responseRides)
                    else -> callback.onHistoryRidesFail()
                }

            else
                callback.onHistoryRidesFail()
        }
        else{
            val errorBody = response.errorBody()?.string()
            if (errorBody?.isNotEmpty() == true) {
                try {
                    val json = JsonParser.parseString(errorBody)
                    val generalError = DependencyProviderData.provideGson().fromJson(json, ApiError::class.java)
                    callback.onHistoryRidesError(generalError.error!!)

                } catch (e: Exception) {
                    callback.onHistoryRidesFail()
                }

            } else {
                callback.onHistoryRidesFail()
            }
        }

    }

    /**
     * Transport or conversion failures go to onHistoryRidesFail regardless of step.
     */
    override fun onFailure(call: Call<List<ResponseGetHistoryRides>>, t: Throwable) {
        callback.onHistoryRidesFail()
    }

}
