/*
 * Hands the place-search response to its listener. A 2xx response with a body gives the success
 * call, and every other outcome gives a bare error call with no status, message or Throwable. The
 * listener must be non-null because each path uses !!.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.SearchPlaces.ResponseSearchPlaces
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchPlacesCallback(private val callback: ShotlCallbacks.SearchPlaces?): Callback<ResponseSearchPlaces> {
    override fun onResponse(call: Call<ResponseSearchPlaces>, response: Response<ResponseSearchPlaces>) {
        if (response.isSuccessful) {
            // An empty 2xx reply counts as an error, not as a search with no results.
            if (response.body() != null) {
                callback!!.onSearchPlacesSuccess(response.body()!!)
            } else { callback!!.onSearchPlacesError() }
        } else {
            if (response.code() == 400) { callback!!.onSearchPlacesError() }
            else if (response.code() == 500) { callback!!.onSearchPlacesError() }
            else { callback!!.onSearchPlacesError()}
        }
    }

    override fun onFailure(call: Call<ResponseSearchPlaces>, t: Throwable) {
        callback!!.onSearchPlacesError()
    }
}
