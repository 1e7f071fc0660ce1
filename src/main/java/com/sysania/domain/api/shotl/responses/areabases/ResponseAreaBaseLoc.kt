/*
 * A typed point whose longitude and latitude are both nullable Doubles.
 */
package com.sysania.domain.api.shotl.responses.areabases

class ResponseAreaBaseLoc {

	var type: String? = null
	var longitude: Double? = null
	var latitude: Double? = null

}
