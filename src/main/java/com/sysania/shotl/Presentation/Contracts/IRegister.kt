/*
 * Declares the registration contract, a multi-screen form driven by a list of FormType values. The
 * Presenter receives that list through init, or through workflow together with the current screen.
 * It stores entered values through updateModelRegister and decides whether the next screen may
 * open. Location runs through GPS and area checks, which answer on View with the GPS dialog, a
 * no-signal message and the locate buttons. The Presenter also picks the backend environment, with
 * one setter for each named environment.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.FormType
import com.sysania.domain.entities.RegisterViews
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.SignalType

interface IRegister {

    interface View{
        fun onAreaSuccess()
        fun getPhoneFromSIM(): String
        fun setFormViews(formViews: List<FormType>)
        fun nextScreen()
        fun showDialogGPS()
        fun showMsgNoSignalGPS(signalType: SignalType.GPS)
        fun showMsgSentNewCode()
        fun showProgressBar()
        fun hideProgressBar()
        fun showAnimateSpinner()
        fun stopAnimateSpinner()
        fun showAnimateTick()
        fun hideAnimateSpinner()
        fun showSendLocationBtn()
        fun hideLocateBtn()
        fun showActivateLocationBtn()
        fun showLocateBtn()
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        /**
         * Local environment takes an IP.
         */
        fun setUrlEnvironmentLOCAL(ip: String)
        fun getMsgSentNewCode(): String?
        fun init(formTypes: List<FormType>)
        fun isGPSEnabled()
        fun register()
        fun requestNewSMSCode()
        fun configureAndLoadScreenFromType(views: RegisterViews)
        fun checkArea()
        /**
         * currentLocation is nullable, so a screen can be saved before any location is known.
         */
        fun updateModelRegister(views: RegisterViews, currentLocation: ShotlLocation?)
        fun workflow(formTypes: List<FormType>, currentScreen: FormType)
        fun setTitleLocationActivated(views: RegisterViews)
        /**
         * The result is a nullable Boolean, so callers must handle null as an outcome distinct
         * from true and false.
         */
        fun canGoToNextScreen(): Boolean?
        fun setDefaultEnvironment()
        fun setUrlEnvironmentBETA()
        fun setUrlEnvironmentPRO()
        fun getEnvironment(): String?
        fun getUrlLocal(): String
        fun setUrlEnvironmentSANDBOX()
        fun setUrlEnvironmentPRE()
    }
}
