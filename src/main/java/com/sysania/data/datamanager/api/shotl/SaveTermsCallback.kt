/*
 * Reports the terms-saving request to its listener: success with the parsed body when a 2xx
 * response carries one, and otherwise a single error call. The listener is dereferenced with !!,
 * so a null listener throws when the call completes.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.SaveTerms.ResponseSaveTerms
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveTermsCallback(private val callback: ShotlCallbacks.SaveTerms?): Callback<ResponseSaveTerms> {
        override fun onResponse(call: Call<ResponseSaveTerms>, response: Response<ResponseSaveTerms>) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                                callback!!.onSaveTermsSuccess(response.body()!!)
                        } else {    callback!!.onSaveTermsError() }
                } else {
                    // Every non-2xx code, including 400 and 500, ends in the same error call.
                    if (response.code() == 400) { callback!!.onSaveTermsError() }
                    else if (response.code() == 500) { callback!!.onSaveTermsError() }
                    else { callback!!.onSaveTermsError()}
                }
        }

        /**
         * The Throwable is dropped before the error call.
         */
        override fun onFailure(call: Call<ResponseSaveTerms>, t: Throwable) {
                callback!!.onSaveTermsError()
        }
}
