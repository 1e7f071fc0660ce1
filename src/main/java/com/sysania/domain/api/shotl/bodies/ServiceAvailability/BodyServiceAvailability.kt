package com.sysania.domain.api.shotl.bodies.ServiceAvailability

/**
 * Asks whether rides can be booked now from this device.
 */
class BodyServiceAvailability(private val device_id: String)
