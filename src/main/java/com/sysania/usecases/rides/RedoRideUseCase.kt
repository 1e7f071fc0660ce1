/*
 * Rebuilds a ride request from a history entry. It fills a Service with the entry's area, origin
 * and destination, then asks the areas repository for that area's configuration, passing itself as
 * the callback. On success the configured Service goes to the presenter. Every callback reads the
 * lateinit service, so createNewRide must succeed before any callback arrives. Error and failure
 * both hide the progress bar and call showError, passing the server message only on error.
 */
package com.sysania.usecases.rides

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IAreasRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.areaconfig.ResponseAreaConfig
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.History
import com.sysania.domain.entities.Service
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.mappers.AreaMapper

class RedoRideUseCase(private val presenter: CallbackRedoRideUseCase) : IRedoRideUseCase, ShotlCallbacks.AreaV2.Config {

    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()

    private val areasRepository: IAreasRepository = DependencyProviderData.provideAreasRepository()

    private lateinit var service: Service

    override fun createNewRide(history: History) {
        if (history.areaId != null) {
            service = Service()
            val area = Area(
                    id = history.areaId,
                    name = history.areaName
            )
            service.area = area
            service.start = history.origin
            service.end = history.destination
            // A redone ride always starts with one passenger.
            service.passengers = 1
            service.petitionFrom = ShotlLocation(0.0, 0.0)
            areasRepository.getConfigArea(userRepository.getUserSession(), history.areaId!!, this)
        } else {
            // Without an area id no config request is made, and showError receives null instead of
            // a server message.
            presenter.showError(null)
        }
    }

    override fun onAreaConfigSuccess(responseAreaConfig: ResponseAreaConfig) {
        presenter.hideProgressBar()
        val areas = ArrayList<Area>()
        areas.add(service.area!!)
        // AreaMapper receives a one-element list holding the history's area, and index 0 of its
        // result replaces that area.
        val areasTransformed = AreaMapper.transform(responseAreaConfig, areas)
        service.area = areasTransformed[0]
        presenter.goToChooseRide(service)
    }

    override fun onAreaConfigError(responseError: ShotlNewAPIError) {
        presenter.hideProgressBar()
        presenter.showError(responseError.message)
    }

    override fun onAreaConfigFail() {
        presenter.hideProgressBar()
        presenter.showError(null)
    }
}
