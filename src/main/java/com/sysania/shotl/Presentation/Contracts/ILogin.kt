/*
 * Contract for login. confirmLogin sends the credentials, and the presenter also switches the URL
 * environment among PRO, PRE, BETA, SANDBOX and a LOCAL one taking an IP, and opens the legal,
 * acknowledgments, imprint, privacy and terms screens. The view shows progress, a new version
 * notice or a missing GPS signal, and sets the analytics user.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.SignalType

interface ILogin{
    interface View{
        fun showNewVersionAvailable()
        fun showProgressBar()
        fun hideProgressBar()
        fun showMsgNoSignalGPS(type: SignalType.GPS)
        fun setUserFirebaseAndMixPanel(username: String)
    }
    interface Presenter : BasePresenter{
         fun attachView(base: IBase, view : View)
         fun confirmLogin(username: String, password: String)
         fun setDefaultEnvironment()
         fun getEnvironment(): String?
         fun setUrlEnvironmentPRO()
         fun setUrlEnvironmentPRE()
         fun setUrlEnvironmentBETA()
         fun setUrlEnvironmentSANDBOX()
         /**
          * Only the LOCAL setter takes an argument, the IP string.
          */
         fun setUrlEnvironmentLOCAL(ip: String)
         fun stopRunnable()
         fun getUrlLocal(): String
         fun gotoLegal()
         fun goToAcknowledgments()
         fun goToImprint()
         fun goToPrivacyPolicy()
         fun goToTermsAndConditions()
     }
}
