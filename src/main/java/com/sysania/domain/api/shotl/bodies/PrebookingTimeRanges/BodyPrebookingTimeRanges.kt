/*
 * Carries session, country, timezone, a date string, and device and area ids. The start and end
 * locations are converted to GeneralBodyAddress when the object is built.
 */
package com.sysania.domain.api.shotl.bodies.PrebookingTimeRanges

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyAddress
import com.sysania.domain.entities.ShotlLocation

class BodyPrebookingTimeRanges(
        private val session:String,
        private val country:String,
        private val timezone:String,
        private val date:String,
        start: ShotlLocation,
        end:ShotlLocation,
        private val device_id: String,
        private val area_id: String
){
    /**
     * These initializers read the shadowed constructor parameters.
     */
    private val start = GeneralBodyAddress(start)
    private val end = GeneralBodyAddress(end)
}
