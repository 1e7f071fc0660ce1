package com.sysania.domain.api.shotl.bodies.PrebookingRemovePaymentMethod

/**
 * Serialised as an empty object; the booking is named in the path.
 */
class BodyPrebookingRemovePaymentMethod
