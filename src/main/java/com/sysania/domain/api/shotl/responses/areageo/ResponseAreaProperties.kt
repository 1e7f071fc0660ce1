/*
 * An area's id, name, stop-display flag and a center array of Doubles.
 */
package com.sysania.domain.api.shotl.responses.areageo

class ResponseAreaProperties {

	var id: String? = null
	var name: String? = null
	var show_stops: Boolean? = null
	var center: Array<Double>? = null

}
