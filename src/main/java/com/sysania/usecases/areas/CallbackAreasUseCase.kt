/*
 * Receives AreasUseCase results: area lists, map drawing requests, progress-bar and error signals,
 * and completion of config loading.
 */
package com.sysania.usecases.areas

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.ShotlLocation

interface CallbackAreasUseCase {
    fun setGoToAreaList(areas: List<Area>)
    fun configAreasCalculated()
    fun printPolygonOfAreas(areas: List<Area>)
    fun printCenterPins(centerPins: List<ShotlLocation>)
    fun printBasesOfArea(area: Area)
    fun showProgressBar()
    fun hideProgressBar()
    fun showError(msg: String?)
}
