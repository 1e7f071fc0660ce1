package com.sysania.domain.api.shotl.bodies.PrebookingNew

/**
 * One wished booking: date "yyyyMMdd", time "HH:mm" and how the time is meant (PICKUP_AT).
 */
class BodyPrebookingNewBookings(private val date: String, private val time: String, private val type: String)
