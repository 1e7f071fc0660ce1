/*
 * Keeps the ride being created in CreateRideUseCase. saveNewRideFromIntent has to store the ride
 * before getRide or selectArea are used, because both read newRide. selectArea sets the chosen
 * area on that ride and navigates on with it.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IOverlappingAreas
import com.sysania.usecases.rides.CreateRideUseCase
import com.sysania.usecases.rides.ICreateRideUseCase

class OverlappingAreasPresenter : IOverlappingAreas.Presenter {

    private val TAG = "OverlappingAreasPresenter"

    private var view: IOverlappingAreas.View? = null
    private var base: IBase? = null

    private val ucCreateRideUseCase : ICreateRideUseCase = CreateRideUseCase()

    override fun attachView(base: IBase, view: IOverlappingAreas.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun saveNewRideFromIntent(newRideFromIntent: Ride) {
        ucCreateRideUseCase.newRide = newRideFromIntent
    }

    override fun getRide(): Ride {
        return ucCreateRideUseCase.newRide
    }

    /**
     * The area is set before navigating, so the ride passed to goToChooseRide already includes it.
     */
    override fun selectArea(area: Area) {
        ucCreateRideUseCase.setAreaOfRide(area)

        base?.goToChooseRide(ucCreateRideUseCase.newRide)
    }
}
