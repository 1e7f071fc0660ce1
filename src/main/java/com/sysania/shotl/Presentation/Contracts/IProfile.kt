/*
 * Declares the profile contract: Presenter reads and updates the Profile, the wheelchair setting
 * and logout, and View shows progress and success.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Profile

interface IProfile {

    interface View{
        fun setInitWheelchair(wheelchairActivated: Boolean)
        fun showPopupSuccessfully()
        fun showProgressBar()
        fun hideProgressBar()
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        /**
         * The nullable return means callers must handle a missing Profile.
         */
        fun getProfile() : Profile?
        fun setWheelchair(checked: Boolean)
        fun updateProfile(fullName: String, email: String)
        fun checkActivationWheelchairByProfile()
        fun logout()
    }
}
