/*
 * Reports a mark-notification-read request to its listener with one of three outcomes. A non-null
 * 2xx body gives onReadNotificationSuccess, without passing the body on. An error body that parses
 * as ApiError gives onReadNotificationError with its error value. Anything else gives
 * onReadNotificationFail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.marknotificationread.ResponseMarkNotificationRead
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarkNotificationReadCallback(
        private val callback: ShotlCallbacks.Notifications.Read) : Callback<ResponseMarkNotificationRead> {

    override fun onResponse(call: Call<ResponseMarkNotificationRead>, response: Response<ResponseMarkNotificationRead>) {

        if(response.isSuccessful){

            val body = response.body()

            if (body != null) {
                callback.onReadNotificationSuccess()
            } else {
                callback.onReadNotificationFail()
            }

        } else {

            // string() consumes the OkHttp error body, so it is read once here. A null or empty
            // body skips parsing.
            val error = response.errorBody()?.string()

            if (error != null && error.isNotEmpty()){
                try{
                    val element = JsonParser.parseString(error)
                    val errorObject = DependencyProviderData.provideGson().fromJson(element, ApiError::class.java)

                    // If the parsed ApiError has a null error field, !! throws inside the try, and
                    // the catch turns this into onReadNotificationFail, as with malformed JSON.
                    callback.onReadNotificationError(errorObject.error!!)

                } catch (e: Exception){
                    callback.onReadNotificationFail()
                }
            } else{
                callback.onReadNotificationFail()
            }

        }
    }

    override fun onFailure(call: Call<ResponseMarkNotificationRead>, t: Throwable) {
        callback.onReadNotificationFail()
    }
}
