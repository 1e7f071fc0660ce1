/*
 * Data class for one prebooked ride. It holds the endpoints, party size and wheelchair need, the
 * requested and offered times, and optional price and payment details.
 */
package com.sysania.domain.entities

import java.io.Serializable

/**
 * The trailing fields have defaults, so callers may omit them. Java serialization fails at runtime
 * unless ShotlLocation is also serializable.
 */
data class Prebooking(
    var id: String,
    var start: ShotlLocation,
    var end: ShotlLocation,
    var passengers: Int,
    var wheelchair: Boolean,
    var pickupTimeRequested: Long,
    var positionHour: Int,
    var pickupTimeOffered: Long,
    var dropoffTimeOffered: Long,
    var isAvailable: Boolean,
    var timezone: String?,
    var amount: Float?,
    var currency: String?,
    var rideN: Int?,
    var paymentStatus: Service.PAYMENTS = Service.PAYMENTS.NOT_APPLICABLE,
    var payLaterAllowed: Boolean = false,
    var rideId: String? = null,
    var longDay: String? = null,
    var areaName: String? = null,
) : Serializable
