package com.sysania.domain.api.shotl.bodies.CancelService

/**
 * Cancel request; the session and the service id are nested under "data".
 */
class BodyCancelService(session: String, service: String) {
    /**
     * The field names become JSON keys, so none of them may be renamed.
     */
    private val data: BodyCancelServiceData = BodyCancelServiceData(session, service)
}

class BodyCancelServiceData(private val session: String, private val service: String)
