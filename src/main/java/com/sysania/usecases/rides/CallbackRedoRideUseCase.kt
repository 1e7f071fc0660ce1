/*
 * Callbacks for redoing a ride: progress display, errors and the new service to choose.
 */
package com.sysania.usecases.rides

import com.sysania.domain.entities.Service

interface CallbackRedoRideUseCase {
    fun showError(msg: String?)
    fun showProgressBar()
    fun hideProgressBar()

    fun goToChooseRide(newService: Service)

}
