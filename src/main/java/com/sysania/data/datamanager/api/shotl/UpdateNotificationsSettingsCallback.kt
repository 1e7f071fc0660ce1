/*
 * Turns a Retrofit response for a notification-settings update into exactly one listener call. A
 * 2xx response with a non-null body is a success. A non-2xx response whose error body parses into
 * an ApiError with a non-null error reports that error. Everything else, including transport
 * failures, reports fail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.updatenotificationssettings.ResponseUpdateNotificationsSettings
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateNotificationsSettingsCallback
    (private val callback: ShotlCallbacks.Notifications.UpdateSettings) : Callback<ResponseUpdateNotificationsSettings> {

    override fun onResponse(call: Call<ResponseUpdateNotificationsSettings>, response: Response<ResponseUpdateNotificationsSettings>) {

        if (response.isSuccessful) {
            if (response.body() != null) {
                callback!!.onUpdateNotificationsSettingsSuccess()
            } else {
                callback!!.onUpdateNotificationsSettingsFail()
            }
        } else {
            // Reading the error body as a string consumes it, so it is read once and kept here.
            val responseString = response.errorBody()?.string()
            if (responseString != null && responseString.isNotEmpty()) {
                try {
                    val json = JsonParser.parseString(responseString)
                    val apiError = DependencyProviderData.provideGson().fromJson(json, ApiError::class.java)
                    // If the parsed ApiError or its error field is null, the !! throws and the
                    // catch below reports fail instead.
                    callback!!.onUpdateNotificationsSettingsError(apiError!!.error!!)
                } catch (e: Exception) {
                    callback!!.onUpdateNotificationsSettingsFail()
                }
            } else {
                callback!!.onUpdateNotificationsSettingsFail()
            }
        }

    }

    // Retrofit calls this when the request could not complete or the body could not be converted.
    override fun onFailure(call: Call<ResponseUpdateNotificationsSettings>, t: Throwable) {
        callback!!.onUpdateNotificationsSettingsFail()
    }

}
