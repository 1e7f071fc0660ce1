/*
 * Geometry as a type plus a mutable list of Double arrays.
 */
package com.sysania.domain.api.shotl.responses.areageo

class ResponseGeoGeometry {

	var type: String? = null
	var coordinates: MutableList<Array<Double>>? = null

}
