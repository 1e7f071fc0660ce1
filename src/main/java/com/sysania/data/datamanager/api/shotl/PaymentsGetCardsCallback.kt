/*
 * Routes a get-cards response to ShotlCallbacks.Payments.GetCards in three ways. A non-null 2xx
 * body goes to onGetCardsSuccess. A decodable ApiError goes to onGetCardsError with its error
 * value. A null success body, an empty or unparseable error body, or a network failure goes to
 * onGetCardsFail.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.PaymentsGetCards.ResponsePaymentsGetCards
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentsGetCardsCallback(
        private val callback: ShotlCallbacks.Payments.GetCards) : Callback<ResponsePaymentsGetCards> {

    override fun onResponse(call: Call<ResponsePaymentsGetCards>, response: Response<ResponsePaymentsGetCards>) {
        if(response.isSuccessful){

            val body = response.body()

            if (body != null) {
                callback.onGetCardsSuccess(body)
            } else {
                callback.onGetCardsFail()
            }

        } else {

            val error = response.errorBody()?.string()

            // A null errorBody and an empty string are both treated as "no detail" and go straight
            // to onGetCardsFail.
            if (error != null && error.isNotEmpty()){
                try{
                    val element = JsonParser.parseString(error)
                    val errorObject = DependencyProviderData.provideGson().fromJson(element, ApiError::class.java)

                    // Any exception from parsing, mapping or the !! on a null error field is
                    // caught and reported as onGetCardsFail, not onGetCardsError.
                    callback.onGetCardsError(errorObject.error!!)

                } catch (e: Exception){
                    callback.onGetCardsFail()
                }
            } else{
                callback.onGetCardsFail()
            }

        }
    }

    override fun onFailure(call: Call<ResponsePaymentsGetCards>, t: Throwable) {
        callback.onGetCardsFail()
    }
}
