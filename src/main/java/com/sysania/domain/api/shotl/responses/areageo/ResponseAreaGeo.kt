/*
 * Holds a type and a feature list that starts empty rather than null.
 */
package com.sysania.domain.api.shotl.responses.areageo

class ResponseAreaGeo {

	var type: String? = null
	val features: MutableList<ResponseGeoFeature>? = ArrayList()

}
