/*
 * Holds a status and an error; isSuccess checks status alone and ignores error.
 */
package com.sysania.domain.api.shotl.responses.RegisterSave

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseRegisterSave {

	var status: String? = null
	var error: ShotlNewAPIError? = null

	fun isSuccess(): Boolean = status != null

}
