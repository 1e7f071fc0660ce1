/*
 * Declares one entry per registration step (area, invitation code, phone number and its resend,
 * SMS code, email, password, save), each taking the same values as the matching IRegisterUseCase
 * call, plus error display and a SIM phone lookup.
 */
package com.sysania.usecases.user_profile.Register

import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.ShotlLocation

interface CallbackRegisterWorkflow{


  fun showError(msg: String?)

  /**
   * Unlike IRegisterUseCase.area, this also receives a ModelRegister with the location.
   */
  fun area(currentLocation: ShotlLocation, modelRegister: ModelRegister)

  fun invitationCode(token: String, invitationCode: String)

  fun phoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hashSMSCode: String)

  fun resendPhoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hashSMSCode: String)

  fun smsCode(token: String, smsCode: String)

  fun email(token: String, email: String)

  fun password(token: String, password: String)

  fun save(modelRegister : ModelRegister)

  /**
   * May be null or empty when the SIM gives no number.
   */
  fun getPhoneFromSIM(): String?

}
