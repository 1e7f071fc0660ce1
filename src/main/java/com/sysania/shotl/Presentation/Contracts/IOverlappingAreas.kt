/*
 * Declares the contract for choosing one Area for a Ride that is saved from an Intent.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride

interface IOverlappingAreas {

    interface View{
        fun selectArea(area: Area)
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        /**
         * Returns null if no Ride is held, so callers must check the result.
         */
        fun getRide(): Ride?
        fun saveNewRideFromIntent(newRideFromIntent: Ride)
        fun selectArea(area: Area)
    }
}
