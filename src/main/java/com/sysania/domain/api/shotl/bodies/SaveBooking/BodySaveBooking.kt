/*
 * Wraps a booking's session, time ranges, endpoints, passenger count and device id under one data
 * field. All conversion is left to BodySaveBookingData.
 */
package com.sysania.domain.api.shotl.bodies.SaveBooking

import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.TimeRange

class BodySaveBooking(
    session: String,
    time_ranges: List<TimeRange>,
    start: ShotlLocation,
    end: ShotlLocation,
    passengers: Int,
    device_id: String
) {
    private val data:BodySaveBookingData = BodySaveBookingData(session,time_ranges,start,end,passengers,device_id)
}
