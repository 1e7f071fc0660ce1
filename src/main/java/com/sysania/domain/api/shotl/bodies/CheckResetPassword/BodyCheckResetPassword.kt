/*
 * Wraps a validation token and a validation code inside a nested data object.
 */
package com.sysania.domain.api.shotl.bodies.CheckResetPassword

class BodyCheckResetPassword(validationToken: String, validationCode: String) {
	private val data: BodyCheckResetPasswordData = BodyCheckResetPasswordData(validationToken, validationCode)
}
