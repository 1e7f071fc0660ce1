/*
 * Builds a prebooking payload: start and end ShotlLocation values are wrapped in
 * GeneralBodyAddress. Each Prebooking becomes a BodyPrebookingNewBookings holding its pickup date
 * and time as strings and the fixed mode "PICKUP_AT".
 */
package com.sysania.domain.api.shotl.bodies.PrebookingNew

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyAddress
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.ShotlLocation
import com.sysania.utils.DateConverter
import java.util.Locale

class BodyPrebookingNew(
        private val session:String,
        start: ShotlLocation,
        end:ShotlLocation,
        private val passengers:Int,
        private val wheelchair:Boolean,
        private val country:String,
        private val device_id:String,
        private val timezone:String,
        bookings:List<Prebooking>,
        private val area_id: String
){
    /**
     * Here `start` refers to the constructor parameter, which shadows the property, so each
     * location is wrapped once at construction.
     */
    private val start = GeneralBodyAddress(start)
    private val end = GeneralBodyAddress(end)
    /**
     * There is one entry per input Prebooking, in input order. An empty input gives an empty list.
     */
    private val bookings:List<BodyPrebookingNewBookings>

    init {
        val bs = mutableListOf<BodyPrebookingNewBookings>()
        bookings.forEach {
            // The date and time strings are both formatted from the same pickupTimeRequested, so
            // they describe one instant.
            val date = DateConverter.getDateByTimestampAndFormatAndTimezone(it.pickupTimeRequested, "yyyyMMdd", null, Locale.ENGLISH)
            val time = DateConverter.getDateByTimestampAndFormatAndTimezone(it.pickupTimeRequested, "HH:mm", null, Locale.ENGLISH)
            bs.add(
                    BodyPrebookingNewBookings(
                            date, time,"PICKUP_AT"
                    )
            )
        }
        this.bookings = bs
    }


}
