/*
 * Keeps the session at this level and nests the five device strings under client_details.
 */
package com.sysania.domain.api.shotl.bodies.SaveTerms

class BodySaveTermsData(private val session: String, device_os_version: String, device_model: String, device_manufacturer: String, device_id: String, device_name: String) {
    /**
     * All five arguments are Strings, so a swapped argument order would still compile.
     */
    private val client_details: BodySaveTermsClientDetails = BodySaveTermsClientDetails(device_os_version, device_model, device_manufacturer, device_id, device_name)
}
