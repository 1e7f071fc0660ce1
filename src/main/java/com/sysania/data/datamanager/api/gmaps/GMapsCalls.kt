/*
 * Requests driving and walking directions through a Retrofit service and turns each asynchronous
 * reply into exactly one callback call. Each method reads the API key from Config, enqueues the
 * request and routes a non-null successful body by the step number to a step-specific success
 * callback. Every other outcome goes to that method's single error callback: a null body, an
 * unmatched step, an unsuccessful HTTP code or a transport failure. Both methods share one service
 * proxy created with the object. Callers pick the trip leg through step: 2 for driving, 1 and 3
 * for walking.
 */
package com.sysania.data.datamanager.api.gmaps

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.gmaps.responses.getDirections.ResponseGetDirections
import com.sysania.utils.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GMapsCalls : IGMapsCalls {

    /**
     * The proxy is built once from GMapsService.retrofit when the object is constructed, and both
     * request methods reuse it.
     */
    private val gMapsService: GMapsService = GMapsService.retrofit.create(GMapsService::class.java)

    /**
     * Only step 2 leads to a success callback here; a successful reply with step 1 still ends in
     * onGetDirectionsError, because the step is checked only after the response arrives.
     */
    override fun getDirections(
        origin: String,
        destination: String,
        step: Int,
        callback: ShotlCallbacks.GMaps.GetDirections
    ) {
        val key = Config.KEY_API_DIRECTIONS
        // enqueue sends the request asynchronously, so this method returns before either callback
        // method runs.
        gMapsService.getDirections(origin, destination, key)
            .enqueue(object : Callback<ResponseGetDirections> {
                override fun onResponse(
                    call: Call<ResponseGetDirections>,
                    response: Response<ResponseGetDirections>
                ) {
                    when {
                        // isSuccessful covers codes 200 to 299, but the body can still be null,
                        // for example on a 204, so it is checked before being handed on.
                        response.isSuccessful -> {
                            val body = response.body()
                            if (body != null) {
                                when (step) {
                                    // Step 2: pickup to dropoff
                                    2 -> callback.onGetDirectionsPickupToDropoffSuccess(
                                        body
                                    )
                                    else -> callback.onGetDirectionsError()
                                }
                            } else callback.onGetDirectionsError()
                        }
                        // A 400, a 500 and any other non-2xx code all reach the same error
                        // callback, so the caller gets no status code.
                        response.code() == 400 -> callback.onGetDirectionsError()
                        response.code() == 500 -> callback.onGetDirectionsError()
                        else -> callback.onGetDirectionsError()
                    }
                }

                override fun onFailure(
                    call: Call<ResponseGetDirections>,
                    t: Throwable
                ) {
                    // Retrofit calls onFailure when no usable response was obtained, such as a
                    // network error; the Throwable is not passed on.
                    callback.onGetDirectionsError()
                }
            })
    }

    /**
     * Uses the walking endpoint and accepts two steps: 1 and 3 each have their own success
     * callback, while any other step, such as 2, is reported through onGetDirectionsWalkingError.
     */
    override fun getDirectionsWalking(
        origin: String,
        destination: String,
        step: Int,
        callback: ShotlCallbacks.GMaps.GetDirectionsWalking
    ) {
        val key = Config.KEY_API_DIRECTIONS
        gMapsService.getDirectionsWalking(origin, destination, key)
            .enqueue(object : Callback<ResponseGetDirections> {
                override fun onResponse(
                    call: Call<ResponseGetDirections>,
                    response: Response<ResponseGetDirections>
                ) {
                    when {
                        response.isSuccessful -> {
                            val body = response.body()
                            if (body != null) {
                                // Both legs receive the same response type, so only step decides
                                // the callback; a successful body with step 3 goes to
                                // onGetDirectionsWalkingDropoffToEndSuccess.
                                when (step) {
                                    // Step 1: start to pickup, step 3: dropoff to end
                                    1 -> callback.onGetDirectionsWalkingStartToPickupSuccess(
                                        body
                                    )
                                    3 -> callback.onGetDirectionsWalkingDropoffToEndSuccess(body)
                                    else -> callback.onGetDirectionsWalkingError()
                                }
                            } else callback.onGetDirectionsWalkingError()
                        }
                        response.code() == 400 -> callback.onGetDirectionsWalkingError()
                        response.code() == 500 -> callback.onGetDirectionsWalkingError()
                        else -> callback.onGetDirectionsWalkingError()
                    }
                }

                override fun onFailure(
                    call: Call<ResponseGetDirections>,
                    t: Throwable
                ) {
                    // Transport failures end in the same error callback as bad HTTP codes, and the
                    // cause is dropped.
                    callback.onGetDirectionsWalkingError()
                }
            })
    }
}
