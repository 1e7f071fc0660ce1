/*
 * Turns the Retrofit result of an area-bases request into a call on the
 * ShotlCallbacks.AreaV2.Bases listener. A 2xx reply with a body goes to onAreaBasesSuccess
 * together with the area held from construction. Other statuses have their JSON error body decoded
 * into ApiError for onAreaBasesError. Replies that cannot be decoded, and transport failures, go
 * to onAreaBasesFail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.areabases.ResponseAreaBases
import com.sysania.domain.entities.Area
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The area is used only to be handed back with the result, so the listener knows which area the
 * bases belong to.
 */
class AreaBasesCallback(
    private val callback: ShotlCallbacks.AreaV2.Bases,
    private val area: Area,
) :
    Callback<List<ResponseAreaBases>> {
    override fun onResponse(
        call: Call<List<ResponseAreaBases>>,
        response: Response<List<ResponseAreaBases>>
    ) {
        if (response.isSuccessful) {
            val responseAreaBases = response.body()
            // A 2xx reply whose body() is null is reported as a fail rather than as an empty list.
            responseAreaBases?.let {
                callback.onAreaBasesSuccess(it, area)
            } ?: callback.onAreaBasesFail()
        } else {
            val errorBody = response.errorBody()?.string()
            // Parsing throws on malformed text, and the cast throws on a top-level array or
            // primitive; both yield null. An empty or HTML error page also ends as null.
            val jsonObject: JsonObject? = errorBody?.let {
                if (it.isNotEmpty()) {
                    try {
                        JsonParser.parseString(errorBody) as JsonObject
                    } catch (ex: Exception) {
                        null
                    }
                } else null
            }
            try {
                // Gson returns null for a null tree, so a missing object, or an ApiError whose
                // error field is null, throws at the !! and falls to onAreaBasesFail.
                val error = DependencyProviderData.provideGson()
                    .fromJson(jsonObject, ApiError::class.java)
                callback.onAreaBasesError(error.error!!)
            } catch (ex: Exception) {
                callback.onAreaBasesFail()
            }
        }
    }

    override fun onFailure(call: Call<List<ResponseAreaBases>>, t: Throwable) {
        callback.onAreaBasesFail()
    }


}
