/*
 * Holds a nullable place list; toString prints it, so an unset list shows as places=null.
 */
package com.sysania.domain.api.shotl.responses.SearchPlaces

class ResponseSearchPlacesData {

	var places: List<ResponseSearchPlacesDataPlaces>? = null

	override fun toString(): String =  "ResponseSearchPlacesData{" +
			"places=" + places +
			"}";

}
