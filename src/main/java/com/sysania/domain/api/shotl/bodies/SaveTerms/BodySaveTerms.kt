/*
 * Nests the session and five device strings under a private data field, and BodySaveTermsData then
 * nests the device strings one level further.
 */
package com.sysania.domain.api.shotl.bodies.SaveTerms

class BodySaveTerms(session: String, device_os_version: String, device_model: String, device_manufacturer: String, device_id: String, device_name: String) {
    private val data: BodySaveTermsData = BodySaveTermsData(session, device_os_version, device_model, device_manufacturer, device_id, device_name)
}
