/*
 * Takes login credentials plus app and device details and passes all nine values, in the same
 * order, into a nested BodyLoginData.
 */
package com.sysania.domain.api.shotl.bodies.Login

class BodyLogin(
	username: String, password: String, version: String, compilation: String, device_os_version: String, device_model: String,
	device_manufacturer: String, device_id: String, device_name: String
) {
	private val data: BodyLoginData = BodyLoginData(username, password, version, compilation, device_os_version, device_model, device_manufacturer, device_id, device_name)
}
