/*
 * Carries a single payment method id; as a data class it gets value equality and copy.
 */
package com.sysania.domain.api.shotl.bodies.ServiceUpdatePaymentMethod

data class BodyServiceUpdatePaymentMethod(val payment_method_id: String)
