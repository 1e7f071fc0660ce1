package com.sysania.domain.mappers

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.sysania.domain.api.shotl.responses.areabases.ResponseAreaBases
import com.sysania.domain.api.shotl.responses.areaconfig.ResponseAreaConfig
import com.sysania.domain.api.shotl.responses.areageo.ResponseAreaGeo
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.AreaConfig
import com.sysania.domain.entities.PaymentsAreaConfig
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Price
import com.sysania.domain.entities.ShotlLocation
import org.json.JSONObject

class AreaMapper {
    companion object {

        /**
         * One Area per GeoJSON feature, in the server's order. As in GeoJSON, every position
         * (the polygon's and the centre) is [longitude, latitude]. The feature itself is kept as
         * JSON in geoJson.
         */
        fun transform(responseAreaGeo: ResponseAreaGeo, gson: Gson): List<Area> {
            val areas = ArrayList<Area>()
            // A null features list gives an empty result, not an error.
            responseAreaGeo.features?.forEach { feature ->
                val properties = feature.properties
                // Each position is [longitude, latitude], so it[1] is the latitude: [2.17, 41.38]
                // has latitude 41.38. A position with fewer than two numbers throws
                // IndexOutOfBoundsException.
                areas.add(Area(
                        id = properties?.id,
                        name = properties?.name,
                        showStops = properties?.show_stops ?: false,
                        center = properties?.center?.let { ShotlLocation(it[1], it[0]) },
                        polygon = feature.geometry?.coordinates?.map { LatLng(it[1], it[0]) } ?: arrayListOf(),
                        geoJson = JSONObject(gson.toJson(feature))
                ))
            }
            return areas
        }

        /**
         * Sets the config and timezone of the area whose id is area_id. The same list is
         * returned, in the same order; missing flags read as off and missing counts as 0.
         */
        fun transform(responseAreaConfig: ResponseAreaConfig, areas: List<Area>): List<Area> {
            val service = responseAreaConfig.service
            // Every area with that id is updated. If none matches, the list comes back unchanged.
            areas.filter { it.id == responseAreaConfig.area_id }.forEach { area ->
                area.timezone = responseAreaConfig.timezone
                // The config is replaced whole, so a setting missing from this answer is reset
                // rather than kept.
                area.config = AreaConfig(
                        wheelchairEnabled = service?.wheelchair_available ?: false,
                        rideNowEnabled = service?.ride_now ?: false,
                        scheduleRideEnabled = service?.schedule_ride ?: false,
                        maxPassengers = service?.max_passengers ?: 0,
                        payments = PaymentsAreaConfig(
                                responseAreaConfig.payments?.enabled ?: false,
                                responseAreaConfig.payments?.in_vehicle ?: false,
                                Price(responseAreaConfig.pricing?.price_per_ticket, responseAreaConfig.pricing?.currency)),
                        typeformCode = responseAreaConfig.typeform?.area_code,
                        secondsToBook = service?.ride_now_confirmation_time,
                        maxAdvanceDays = service?.scheduled_ride_maximum_advance_days
                )
            }
            return areas
        }

        /**
         * Gives each area the bases (stops) of this response whose area is its id, as STOP places
         * named by their address. Areas with no base in the response keep theirs.
         */
        fun transform(responseAreaBasesList: List<ResponseAreaBases>, areas: List<Area>): List<Area> {
            // Every area scans the whole response, so the cost is areas × bases comparisons.
            areas.forEach { area ->
                val bases = responseAreaBasesList.filter { it.area == area.id }
                // An empty match leaves the old bases in place, so a response can add or replace
                // an area's bases but never clear them.
                if (bases.isNotEmpty()) {
                    area.bases = bases.map {
                        // A base without a location sits at 0.0, 0.0. A missing active flag counts
                        // as true.
                        Place(it.id, Place.TYPE.STOP.name, it.address,
                                ShotlLocation(it.address, it.loc?.latitude ?: 0.0, it.loc?.longitude ?: 0.0), it.active ?: true)
                    }
                }
            }
            return areas
        }
    }
}
