/*
 * Turns the Retrofit result of a fetch-favorites request into a call on the
 * ShotlCallbacks.Favorites.Get listener. A 2xx reply with a body passes the list to
 * onGetFavoriteSuccess. A non-2xx reply is decoded from its JSON error body into ApiError for
 * onGetFavoriteError. An undecodable error, a null body or a transport failure calls
 * onGetFavoriteFail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.FavoritesGet.ResponseFavoritesGet
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoritesGetCallback(private val callback: ShotlCallbacks.Favorites.Get) : Callback<List<ResponseFavoritesGet>> {
    override fun onResponse(
        call: Call<List<ResponseFavoritesGet>>,
        response: Response<List<ResponseFavoritesGet>>
    ) {
        if (response.isSuccessful) {
            val responseFavoritesGet = response.body()
            // An empty JSON array still counts as a success with an empty list; only a null body
            // is a fail.
            responseFavoritesGet?.let {
                callback.onGetFavoriteSuccess(it)
            } ?: callback.onGetFavoriteFail()
        } else {
            val errorBody = response.errorBody()?.string()
            // Malformed text, or JSON that is an array or primitive, makes the parse or the cast
            // throw; that is caught and gives null.
            val jsonObject: JsonObject? = errorBody?.let {
                if ( it.isNotEmpty()) {
                    try {
                        JsonParser.parseString(errorBody) as JsonObject
                    } catch (ex: Exception) {
                        null
                    }
                } else null
            }
            try {
                // A null jsonObject makes Gson return null, so the !! (or the access to error
                // before it) throws. For example, a 500 with an empty body ends in
                // onGetFavoriteFail.
                val error = DependencyProviderData.provideGson()
                    .fromJson(jsonObject, ApiError::class.java)
                callback.onGetFavoriteError(error.error!!)
            } catch (ex: Exception) {
                callback.onGetFavoriteFail()
            }
        }
    }

    /**
     * Called when Retrofit got no usable reply, for example on a timeout or when the body could
     * not be converted.
     */
    override fun onFailure(call: Call<List<ResponseFavoritesGet>>, t: Throwable) {
        callback.onGetFavoriteFail()
    }
}
