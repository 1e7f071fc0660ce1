package com.sysania.domain.api.shotl.bodies.PrebookingMyBookings

/**
 * The user's bookings are filtered by the session alone.
 */
class BodyPrebookingMyBookings(private val session: String)
