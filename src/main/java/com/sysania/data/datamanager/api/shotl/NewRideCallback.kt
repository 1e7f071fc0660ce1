/*
 * Delivers a new-ride result to ShotlCallbacks.Rides.NewRide. A non-null 2xx body goes to
 * onNewRideSuccess. An error body that parses into ApiError goes to onNewRideError with its error
 * value. Any other case, including a transport failure, goes to onNewRideFail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.newride.ResponseNewRide
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewRideCallback(
        private val callback: ShotlCallbacks.Rides.NewRide) : Callback<ResponseNewRide> {

    override fun onResponse(call: Call<ResponseNewRide>, response: Response<ResponseNewRide>) {

        if(response.isSuccessful){

            val body = response.body()

            if (body != null) {
                callback.onNewRideSuccess(body)
            } else {
                callback.onNewRideFail()
            }

        } else {

            val error = response.errorBody()?.string()

            // Example: a 4xx response whose JSON body has its error field set yields
            // onNewRideError. A body that does not map to ApiError, or has no error value, throws
            // and lands in onNewRideFail.
            if (error != null && error.isNotEmpty()){
                try{
                    val element = JsonParser.parseString(error)
                    val errorObject = DependencyProviderData.provideGson().fromJson(element, ApiError::class.java)

                    callback.onNewRideError(errorObject.error!!)

                } catch (e: Exception){
                    callback.onNewRideFail()
                }
            } else{
                callback.onNewRideFail()
            }

        }
    }

    override fun onFailure(call: Call<ResponseNewRide>, t: Throwable) {
        callback.onNewRideFail()
    }
}
