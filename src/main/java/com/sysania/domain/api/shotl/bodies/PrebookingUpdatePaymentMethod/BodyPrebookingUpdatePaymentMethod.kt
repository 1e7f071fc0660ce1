package com.sysania.domain.api.shotl.bodies.PrebookingUpdatePaymentMethod

import com.sysania.domain.api.shotl.bodies.ServiceUpdatePaymentMethod.BodyServiceUpdatePaymentMethod

/**
 * The same {payment_method_id} body as for a ride.
 */
typealias BodyPrebookingUpdatePaymentMethod = BodyServiceUpdatePaymentMethod
