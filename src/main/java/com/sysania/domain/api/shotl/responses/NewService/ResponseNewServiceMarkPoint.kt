/*
 * Describes a marked point by station, coordinates and address; any of the three may be null.
 */
package com.sysania.domain.api.shotl.responses.NewService

import com.sysania.domain.api.shotl.responses.Location.GeneralResponseCoordinatesType

class ResponseNewServiceMarkPoint {
	var station: String? = null
		private set
	var geo: GeneralResponseCoordinatesType? = null
		private set
	var addr: String? = null
		private set
}
