/*
 * Wraps one ShotlLocation as a GeneralBodyAddress kept in the private field geo.
 */
package com.sysania.domain.api.shotl.bodies.PrebookingTimeRanges

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyAddress
import com.sysania.domain.entities.ShotlLocation

class BodyPrebookingTimeRangesLocation(address: ShotlLocation) {
    private val geo = GeneralBodyAddress(address)
}
