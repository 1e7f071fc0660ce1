package com.sysania.domain.api.shotl.bodies.ConfirmService

/**
 * Confirms a requested ride under "data"; payment_method_id is null when the ride is not paid by
 * card.
 */
class BodyConfirmService(session: String, service: String, paymentMethodId: String?) {
    private val data: BodyConfirmServiceData = BodyConfirmServiceData(session, service, paymentMethodId)
}

/**
 * The snake_case field names are sent as JSON keys and must keep this spelling.
 */
class BodyConfirmServiceData(private val session: String, private val service: String, private val payment_method_id: String?)
