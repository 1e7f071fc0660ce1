/*
 * Declares the registration flow state: a shared modelRegister, the form types and current screen
 * given to workflow, a next-screen check, updates from RegisterViews and an SMS code re-request.
 */
package com.sysania.usecases.user_profile.Register

import com.sysania.domain.entities.FormType
import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews
import com.sysania.domain.entities.ShotlLocation

interface IRegisterWorkflowUseCase{

  var modelRegister: ModelRegister

  fun workflow(formTypes: List<FormType>, currentScreen: FormType)

  fun getCurrentScreen(): FormType

  fun canGoToNextScreen(): Boolean

  fun updateModelRegister(views: RegisterViews, currentLocation: ShotlLocation?)

  fun requestNewSMSCode()
}
