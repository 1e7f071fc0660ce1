/*
 * Reply to the area registration step; unlike its siblings, success means data is non-null, not
 * status.
 */
package com.sysania.domain.api.shotl.responses.RegisterArea

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseRegisterArea {
	var status: String? = null
		private set
	var data: ResponseRegisterAreaData? = null
		private set
	var error: ShotlNewAPIError? = null
		private set

	fun isSuccess(): Boolean {
		return data != null
	}
}
