/*
 * Draws a route on a Google map as a polyline decoded from its encoded overview points, with round
 * caps, a fixed width and a colour set by route type. The options are fully built before being
 * added to the map, and the added polyline is returned.
 */
package com.sysania.shotl.Presentation.View.Components.map

import androidx.core.content.ContextCompat

import com.sysania.domain.entities.ShotlRoute
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.Constants
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil

object MapManagement {
    fun printRoute(mMap: GoogleMap?, shotlRoute: ShotlRoute?): Polyline? {
        val polylineOptions = PolylineOptions()
        // Stays null when no map is given, so the caller gets null. A null route or null points
        // still adds an empty polyline to a non-null map.
        var polyline: Polyline? = null
        if (shotlRoute != null && shotlRoute.overview_points != null) {
            // PolyUtil.decode turns the encoded polyline string into the list of LatLng points.
            polylineOptions.addAll(
                PolyUtil.decode(
                    shotlRoute.overview_points
                )
            )
            polylineOptions.width(10f)
            polylineOptions.startCap(DependencyProvider.provideRoundCap())
            polylineOptions.endCap(DependencyProvider.provideRoundCap())
            // The pickup-to-dropoff route is drawn in the primary colour, every other type in the
            // secondary one
            if (shotlRoute.type != Constants.TYPE_PICKUP_DROPOFF) {
                polylineOptions.color(
                    ContextCompat.getColor(
                        Config.getContext()!!,
                        R.color.colorSecundary
                    )
                )
            } else {
                polylineOptions.color(
                    ContextCompat.getColor(
                        Config.getContext()!!,
                        R.color.colorPrimary
                    )
                )
            }
        }
        if (mMap != null) {
            polyline = mMap.addPolyline(polylineOptions)
        }
        return polyline
    }
}
