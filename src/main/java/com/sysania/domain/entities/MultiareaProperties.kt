package com.sysania.domain.entities

import java.io.Serializable

/**
 * Ids of the areas that contain the pickup and the dropoff, and of the areas that can serve both.
 */
class MultiareaProperties(
        var pickupAreas: List<String> = ArrayList(),
        var dropoffAreas: List<String> = ArrayList(),
        var possiblesAreas: MutableList<String> = ArrayList()
) : Serializable
