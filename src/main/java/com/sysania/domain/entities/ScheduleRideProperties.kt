/*
 * Serializable holder for a nullable list position plus availability and round-trip flags.
 */
package com.sysania.domain.entities

import java.io.Serializable

class ScheduleRideProperties(
        var positionListHourTimeRange: Int? = null,
        var isAvailable: Boolean = false,
        var isRoundTrip: Boolean = false
) : Serializable
