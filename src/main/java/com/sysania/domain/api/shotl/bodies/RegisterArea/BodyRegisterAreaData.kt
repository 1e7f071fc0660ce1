/*
 * Splits the flat registration arguments into two parts: a location built from the LatLng, and a
 * client details object built from the remaining strings.
 */
package com.sysania.domain.api.shotl.bodies.RegisterArea

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyCoordinates
import com.google.android.gms.maps.model.LatLng

class BodyRegisterAreaData(
    coordinates: LatLng,
    version: String,
    compilation: String,
    device_os_version: String,
    device_model: String,
    device_manufacturer: String,
    device_id: String,
    device_name: String
) {
    private val location: GeneralBodyCoordinates = GeneralBodyCoordinates(coordinates)
    /**
     * The seven strings are passed by position, so swapping two would mislabel them without any
     * compile error.
     */
    private val client_details: BodyRegisterAreaClientDetails = BodyRegisterAreaClientDetails(version,compilation,device_os_version,
        device_model,device_manufacturer,device_id,device_name)
}
