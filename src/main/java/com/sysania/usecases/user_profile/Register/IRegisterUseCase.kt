/*
 * Starts each registration request; RegisterUseCase implements every method as one repository call
 * and reports the outcome later through CallbackRegisterUseCase.
 */
package com.sysania.usecases.user_profile.Register

import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.ShotlLocation

interface IRegisterUseCase {

  fun area(currentLocation: ShotlLocation)

  fun invitationCode(token: String, invitationCode: String)

  fun phoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hash_sms_code: String)

  /**
   * Same arguments as phoneNumber; the implementation only sends a different step constant.
   */
  fun resendPhoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hash_sms_code: String)

  fun smsCode(token: String, smsCode: String)

  fun email(token: String, email: String)

  fun password(token: String, password: String)

  fun save(modelRegister : ModelRegister)

}
