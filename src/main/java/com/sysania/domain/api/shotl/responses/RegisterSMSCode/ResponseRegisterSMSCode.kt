/*
 * Holds a status and an error; success depends only on status being non-null.
 */
package com.sysania.domain.api.shotl.responses.RegisterSMSCode

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseRegisterSMSCode {

	var status: String? = null
	var error: ShotlNewAPIError? = null

	fun isSuccess(): Boolean = status != null

}
