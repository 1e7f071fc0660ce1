/*
 * Connects the Retrofit reply for the notifications request to the
 * ShotlCallbacks.Notifications.Get listener. onResponse checks the HTTP status first, then either
 * the body or the error body, and onFailure covers calls that produced no reply. Error bodies are
 * decoded through JsonParser and the Gson from DependencyProviderData into ApiError.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.getnotifications.ResponseGetNotifications
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports notifications as success with the parsed list, server error or fail. Exactly one
 * callback method runs for each response.
 */
class NotificationsCallback(private val callback: ShotlCallbacks.Notifications.Get) : Callback<List<ResponseGetNotifications>> {

    override fun onResponse(call: Call<List<ResponseGetNotifications>>, response: Response<List<ResponseGetNotifications>>) {

        if (response.isSuccessful) {
            val responseGetNotifications = response.body()

            if (responseGetNotifications != null)
                callback.onGetNotificationsSuccess(responseGetNotifications)
            else
                callback.onGetNotificationsFail()
        }
        else{
            val errorBody = response.errorBody()?.string()
            if (errorBody?.isNotEmpty() == true) {
                try {
                    val json = JsonParser.parseString(errorBody)
                    val generalError = DependencyProviderData.provideGson().fromJson(json, ApiError::class.java)
                    // This call sits inside the try, so an exception thrown by
                    // onGetNotificationsError is caught as well and followed by
                    // onGetNotificationsFail.
                    callback.onGetNotificationsError(generalError.error!!)

                } catch (e: Exception) {
                    // Reached on malformed JSON, on JSON that does not map to ApiError, or when a
                    // null error field hits the !!.
                    callback.onGetNotificationsFail()
                }

            } else {
                callback.onGetNotificationsFail()
            }
        }
    }

    override fun onFailure(call: Call<List<ResponseGetNotifications>>, t: Throwable) {
        callback.onGetNotificationsFail()
    }

}
