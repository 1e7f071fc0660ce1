/*
 * Converts booking entities into payload types. Each ShotlLocation becomes a
 * BodySaveBookingLocation and each TimeRange a BodySaveBookingTimeRanges. Session, passengers and
 * device id are stored unchanged.
 */
package com.sysania.domain.api.shotl.bodies.SaveBooking

import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.TimeRange

class BodySaveBookingData(
    session: String,
    time_ranges: List<TimeRange>,
    start: ShotlLocation,
    end: ShotlLocation,
    passengers: Int,
    device_id: String,
) {
    private val session: String
    private val passengers: Int
    private val device_id: String
    private val start:BodySaveBookingLocation
    private val end:BodySaveBookingLocation
    private val time_ranges:List<BodySaveBookingTimeRanges>

    init {
        this.session = session
        this.passengers = passengers
        this.device_id = device_id
        // Only locationLatLng and addr are carried over from each ShotlLocation.
        this.start = BodySaveBookingLocation(start.locationLatLng,start.addr)
        this.end = BodySaveBookingLocation(end.locationLatLng,end.addr)
        // Keeps only the id and day of each TimeRange and preserves the list order. An empty input
        // list yields an empty list.
        var auxArray: ArrayList<BodySaveBookingTimeRanges> = ArrayList()
        time_ranges.forEachIndexed() { _, element ->
            auxArray.add(
                BodySaveBookingTimeRanges(
                    element.id,
                    element.day
                )
            )
        }
        this.time_ranges = auxArray
    }
}
