/*
 * Serializable route record of an integer type and an optional points string.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class ShotlRoute(
        var type: Int  = 0,
        var overview_points: String? = null
) : Serializable
