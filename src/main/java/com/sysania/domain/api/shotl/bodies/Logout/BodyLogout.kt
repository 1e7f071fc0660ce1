/*
 * Wraps only the session inside a nested data object.
 */
package com.sysania.domain.api.shotl.bodies.Logout

class BodyLogout(session: String) {
	private val data: BodyLogoutData = BodyLogoutData(session)
}
