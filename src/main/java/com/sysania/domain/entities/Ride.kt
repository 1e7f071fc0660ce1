/*
 * Holds one ride request as a serializable data class: desired and stop locations, requested,
 * expected and effective times, passenger needs, routes and attached property groups. Nested enums
 * classify its list tab, booking type and lifecycle status, and a computed property splits the
 * passenger count by wheelchair need.
 */
package com.sysania.domain.entities

import java.io.Serializable

/**
 * @property paymentsRideProperties Data model of payment information.
 */
data class Ride(
    var id: String? = null,
    var serverTimeRequest: Long = 0,
    var desiredPickupLocation: ShotlLocation? = null,
    var desiredDropoffLocation: ShotlLocation? = null,
    var pickupStopLocation: ShotlLocation? = null,
    var dropoffStopLocation: ShotlLocation? = null,
    var desiredPickupTime: Long = 0,
    var duration: Long? = null,
    var passengers: Int = 1,
    var wheelchair: Boolean = false,
    var expectedPickupTime: Long? = null,
    var expectedDropoffTime: Long? = null,
    var effectivePickupTime: Long? = null,
    var effectiveDropoffTime: Long? = null,
    var code: String? = null,
    var longDay: String? = null,
    var area: Area? = null,
    var type: TYPE? = null,
    var status: STATUS? = null,
    var tab: TAB? = null,
    var shotlRoutes: MutableList<ShotlRoute> = ArrayList(),
    var walkUntilPickupStopMinutes: Int = 0,
    var walkUntilDesiredDropoffMinutes: Int = 0,
    var paymentsRideProperties: PaymentsRideProperties? = null,
    var vehiclesProperties: VehiclesProperties = VehiclesProperties(),
    var scheduleRideProperties: ScheduleRideProperties = ScheduleRideProperties(),
    var multiareaProperties: MultiareaProperties = MultiareaProperties()
) : Serializable {
    /**
     * Picks which list a ride belongs to; the tab field defaults to null until set.
     */
    enum class TAB {
        CURRENT,
        HISTORY
    }

    /**
     * Booking kinds; the type field stays null until assigned.
     */
    enum class TYPE {
        SCHEDULE_RIDE,
        RIDE_NOW,
        REPETITIVE_RIDE,
        FORCED_RIDE
    }

    /**
     * Lifecycle states, including several distinct cancellation causes; status defaults to null.
     */
    enum class STATUS {
        SCHEDULED,
        DRAFT,
        VEHICLE_LAUNCHED,
        WAITING_VEHICLE,
        PASSENGER_LAUNCHED,
        ON_BOARD,
        NO_SHOW,
        FINISHED,
        CANCELLED_BY_SYSTEM,
        CANCELLED_BY_PASSENGER,
        CANCELLED_BY_INCIDENCE,
        EXPIRED,
        REJECTED
    }

    /**
     * Get Passengers data, splitting into wheelchair or passengers without wheelchairs
     */
    val getPassengersByType: Passengers
        get() {
            // Because wheelchair is a single Boolean, at most one passenger is counted as a
            // wheelchair user.
            return if (!wheelchair) { //passenger without wheelchairs
                Passengers(passengers, 0)
            } else { //passenger with wheelchairs
                // The total is kept, so passengers = 3 with wheelchair set yields Passengers(2,
                // 1).
                Passengers(passengers - 1, 1)
            }

        }
}
