/*
 * Keeps the device details as fields and wraps version and compilation into a nested app object.
 * The operating system field is fixed to "android" rather than taken as an argument.
 */
package com.sysania.domain.api.shotl.bodies.RegisterArea

class BodyRegisterAreaClientDetails(
    version: String, compilation: String,
    private val device_os_version: String,
    private val device_model: String,
    private val device_manufacturer: String,
    private val device_id: String,
    private val device_name: String
) {
    private val app: BodyRegisterAreaApp = BodyRegisterAreaApp(version,compilation)
    private val device_os: String = "android"
}
