/*
 * Keeps username and password at this level and forwards the other seven values, in order, to
 * BodyLoginClientDetails.
 */
package com.sysania.domain.api.shotl.bodies.Login

class BodyLoginData(
	private val username: String,
	private val password: String,
	version: String,
	compilation: String,
	device_os_version: String,
	device_model: String,
	device_manufacturer: String,
	device_id: String,
	device_name: String
) {
	private val client_details: BodyLoginClientDetails = BodyLoginClientDetails(version, compilation, device_os_version, device_model, device_manufacturer, device_id, device_name)
}
