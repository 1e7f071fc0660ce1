/*
 * Builds one History entity per service in a ride-history response. Pickup and dropoff places
 * become ShotlLocation values, and the date, duration, timezone, price, ride and area fields are
 * copied as they are.
 */
package com.sysania.domain.mappers

import com.sysania.domain.api.shotl.responses.History.ResponseHistory
import com.sysania.domain.entities.History
import com.sysania.domain.entities.ShotlLocation

class HistoryMapper {
    companion object{
        fun transform(responseHistory: ResponseHistory): List<History> {
            val histories = ArrayList<History>()
            // A null data or services list yields an empty result.
            responseHistory.data?.services?.forEach {
                val history = History()
                val srcPlace = it.scheduled_pickup_place
                val dstPlace = it.scheduled_dropoff_place
                // Origin and destination are set only when both places are present; if either is
                // null, both keep whatever History() gave them. A missing address becomes an empty
                // string and missing coordinates become 0.0.
                if (srcPlace!=null && dstPlace!=null) {
                    val source = srcPlace.let { src ->
                        ShotlLocation(src.address ?: "", src.coordinates?.latitude ?: 0.0, src.coordinates?.longitude ?: 0.0)
                    }
                    val destination = dstPlace.let { dst ->
                        ShotlLocation(dst.address ?: "", dst.coordinates?.latitude ?: 0.0, dst.coordinates?.longitude ?: 0.0)
                    }
                    history.origin = source
                    history.destination = destination
                }
                history.date = it.date
                history.duration = it.duration
                history.timezone = it.timezone
                // Amount and currency stay null when the service has no price.
                history.amount = it.price?.amount
                history.currency = it.price?.currency
                history.rideId = it.ride_id
                history.areaName = it.area_name
                history.areaId = it.area_id

                histories.add(history)
            }
            return histories
        }
    }
}
