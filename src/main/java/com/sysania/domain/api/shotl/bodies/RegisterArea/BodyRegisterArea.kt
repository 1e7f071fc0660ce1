/*
 * Nests device, app and location details under a single data field. The constructor passes every
 * argument unchanged and in order to BodyRegisterAreaData, which splits them into location and
 * client details. Argument order must therefore match that constructor.
 */
package com.sysania.domain.api.shotl.bodies.RegisterArea

import com.google.android.gms.maps.model.LatLng

class BodyRegisterArea(coordinates: LatLng,
                       version: String,
                       compilation: String,
                       device_os_version: String,
                       device_model: String,
                       device_manufacturer: String,
                       device_id: String,
                       device_name: String) {
    private val data: BodyRegisterAreaData = BodyRegisterAreaData(coordinates,version,compilation,device_os_version,device_model,device_manufacturer,device_id,device_name)
}
