/*
 * Declares the Retrofit endpoints resolved against the V2 base URL for areas, contact info and
 * rides. Every method takes User-Agent, Accept-Language, the passenger app name and Authorization
 * as per-call headers, and also sends a fixed content-type header. Each returns a Call, and
 * nothing is sent until the caller executes or enqueues it.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.bodies.newride.BodyNewRide
import com.sysania.domain.api.shotl.responses.areabases.ResponseAreaBases
import com.sysania.domain.api.shotl.responses.areaconfig.ResponseAreaConfig
import com.sysania.domain.api.shotl.responses.areageo.ResponseAreaGeo
import com.sysania.domain.api.shotl.responses.cancelride.ResponseCancelRide
import com.sysania.domain.api.shotl.responses.contact.ResponseContactInfoArea
import com.sysania.domain.api.shotl.responses.getcurrentrides.ResponseGetCurrentRides
import com.sysania.domain.api.shotl.responses.gethistoryrides.ResponseGetHistoryRides
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.api.shotl.responses.newride.ResponseNewRide
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit reads the annotations on this interface to build its implementation, so each path is
 * relative to the base URL passed to the builder.
 */
interface ShotlServiceV2 {

    // Areas
    @Headers("content-type:application/json")
    @GET("areas/{id}/bases")
    fun getBasesByArea(@Header("User-Agent") userAgent: String, @Header("Accept-Language") acceptLanguage: String, @Header("Shotl-Passenger-App") passengerAppName: String, @Header("Authorization") authorization: String, @Path("id") idArea: String): Call<List<ResponseAreaBases>>

    @Headers("content-type:application/json")
    @GET("geo/areas")
    fun getAreasGeo(@Header("User-Agent") userAgent: String, @Header("Accept-Language") acceptLanguage: String, @Header("Shotl-Passenger-App") passengerAppName: String, @Header("Authorization") authorization: String, @Query ("latitude") latitude: Double?, @Query ("longitude") longitude: Double?): Call<ResponseAreaGeo>

    /**
     * Uses the same areas/{id} prefix as getBasesByArea, without the bases segment, and returns a
     * single config object rather than a list.
     */
    @Headers("content-type:application/json")
    @GET("areas/{id}")
    fun getAreaConfig(@Header("User-Agent") userAgent: String, @Header("Accept-Language") acceptLanguage: String, @Header("Shotl-Passenger-App") passengerAppName: String, @Header("Authorization") authorization: String, @Path("id") idArea: String): Call<ResponseAreaConfig>

    /**
     * Takes optional coordinates in the same way as getAreasGeo but returns a list with one entry
     * per area.
     */
    @Headers("content-type:application/json")
    @GET("contact-info")
    fun getContactInfoAreas(@Header("User-Agent") userAgent: String, @Header("Accept-Language") acceptLanguage: String, @Header("Shotl-Passenger-App") passengerAppName: String, @Header("Authorization") authorization: String, @Query ("latitude") latitude: Double?, @Query ("longitude") longitude: Double?): Call<List<ResponseContactInfoArea>>

    // Rides
    @Headers("content-type:application/json")
    @POST("rides")
    fun newRide(@Header("User-Agent") userAgent: String, @Header("Accept-Language") acceptLanguage: String, @Header("Shotl-Passenger-App") passengerAppName: String, @Header("Authorization") authorization: String, @Body bodyNewRide: BodyNewRide): Call<ResponseNewRide>

    @Headers("content-type:application/json")
    @POST("rides/{id}/cancel")
    fun cancelRide(@Header("User-Agent") userAgent: String, @Header("Accept-Language") acceptLanguage: String, @Header("Shotl-Passenger-App") passengerAppName: String, @Header("Authorization") authorization: String, @Path("id") idRide: String): Call<ResponseCancelRide>

    /**
     * Unlike its neighbours, this path carries its own v2 segment, which Retrofit appends beneath
     * the base URL's path.
     */
    @Headers("content-type:application/json")
    @GET("v2/rides/status/{id}")
    fun getRideStatus(@Header("User-Agent") userAgent: String, @Header("Accept-Language") acceptLanguage: String, @Header("Shotl-Passenger-App") passengerAppName: String, @Header("Authorization") authorization: String, @Path("id") idRide: String): Call<ResponseGetRideStatus>

    /**
     * Takes no parameters beyond the four headers and returns a list of rides.
     */
    @Headers("content-type:application/json")
    @GET("rides/on-going")
    fun getCurrentRides(@Header("User-Agent") userAgent: String, @Header("Accept-Language") acceptLanguage: String, @Header("Shotl-Passenger-App") passengerAppName: String, @Header("Authorization") authorization: String): Call<List<ResponseGetCurrentRides>>

    /**
     * The value named page is sent under the query name skip, next to limit, so the server
     * receives whatever count the caller passes as is.
     */
    @Headers("content-type:application/json")
    @GET("rides/historic")
    fun getHistoryRides(@Header("User-Agent") userAgent: String, @Header("Accept-Language") acceptLanguage: String, @Header("Shotl-Passenger-App") passengerAppName: String, @Header("Authorization") authorization: String, @Query ("skip") page: Int, @Query ("limit") limit: Int): Call<List<ResponseGetHistoryRides>>

}
