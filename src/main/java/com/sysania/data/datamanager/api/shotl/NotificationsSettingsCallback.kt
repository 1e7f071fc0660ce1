/*
 * Passes the notification settings reply to the ShotlCallbacks.Notifications.GetSettings listener.
 * It reports the parsed settings on a 2xx reply with a body, and the server's message when a
 * non-2xx reply carries a decodable ApiError. Every other case, including onFailure, is reported
 * as fail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.getnotificationssettings.ResponseGetNotificationsSettings
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsSettingsCallback(private val callback: ShotlCallbacks.Notifications.GetSettings) : Callback<ResponseGetNotificationsSettings> {

    override fun onResponse(call: Call<ResponseGetNotificationsSettings>, response: Response<ResponseGetNotificationsSettings>) {

        if (response.isSuccessful) {
            val responseGetNotificationsSettings = response.body()

            // Example: a 200 with a JSON body succeeds, while a 204 has a null body and is
            // reported as fail.
            if (responseGetNotificationsSettings != null)
                callback.onGetNotificationsSettingsSuccess(responseGetNotificationsSettings)
            else
                callback.onGetNotificationsSettingsFail()
        }
        else{
            val errorBody = response.errorBody()?.string()
            // errorBody() is null when absent, and the == true check sends both null and an empty
            // string to fail.
            if (errorBody?.isNotEmpty() == true) {
                try {
                    val json = JsonParser.parseString(errorBody)
                    val generalError = DependencyProviderData.provideGson().fromJson(json, ApiError::class.java)
                    callback.onGetNotificationsSettingsError(generalError.error!!)

                } catch (e: Exception) {
                    callback.onGetNotificationsSettingsFail()
                }

            } else {
                callback.onGetNotificationsSettingsFail()
            }
        }
    }

    override fun onFailure(call: Call<ResponseGetNotificationsSettings>, t: Throwable) {
        callback.onGetNotificationsSettingsFail()
    }

}
