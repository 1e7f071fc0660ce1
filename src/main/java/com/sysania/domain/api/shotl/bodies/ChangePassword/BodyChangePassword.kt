/*
 * Wraps the session and the old and new password, unchanged, inside a nested data object.
 */
package com.sysania.domain.api.shotl.bodies.ChangePassword

class BodyChangePassword(session: String, old_password: String, new_password: String) {
	private val data: BodyChangePasswordData = BodyChangePasswordData(session, old_password, new_password)
}
