/*
 * One feature linking a type to its area properties and geometry.
 */
package com.sysania.domain.api.shotl.responses.areageo

class ResponseGeoFeature {

	var type: String? = null
	var properties: ResponseAreaProperties? = null
	var geometry: ResponseGeoGeometry? = null

}
