/*
 * Holds the five device description strings for the terms body.
 */
package com.sysania.domain.api.shotl.bodies.SaveTerms

class BodySaveTermsClientDetails(private val device_os_version: String, private val device_model: String, private val device_manufacturer: String, private val device_id: String, private val device_name: String) {
    /**
     * Always "android"; no constructor argument can change it.
     */
    private val device_os = "android"
}
