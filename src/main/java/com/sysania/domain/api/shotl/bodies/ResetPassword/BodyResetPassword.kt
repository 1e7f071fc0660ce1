/*
 * Wraps the email, language and SMS code hash under a single data field.
 */
package com.sysania.domain.api.shotl.bodies.ResetPassword

class BodyResetPassword(email:String,language:String,hashSmsCode:String) {
    private val data:BodyResetPasswordData = BodyResetPasswordData(email,language,hashSmsCode)
}
