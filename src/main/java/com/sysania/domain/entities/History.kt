/*
 * Mutable holder for one ride record; fields default to null or zero, so an instance can be filled
 * in field by field.
 */
package com.sysania.domain.entities

data class History(
    var origin: ShotlLocation? = null,
    var destination: ShotlLocation? = null,
    var date: Long = 0L,
    var duration: Int = 0,
    var timezone: String? = null,
    var amount: Float? = null,
    var currency: String? = null,
    var rideId: String? = null,
    var areaName: String? = null,
    var areaId: String? = null
)
