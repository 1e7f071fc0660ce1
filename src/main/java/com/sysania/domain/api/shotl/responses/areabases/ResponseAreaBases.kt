/*
 * Describes one base: identifiers, area, subarea, address, a location point and an active flag.
 */
package com.sysania.domain.api.shotl.responses.areabases

class ResponseAreaBases {

	var id: String? = null
	var area: String? = null
	var subarea: String? = null
	var address: String? = null
	var loc: ResponseAreaBaseLoc? = null
	var active: Boolean? = null

}
