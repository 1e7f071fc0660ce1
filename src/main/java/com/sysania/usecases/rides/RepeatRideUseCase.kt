/*
 * Prepares an existing ride to be requested again. It stores the ride and fetches its area's
 * configuration, with this object as the callback. On success it swaps in the configured area and
 * returns the same Ride object to the presenter. The callbacks read the lateinit ride, so
 * createNewRide must run first.
 */
package com.sysania.usecases.rides

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IAreasRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.areaconfig.ResponseAreaConfig
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.domain.mappers.AreaMapper

class RepeatRideUseCase(private val presenter: CallbackRepeatRideUseCase) : IRepeatRideUseCase, ShotlCallbacks.AreaV2.Config {

    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()

    private val areasRepository: IAreasRepository = DependencyProviderData.provideAreasRepository()

    private lateinit var ride: Ride

    override fun createNewRide(ride: Ride) {
        this.ride = ride
        // If the ride has no area or the area has no id, no request is made and showError receives
        // null.
        ride.area?.id?.let {
            areasRepository.getConfigArea(userRepository.getUserSession(), it, this)
        } ?: presenter.showError(null)
    }

    override fun onAreaConfigSuccess(responseAreaConfig: ResponseAreaConfig) {
        presenter.hideProgressBar()
        val areasList = arrayListOf<Area>()
        areasList.add(ride.area!!)
        val areas = AreaMapper.transform(responseAreaConfig, areasList)
        ride.area = areas[0]
        // The earlier pickup and dropoff stops become the desired points, so the repeat targets
        // the same stops.
        ride.desiredPickupLocation = ride.pickupStopLocation
        ride.desiredDropoffLocation = ride.dropoffStopLocation
        presenter.rideReadyToBeRepeated(ride)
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
