/*
 * Maps the Retrofit result of a create-favorite request onto the ShotlCallbacks.Favorites.Create
 * listener. A 2xx reply with a body calls onCreateFavoriteSuccess with the parsed response. A
 * missing body, any error status or a transport failure calls onCreateFavoriteError with no
 * detail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.FavoritesCreate.ResponseFavoritesCreate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoritesCreateCallback(private val callback : ShotlCallbacks.Favorites.Create) : Callback<ResponseFavoritesCreate> {
    override fun onResponse(
        call: Call<ResponseFavoritesCreate?>,
        response: Response<ResponseFavoritesCreate?>
    ) {
        if (response.isSuccessful) {
            val responseFavoritesCreate = response.body()
            // body() is null when a 2xx reply carries no content, which is reported as an error.
            responseFavoritesCreate?.let {
                callback.onCreateFavoriteSuccess(it)
            } ?: callback.onCreateFavoriteError()
        } else {
            // Every branch makes the same call, whatever the status, and the error body is never
            // read.
            when {
                response.code() == 400 -> {
                    callback.onCreateFavoriteError()
                }
                response.code() == 500 -> {
                    callback.onCreateFavoriteError()
                }
                else -> {
                    callback.onCreateFavoriteError()
                }
            }
        }
    }

    /**
     * Network and conversion failures end in the same error call as a rejected request.
     */
    override fun onFailure(call: Call<ResponseFavoritesCreate?>, t: Throwable) {
        callback.onCreateFavoriteError()
    }
}
