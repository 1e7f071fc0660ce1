/*
 * Asks the service repository whether the session user has an active ride and, if so, stores it as
 * currentRide holding only the service id. The answer arrives at onCheckServiceSuccess, which
 * tells the presenter whether a ride is active or whether the session is invalid. getRideStatus,
 * addShotlRoutes and changePaymentStatus act on that stored ride, so currentRide must be set
 * first, either by a successful check or directly.
 */
package com.sysania.usecases.rides

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IRidesRepository
import com.sysania.data.repository.IServiceRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.CheckService.ResponseCheckService
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlRoute

class CurrentRideUseCase(private val presenter: CallbackCurrentRide) : ICurrentRideUseCase,
    ShotlCallbacks.CheckService {

    private val TAG: String = "CurrentRideUseCase"

    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()
    private val serviceRepository: IServiceRepository = DependencyProviderData.provideServiceRepository()
    private val ridesRepository: IRidesRepository = DependencyProviderData.provideRidesRepository()

    /**
     * lateinit: reading currentRide, getRideStatus and the ride mutators throw if called before
     * currentRide is set or a successful check.
     */
    override lateinit var currentRide: Ride

    override fun checkIfThereIsARideActive() {
        serviceRepository.checkService(userRepository.getUserSession(), this)
    }

    //Respuesta success del API SHOTL
    override fun onCheckServiceSuccess(responseCheckService: ResponseCheckService) {
        // A failed response carrying any other error code, or no error at all, leaves the
        // presenter uncalled.
        if (responseCheckService.isSuccess) {
            val serviceId =
                if (responseCheckService.data == null) null else responseCheckService.data!!.service
            // An empty service id is treated like no ride. The presenter must implement
            // CheckRideActive, or the casts below throw ClassCastException.
            if (serviceId != null && serviceId.isNotEmpty()) {
                val ride = Ride()
                ride.id = serviceId

                currentRide = ride

                (presenter as CallbackCurrentRide.CheckRideActive).thereIsARideActive()
            } else {
                (presenter as CallbackCurrentRide.CheckRideActive).noRideActive()
            }
        } else {
            val codError = if (responseCheckService.error == null) null else responseCheckService.error!!.code
            // "NG0002": invalid session
            if (codError == "NG0002") {
                presenter.invalidSession()
            }

        }
    }

    override fun onCheckServiceError() {}

    override fun getRideStatus(callback: ShotlCallbacks.Rides.GetRideStatus) {
        // The !! throws if the stored ride has no id; a ride stored by the check always carries a
        // non-empty one.
        ridesRepository.getRideStatus(userRepository.getUserSession(), currentRide.id!!, callback)
    }

    override fun getDirectionsWalking(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirectionsWalking) {
        serviceRepository.getDirectionsWalking(origin, destination, step, callback)
    }

    override fun addShotlRoutes(shotlRoutes: List<ShotlRoute>) {
        currentRide.shotlRoutes = shotlRoutes.toMutableList()
    }

    override fun changePaymentStatus(status: PaymentsRideProperties.STATUS) {
        // Does nothing when the ride has no payment properties.
        currentRide.paymentsRideProperties?.paymentStatus = status
    }

    /**
     * Ordered legs of a ride's route, numbered 1 to 3: start to pickup, pickup to dropoff, dropoff
     * to end.
     */
    enum class Step(val value: Int) {
        GET_DIRECTIONS_START_PICKUP(1),
        GET_DIRECTIONS_PICKUP_DROPOFF(2),
        GET_DIRECTIONS_DROPOFF_END(3)
    }
}
