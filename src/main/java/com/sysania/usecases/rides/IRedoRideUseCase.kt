/*
 * Declares starting a new ride from a History entry.
 */
package com.sysania.usecases.rides

import com.sysania.domain.entities.History

interface IRedoRideUseCase {

    fun createNewRide(history: History)

}
