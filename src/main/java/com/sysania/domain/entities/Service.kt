/*
 * Mutable, serializable model of a requested service: endpoints, stops, vehicles, routes, areas,
 * status and payment state. Its getters derive whole-minute figures from the etd, eta and
 * timestamp fields and convert stored walking seconds into minutes.
 */
package com.sysania.domain.entities

import java.io.Serializable

class Service : Serializable {
    var id: String = ""
    var status: STATUS = Service.STATUS.UNDEFINED
    var start: ShotlLocation? = null
    var end: ShotlLocation? = null
    var etd: Long = 0
    var eta: Long = 0
    var timestamp: Long = 0
    var secondsToBook: Int = 0
    var wheelchair: Boolean = false
    var isRoundTrip: Boolean = false
    var stops: List<Stop> = ArrayList()
    var pickup: ShotlLocation? = null
    var dropoff: ShotlLocation? = null
    var vehicle: Vehicle? = null
    var rideId: String? = null
    var payLaterActivated: Boolean = false
    var paymentStatus: PAYMENTS? = null
    /**
     * Unlike the other locations this one is non-null and starts as an empty ShotlLocation.
     */
    var petitionFrom: ShotlLocation = ShotlLocation()
    var passengers: Int = 0
    var area: Area? = null
    var otherVehicles: List<Vehicle> = ArrayList()
    var shotlRoutes: List<ShotlRoute> = ArrayList()
    var possiblesAreas: List<String> = ArrayList()
    var pickupAreas: List<String> = ArrayList()
    var dropoffAreas: List<String> = ArrayList()

    /**
     * Long subtraction and division truncate before ceil, so a 150-second gap gives 2; zero or
     * negative results become 1.
     */
    val minutesToPickup: Int
        get() {
            var minutos = Math.ceil(((etd - timestamp) / 60).toDouble())
            if (minutos <= 0) minutos = 1.0
            return minutos.toInt()
        }

    /**
     * Same truncating rule applied to the gap between eta and etd.
     */
    val minutesOfShotl: Int
        get() {
            var minutos = Math.ceil(((eta - etd) / 60).toDouble())
            if (minutos <= 0) minutos = 1.0
            return minutos.toInt()
        }

    /**
     * Same rule applied to the gap between eta and timestamp.
     */
    val minutesToDropoff: Int
        get() {
            var minutos = Math.ceil(((eta - timestamp) / 60).toDouble())
            if (minutos <= 0) minutos = 1.0
            return minutos.toInt()
        }

    /**
     * Holds seconds; the getter rounds half up, so 150 gives 3, and 20 rounds to 0 and becomes 1.
     */
    var walkStartToPickup: Int = 0
        get() {
            val minutes = Math.round(field / 60.0)
            return if (minutes == 0L) 1 else minutes.toInt()
        }

    var walkDropoffToEnd: Int = 0
        get() {
            val minutes = Math.round(field / 60.0)
            return if (minutes == 0L) 1 else minutes.toInt()
        }

    /**
     * Each constant's value string matches its name.
     */
    enum class STATUS(val value: String) {
        USER_LAUNCHED("USER_LAUNCHED"),
        ONBOARD("ONBOARD"),
        CANCELLED("CANCELLED"),
        SYSTEM_CANCELLED("SYSTEM_CANCELLED"),
        NOSHOW("NOSHOW"),
        FINISHED("FINISHED"),
        UNDEFINED("UNDEFINED")
    }

    /**
     * Each constant's status string matches its name.
     */
    enum class PAYMENTS(val status: String) {
        PAID("PAID"),
        UNPAID("UNPAID"),
        PENDING("PENDING"),
        LATER("LATER"),
        DELETED("DELETED"),
        NOT_APPLICABLE("NOT_APPLICABLE")
    }
}
