/*
 * Delivers the list of contact info areas to the ShotlCallbacks.ContactInfo listener. It reads the
 * body on a 2xx reply and otherwise decodes the error body with the shared Gson. The list is
 * passed on as Retrofit built it, so an empty list still counts as success.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.contact.ResponseContactInfoArea
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Same three-way split as the other callbacks, here for a list body. Any server error
 * message must sit in the error field of ApiError.
 */
class ContactInfoAreasCallback(private val callback: ShotlCallbacks.ContactInfo) : Callback<List<ResponseContactInfoArea>> {

    override fun onResponse(call: Call<List<ResponseContactInfoArea>>, response: Response<List<ResponseContactInfoArea>>) {

        if (response.isSuccessful) {
            val responseCreateUser = response.body()

            if (responseCreateUser != null)
                callback.onContactInfoSuccess(responseCreateUser)
            else
                callback.onContactInfoFail()
        }
        else{
            val errorBody = response.errorBody()?.string()
            // A missing error body (null) and an empty one both fail this check and end in
            // onContactInfoFail.
            if (errorBody?.isNotEmpty() == true) {
                try {
                    val json = JsonParser.parseString(errorBody)
                    val generalError = DependencyProviderData.provideGson().fromJson(json, ApiError::class.java)
                    // The !! throws when the JSON has no error field, and the catch below turns
                    // that, like malformed JSON, into onContactInfoFail.
                    callback.onContactInfoError(generalError.error!!)

                } catch (e: Exception) {
                    callback.onContactInfoFail()
                }

            } else {
                callback.onContactInfoFail()
            }
        }
    }

    /**
     * Transport errors and body conversion failures land here, and the throwable is dropped.
     */
    override fun onFailure(call: Call<List<ResponseContactInfoArea>>, t: Throwable) {
        callback.onContactInfoFail()
    }
}
