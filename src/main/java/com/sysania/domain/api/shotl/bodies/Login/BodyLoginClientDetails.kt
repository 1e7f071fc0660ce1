/*
 * Groups device details with the app's version and compilation, which are wrapped in
 * BodyRegisterAreaApp.
 */
package com.sysania.domain.api.shotl.bodies.Login

import com.sysania.domain.api.shotl.bodies.RegisterArea.BodyRegisterAreaApp

class BodyLoginClientDetails(
	version: String,
	compilation: String,
	private val device_os_version: String,
	private val device_model: String,
	private val device_manufacturer: String,
	private val device_id: String,
	private val device_name: String
) {
	private val app: BodyRegisterAreaApp = BodyRegisterAreaApp(version, compilation)
	/**
	 * The operating system is fixed rather than taken from a parameter.
	 */
	private val device_os: String = "android"
}
