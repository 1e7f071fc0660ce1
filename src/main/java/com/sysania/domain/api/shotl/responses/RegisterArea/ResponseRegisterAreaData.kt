/*
 * Area registration payload: min_age, views list and token, each nullable.
 */
package com.sysania.domain.api.shotl.responses.RegisterArea

class ResponseRegisterAreaData {
	var min_age: Int? = null
		private set
	var views: List<String>? = null
		private set
	var token: String? = null
		private set
}
