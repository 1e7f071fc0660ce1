/*
 * Per-area feature switches and limits, serializable so that it can travel inside an Area. As a
 * data class, two configs holding equal values compare equal.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class AreaConfig(
        var wheelchairEnabled: Boolean = false,
        var rideNowEnabled: Boolean = false,
        var scheduleRideEnabled: Boolean = false,
        var maxPassengers: Int = 0,
        var payments: PaymentsAreaConfig? = null,
        var typeformCode: String? = null,
        var secondsToBook: Int? = null,
        var maxAdvanceDays: Int? = null
) : Serializable
