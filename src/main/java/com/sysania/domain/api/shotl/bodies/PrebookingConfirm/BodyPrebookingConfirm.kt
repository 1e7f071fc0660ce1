package com.sysania.domain.api.shotl.bodies.PrebookingConfirm

/**
 * Confirms the offered prebookings by id; flat like the other prebooking bodies.
 */
class BodyPrebookingConfirm(
    private val session: String,
    private val bookings: List<String>,
    private val payment_method_id: String?
)
