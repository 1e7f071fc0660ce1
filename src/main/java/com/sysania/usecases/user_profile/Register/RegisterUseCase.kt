/*
 * Runs the account registration steps against the user repository and turns each server reply into
 * presenter calls. Every request method forwards its arguments to one IUserRepository method with
 * this object as callback, so the reply lands in the matching success or error method below.
 * Success callbacks still check isSuccess(): a rejected response passes its error message,
 * possibly null, to showError, while a failed request passes null. Each reply leads to one
 * presenter call, except area failures, which call registerAreaError and then showError.
 */
package com.sysania.usecases.user_profile.Register

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.RegisterArea.ResponseRegisterArea
import com.sysania.domain.api.shotl.responses.RegisterEmail.ResponseRegisterEmail
import com.sysania.domain.api.shotl.responses.RegisterInvitationCode.ResponseRegisterInvitationCode
import com.sysania.domain.api.shotl.responses.RegisterPassword.ResponseRegisterPassword
import com.sysania.domain.api.shotl.responses.RegisterPhoneNumber.ResponseRegisterPhoneNumber
import com.sysania.domain.api.shotl.responses.RegisterSMSCode.ResponseRegisterSMSCode
import com.sysania.domain.api.shotl.responses.RegisterSave.ResponseRegisterSave
import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.mappers.FormViewMapper
import com.sysania.utils.Constants

class RegisterUseCase(private val presenter: CallbackRegisterUseCase) :IRegisterUseCase, ShotlCallbacks.Register.Area,
        ShotlCallbacks.Register.InvitationCode, ShotlCallbacks.Register.PhoneNumber,
        ShotlCallbacks.Register.SMSCode, ShotlCallbacks.Register.Email, ShotlCallbacks.Register.Password,
        ShotlCallbacks.Register.Save{

  /**
   * Fetched once at construction; every call hands it this instance as the callback, so replies
   * for all steps come back to the same presenter.
   */
  private val userRepository : IUserRepository = DependencyProviderData.provideUserRepository()

  /**
   * The only step sent without a token; the token that later steps need comes back in the area
   * response data.
   */
  override fun area(currentLocation: ShotlLocation) {
    userRepository.registerArea(currentLocation, this)
  }

  override fun invitationCode(token: String, invitationCode: String) {
    userRepository.registerInvitationCode(token, invitationCode, this)
  }

  // request type 1: first request of the SMS code
  override fun phoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hash_sms_code: String) {
    userRepository.registerPhoneNumber(token, phoneNumber, countryCode, language, hash_sms_code,Constants.STEP_PHONE_NUMBER, this)
  }

  // request type 2: resend of the SMS code
  override fun resendPhoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hash_sms_code: String) {
    // Same repository call and arguments as phoneNumber; only the step constant tells the two
    // requests apart.
    userRepository.registerPhoneNumber(token, phoneNumber, countryCode, language, hash_sms_code,Constants.STEP_RESEND_PHONE_NUMBER, this)
  }

  override fun smsCode(token: String, smsCode: String) {
    userRepository.registerSMSCode(token, smsCode, this)
  }

  override fun email(token: String, email: String) {
    userRepository.registerEmail(token, email, this)
  }

  override fun password(token: String, password: String) {
    userRepository.registerPassword(token, password, this)
  }

  override fun save(modelRegister : ModelRegister) {
    // Null fields are sent as defaults: empty strings, birthdate 0L, gender ordinal 2 and etny
    // ordinal 0, so a model holding only a token still fills all 13 values; a gender whose ordinal
    // is 1 is sent as 1, so the enum order is part of the request.
    userRepository.registerSave(modelRegister.token?:"",
        modelRegister.phoneWithCountryCode?:"",
        modelRegister.countryCode?:"",
        modelRegister.language?:"",
        modelRegister.email?:"",
        modelRegister.password?:"",
        modelRegister.username?:"",
        modelRegister.wheelchair,
        modelRegister.gender?.ordinal?:2,
        modelRegister.birthdateTimestamp?:0L,
        modelRegister.etny?.ordinal?:0,
        modelRegister.veteran,
        modelRegister.idNumber?:"", this)
  }

  //callback from data source---------------------------------------
  override fun onRegisterAreaSuccess(responseRegisterArea: ResponseRegisterArea) {
    if(responseRegisterArea.isSuccess()) {
      // token and min_age are null if the response has no data; FormViewMapper builds the form
      // list from the whole response.
      presenter.registerAreaSuccessfully(responseRegisterArea.data?.token, responseRegisterArea.data?.min_age,
          FormViewMapper.transform(responseRegisterArea))
    }else{
      // Area failure tells the presenter twice: first the dedicated area error, then the server
      // message.
      presenter.registerAreaError()
      presenter.showError(responseRegisterArea.error?.message)
    }
  }

  /**
   * Request-level failure for area: the same two calls as a rejected response, but with no
   * message.
   */
  override fun onRegisterAreaError() {
    presenter.registerAreaError()
    presenter.showError(null)
  }

  override fun onRegisterInvitationCodeSuccess(responseRegisterInvitationCode: ResponseRegisterInvitationCode) {
    // Invitation code, phone number, SMS code, email and password successes read only isSuccess
    // and error, and move on with nextScreen.
    if(responseRegisterInvitationCode.isSuccess()){
      presenter.nextScreen()
    }else{
      presenter.showError(responseRegisterInvitationCode.error?.message)
    }
  }

  override fun onRegisterInvitationCodeError() {
    presenter.showError(null)
  }

  override fun onRegisterPhoneNumberSuccess(responseRegisterPhoneNumber: ResponseRegisterPhoneNumber) {
    if(responseRegisterPhoneNumber.isSuccess()) {
      presenter.nextScreen()
    }else{
      presenter.showError(responseRegisterPhoneNumber.error?.message)
    }
  }

  /**
   * A resent code reports phoneNumberResent instead of nextScreen; a rejected resend shows its
   * message the same way as the first request.
   */
  override fun onRegisterResendPhoneNumberSuccess(responseRegisterPhoneNumber: ResponseRegisterPhoneNumber) {
    if(responseRegisterPhoneNumber.isSuccess()) {
      presenter.phoneNumberResent()
    }else{
      presenter.showError(responseRegisterPhoneNumber.error?.message)
    }
  }

  /**
   * Shared by the first request and the resend, since there is no separate resend error callback.
   */
  override fun onRegisterPhoneNumberError() {
    presenter.showError(null)
  }

  override fun onRegisterSMSCodeSuccess(responseRegisterSMSCode: ResponseRegisterSMSCode) {
    if(responseRegisterSMSCode.isSuccess()) {
      presenter.nextScreen()
    }else{
      presenter.showError(responseRegisterSMSCode.error?.message)
    }
  }

  override fun onRegisterSMSCodeError() {
    presenter.showError(null)
  }

  override fun onRegisterEmailSuccess(responseRegisterEmail: ResponseRegisterEmail) {
    if(responseRegisterEmail.isSuccess()) {
      presenter.nextScreen()
    }else{
      presenter.showError(responseRegisterEmail.error?.message)
    }
  }

  override fun onRegisterEmailError() {
    presenter.showError(null)
  }

  override fun onRegisterPasswordSuccess(responseRegisterPassword: ResponseRegisterPassword) {
    if(responseRegisterPassword.isSuccess()) {
      presenter.nextScreen()
    }else{
      presenter.showError(responseRegisterPassword.error?.message)
    }
  }

  override fun onRegisterPasswordError() {
    presenter.showError(null)
  }

  /**
   * The final step reports registerSuccessfully rather than nextScreen.
   */
  override fun onRegisterSaveSuccess(responseRegisterSave: ResponseRegisterSave) {
    if(responseRegisterSave.isSuccess()) {
      presenter.registerSuccessfully()
    }else{
      presenter.showError(responseRegisterSave.error?.message)
    }
  }

  override fun onRegisterSaveError() {
    presenter.showError(null)
  }
}
