/*
 * Receives registration outcomes from RegisterUseCase: next screen, resent SMS code, area data or
 * errors, and completion.
 */
package com.sysania.usecases.user_profile.Register

import com.sysania.domain.entities.FormType

interface CallbackRegisterUseCase{

  fun showError(msg: String?)

  fun nextScreen()

  fun phoneNumberResent()

  fun registerAreaSuccessfully(token: String?, minAge: Int?, formViews: List<FormType>)

  fun registerAreaError()

  fun registerSuccessfully()
}
