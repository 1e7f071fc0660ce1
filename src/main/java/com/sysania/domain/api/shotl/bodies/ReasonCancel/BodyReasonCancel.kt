/*
 * Holds the values for cancelling a service, with an optional free-text reason.
 */
package com.sysania.domain.api.shotl.bodies.ReasonCancel

class BodyReasonCancel(
    private val service_id: String,
    private val session: String,
    private val reason: String,
    private val other_reason: String? = null
) {
}
