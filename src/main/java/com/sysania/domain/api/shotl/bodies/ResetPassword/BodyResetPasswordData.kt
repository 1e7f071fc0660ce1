/*
 * Holds the password-reset values, storing the hash argument as hash_sms_code.
 */
package com.sysania.domain.api.shotl.bodies.ResetPassword

class BodyResetPasswordData(
    private val email:String,
    private val language:String,
    private val hash_sms_code:String) {
}
