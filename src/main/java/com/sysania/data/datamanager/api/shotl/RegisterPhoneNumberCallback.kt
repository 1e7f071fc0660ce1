/*
 * Reports the phone-number registration response to its listener, and picks between the first-send
 * and the resend success call by the step number given at construction. Both requests share one
 * response type, so one class serves both, and the caller must pass the step that matches the
 * request it made. Every other outcome becomes the single error call.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.responses.RegisterPhoneNumber.ResponseRegisterPhoneNumber
import com.sysania.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterPhoneNumberCallback (private val step:Int, private val callback:
                                   ShotlCallbacks.Register.PhoneNumber?):
        Callback<ResponseRegisterPhoneNumber> {

        override fun onFailure(call: Call<ResponseRegisterPhoneNumber>, t: Throwable) {
                callback!!.onRegisterPhoneNumberError()
        }

        override fun onResponse(call: Call<ResponseRegisterPhoneNumber>, response:
        Response<ResponseRegisterPhoneNumber>) {
                if (response.isSuccessful)  {
                        if (response.body() != null) {
                                // step is compared with Constants.STEP_PHONE_NUMBER and
                                // Constants.STEP_RESEND_PHONE_NUMBER, and any other value turns
                                // even a 2xx response with a body into an error. For example,
                                // passing the resend step routes a good body to
                                // onRegisterResendPhoneNumberSuccess.
                                when (step) {
                                        Constants.STEP_PHONE_NUMBER -> {
                                                callback!!.onRegisterPhoneNumberSuccess(response.body()!!)
                                        }
                                        Constants.STEP_RESEND_PHONE_NUMBER -> {
                                                callback!!.onRegisterResendPhoneNumberSuccess(response.body()!!)
                                        }
                                        else -> {
                                                callback!!.onRegisterPhoneNumberError()
                                        }
                                }
                        } else {
                                callback!!.onRegisterPhoneNumberError()
                        }
                } else {
                        // A non-2xx response ends in the error call whatever its code, and the
                        // step is not consulted.
                        if (response.code() == 400) {
                                callback!!.onRegisterPhoneNumberError()
                        } else if (response.code() == 500) {
                                callback!!.onRegisterPhoneNumberError()
                        } else {
                                callback!!.onRegisterPhoneNumberError()
                        }
                }
        }
}
