/*
 * Translates a delete-card response for the ShotlCallbacks.Payments.DeleteCard listener. The
 * listener gets the body on a 2xx success, the server's error value when the error body decodes as
 * ApiError, and a bare fail signal otherwise. This mirrors the other ApiError-parsing callbacks
 * here.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.PaymentsDeleteCard.ResponsePaymentsDeleteCard
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentsDeleteCardCallback(
        private val callback: ShotlCallbacks.Payments.DeleteCard) : Callback<ResponsePaymentsDeleteCard> {

    override fun onResponse(call: Call<ResponsePaymentsDeleteCard>, response: Response<ResponsePaymentsDeleteCard>) {
        if(response.isSuccessful){

            val body = response.body()

            if (body != null) {
                callback.onDeleteCardSuccess(body)
            } else {
                callback.onDeleteCardFail()
            }

        } else {

            // The error body can be consumed only once, so it is captured as a string before the
            // null and empty checks.
            val error = response.errorBody()?.string()

            if (error != null && error.isNotEmpty()){
                try{
                    val element = JsonParser.parseString(error)
                    val errorObject = DependencyProviderData.provideGson().fromJson(element, ApiError::class.java)

                    // The error body is parsed first with JsonParser, then mapped through the
                    // shared Gson instance. A missing error field makes !! throw, which the catch
                    // turns into onDeleteCardFail.
                    callback.onDeleteCardError(errorObject.error!!)

                } catch (e: Exception){
                    callback.onDeleteCardFail()
                }
            } else{
                callback.onDeleteCardFail()
            }

        }
    }

    override fun onFailure(call: Call<ResponsePaymentsDeleteCard>, t: Throwable) {
        callback.onDeleteCardFail()
    }
}
