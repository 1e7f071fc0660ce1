/*
 * Maps the Retrofit result of a delete-favorite request onto the ShotlCallbacks.Favorites.Delete
 * listener. A 2xx reply with a body calls onDeleteFavoriteSuccess. A 2xx reply without content, a
 * non-2xx status or a transport failure calls onDeleteFavoriteError.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.FavoritesDelete.ResponseFavoritesDelete
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoritesDeleteCallback(private val callback : ShotlCallbacks.Favorites.Delete) : Callback<ResponseFavoritesDelete> {
    override fun onResponse(
        call: Call<ResponseFavoritesDelete?>,
        response: Response<ResponseFavoritesDelete?>
    ) {
        if (response.isSuccessful) {
            val responseFavoritesDelete = response.body()
            // A 204-style empty reply counts as an error here, since success needs a non-null
            // body.
            responseFavoritesDelete?.let {
                callback.onDeleteFavoriteSuccess(it)
            } ?: callback.onDeleteFavoriteError()
        } else {
            // The status code selects a branch, but 400, 500 and others all give the same call.
            when {
                response.code() == 400 -> {
                    callback.onDeleteFavoriteError()
                }
                response.code() == 500 -> {
                    callback.onDeleteFavoriteError()
                }
                else -> {
                    callback.onDeleteFavoriteError()
                }
            }
        }
    }

    /**
     * Reached when the request fails before a usable reply arrives, for example with no
     * connection.
     */
    override fun onFailure(call: Call<ResponseFavoritesDelete?>, t: Throwable) {
        callback.onDeleteFavoriteError()
    }
}
