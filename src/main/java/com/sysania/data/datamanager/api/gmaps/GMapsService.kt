package com.sysania.data.datamanager.api.gmaps

import com.sysania.domain.api.gmaps.responses.getDirections.ResponseGetDirections
import com.sysania.utils.Config
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * RestAPI for Google Directions. The base URL comes from Config, so it can point at a local
 * replacement.
 */
interface GMapsService {

    /**
     * Without a mode, the Directions API uses its default travel mode (driving).
     */
    @GET("directions/json")
    fun getDirections(@Query("origin") origin: String,
                      @Query("destination") destination: String,
                      @Query("key") key: String): Call<ResponseGetDirections>

    @GET("directions/json?mode=walking")
    fun getDirectionsWalking(@Query("origin") origin: String,
                             @Query("destination") destination: String,
                             @Query("key") key: String): Call<ResponseGetDirections>

    /**
     * Config.GMAPS_DIRECTIONS_URL must end in "/". Retrofit rejects a base URL without it, and the
     * relative paths above resolve against it.
     */
    companion object {
        /**
         * Built on first use, with the base URL Config holds at that moment.
         */
        val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(Config.GMAPS_DIRECTIONS_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }
}
