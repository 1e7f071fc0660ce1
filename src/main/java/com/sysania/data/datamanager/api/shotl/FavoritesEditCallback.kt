/*
 * Maps the Retrofit result of an edit-favorite request onto the ShotlCallbacks.Favorites.Edit
 * listener. A 2xx reply with a body calls onEditFavoriteSuccess. Any other outcome calls
 * onEditFavoriteError with no detail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.FavoritesEdit.ResponseFavoritesEdit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoritesEditCallback(private val callback : ShotlCallbacks.Favorites.Edit) : Callback<ResponseFavoritesEdit> {
    override fun onResponse(
        call: Call<ResponseFavoritesEdit?>,
        response: Response<ResponseFavoritesEdit?>
    ) {
        if (response.isSuccessful) {
            val responseFavoritesEdit = response.body()
            // A null body on a 2xx reply falls through to the error call.
            responseFavoritesEdit?.let {
                callback.onEditFavoriteSuccess(it)
            } ?: callback.onEditFavoriteError()
        }  else {
            // All three branches make the same call, so no server error text reaches the listener.
            when {
                response.code() == 400 -> {
                    callback.onEditFavoriteError()
                }
                response.code() == 500 -> {
                    callback.onEditFavoriteError()
                }
                else -> {
                    callback.onEditFavoriteError()
                }
            }
        }
    }

    /**
     * Transport and conversion failures use the same error call as a non-2xx reply.
     */
    override fun onFailure(call: Call<ResponseFavoritesEdit?>, t: Throwable) {
        callback.onEditFavoriteError()
    }
}
