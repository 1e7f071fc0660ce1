/*
 * Holds a single nullable area code and no other settings.
 */
package com.sysania.domain.api.shotl.responses.areaconfig

class ResponseAreaTypeform {

	var area_code: String? = null

}
