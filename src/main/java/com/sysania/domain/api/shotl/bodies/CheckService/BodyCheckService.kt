package com.sysania.domain.api.shotl.bodies.CheckService

/**
 * Asks for the ride in progress; only the session goes under "data".
 */
class BodyCheckService(session: String) {
    /**
     * The field name "data" is the JSON key, so renaming it changes the request.
     */
    private val data: BodyCheckServiceData = BodyCheckServiceData(session)
}

class BodyCheckServiceData(private val session: String)
