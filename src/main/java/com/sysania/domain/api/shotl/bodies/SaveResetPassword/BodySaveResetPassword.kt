/*
 * Builds a password-reset body whose only field nests the token and the new password under data.
 */
package com.sysania.domain.api.shotl.bodies.SaveResetPassword

class BodySaveResetPassword(validationToken: String, password: String) {
    private val data: BodySaveResetPasswordData = BodySaveResetPasswordData(validationToken, password)
}
