package com.sysania.domain.api.shotl.bodies.RegisterEmail

/**
 * Registration step: the email with the registration token, under "data".
 */
class BodyRegisterEmail(token: String, email: String) {
    /**
     * This wraps the pair so the JSON becomes {"data": {"token", "email"}}.
     */
    private val data: BodyRegisterEmailData = BodyRegisterEmailData(token, email)
}

class BodyRegisterEmailData(private val token: String, private val email: String)
