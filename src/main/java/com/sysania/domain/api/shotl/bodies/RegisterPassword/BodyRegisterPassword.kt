package com.sysania.domain.api.shotl.bodies.RegisterPassword

/**
 * Registration step: the password with the registration token, under "data".
 */
class BodyRegisterPassword(token: String, password: String) {
    private val data: BodyRegisterPasswordData = BodyRegisterPasswordData(token, password)
}

/**
 * The field names token and password are the JSON keys under data.
 */
class BodyRegisterPasswordData(private val token: String, private val password: String)
