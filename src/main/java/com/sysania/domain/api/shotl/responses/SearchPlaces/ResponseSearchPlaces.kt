/*
 * Wraps search data and an error; success needs only non-null data, even when it has no places.
 */
package com.sysania.domain.api.shotl.responses.SearchPlaces

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseSearchPlaces {

	var data: ResponseSearchPlacesData? = null
	var error: ShotlNewAPIError? = null

	fun isSuccess(): Boolean = data != null

}
