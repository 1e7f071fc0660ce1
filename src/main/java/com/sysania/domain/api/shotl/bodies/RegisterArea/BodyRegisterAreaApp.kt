/*
 * Groups the app version and compilation strings into one nested object.
 */
package com.sysania.domain.api.shotl.bodies.RegisterArea

class BodyRegisterAreaApp(
    private val version: String,
    private val compilation: String
) {

}
