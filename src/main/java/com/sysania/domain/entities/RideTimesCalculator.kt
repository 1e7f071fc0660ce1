/*
 * Turns a ride's expected pickup and dropoff times into whole minutes, recomputed from the wrapped
 * Ride on each read, and converts stored walking seconds into minutes.
 */
package com.sysania.domain.entities

import kotlin.math.roundToInt

class RideTimesCalculator(private val ride: Ride) {

    /**
     * Returns 1 when no pickup time is expected or the difference is not positive, so the result
     * is never below 1.
     */
    val minutesToPickup: Int
        get() {
            val pickupTime = ride.expectedPickupTime ?: return 1
            val minutesDiff =
                Math.ceil(((pickupTime - ride.serverTimeRequest) / 60).toDouble()).roundToInt()
            return if (minutesDiff > 0) minutesDiff else 1
        }

    /**
     * Needs both expected times; if either is missing it returns 1.
     */
    val minutesOfShotl: Int
        get() {
            val pickupTime = ride.expectedPickupTime ?: return 1
            val dropoffTime = ride.expectedDropoffTime ?: return 1
            val minutesDiff =
                Math.ceil(((dropoffTime - pickupTime) / 60).toDouble()).roundToInt()
            return if (minutesDiff > 0) minutesDiff else 1
        }

    val minutesToDropoff: Int
        get() {
            val dropoffTime = ride.expectedDropoffTime ?: return 1
            val minutesDiff =
                Math.ceil(((dropoffTime - ride.serverTimeRequest) / 60).toDouble()).roundToInt()
            return if (minutesDiff > 0) minutesDiff else 1
        }

    /**
     * Set in seconds and read back rounded to minutes: 90 gives 2, while 20 rounds to 0 and is
     * replaced by 1.
     */
    var walkStartToPickup: Int = 0
        get() = ((field / 60.0).roundToInt()).let { if (it == 0) 1 else it }

    var walkDropoffToEnd: Int = 0
        get() = ((field / 60.0).roundToInt()).let { if (it == 0) 1 else it }

}
