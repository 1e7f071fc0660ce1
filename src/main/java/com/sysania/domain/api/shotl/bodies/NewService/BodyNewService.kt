/*
 * Builds the v1 new-ride request body. The constructor takes the three points as ShotlLocation and
 * wraps each into GeneralBodyAddress before nesting everything in the data object.
 */
package com.sysania.domain.api.shotl.bodies.NewService

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyAddress
import com.sysania.domain.entities.ShotlLocation

/**
 * v1 ride request under "data"; the three points are sent in address form.
 */
class BodyNewService(session: String, passengers: Int, wheelchair: Boolean, startPoint: ShotlLocation, endPoint: ShotlLocation, clientPoint: ShotlLocation, deviceId: String, areaId: String) {
    /**
     * Arguments keep the constructor's order: start, end, client, then device and area ids.
     */
    private val data: BodyNewServiceData = BodyNewServiceData(session, passengers, wheelchair, GeneralBodyAddress(startPoint), GeneralBodyAddress(endPoint), GeneralBodyAddress(clientPoint), deviceId, areaId)
}

/**
 * Holds the request fields under the names the nested data object uses.
 */
class BodyNewServiceData(
    private val session: String,
    private val passengers: Int,
    private val wheelchair: Boolean,
    private val start: GeneralBodyAddress,
    private val end: GeneralBodyAddress,
    private val client: GeneralBodyAddress,
    private val device_id: String,
    private val area_id: String
)
