/*
 * Hands the price reply to the ShotlCallbacks.Payments.Price listener as success with
 * ResponsePrice, server error or fail. It checks the status, then reads the body or decodes the
 * error body, and maps onFailure to fail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.Price.ResponsePrice
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PriceCallback(private val callback: ShotlCallbacks.Payments.Price)
    : Callback<ResponsePrice> {

    override fun onResponse(call: Call<ResponsePrice>, response: Response<ResponsePrice>) {

        if (response.isSuccessful) {
            val responsePrice = response.body()

            if (responsePrice != null)
                callback.onPriceSuccess(responsePrice)
            else
                callback.onPriceFail()
        }
        else{
            val errorBody = response.errorBody()?.string()
            if (errorBody?.isNotEmpty() == true) {
                try {
                    val json = JsonParser.parseString(errorBody)
                    val generalError = DependencyProviderData.provideGson().fromJson(json, ApiError::class.java)
                    // A 422 with {"error":"msg"} gives onPriceError("msg"). A body like
                    // {"message":"msg"} leaves error null, so the !! throws and the catch reports
                    // fail.
                    callback.onPriceError(generalError.error!!)

                } catch (e: Exception) {
                    callback.onPriceFail()
                }

            } else {
                callback.onPriceFail()
            }
        }
    }

    override fun onFailure(call: Call<ResponsePrice>, t: Throwable) {
        callback.onPriceFail()
    }
}
