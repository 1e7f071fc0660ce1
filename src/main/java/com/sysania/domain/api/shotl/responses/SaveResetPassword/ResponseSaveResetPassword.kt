/*
 * Holds a status and an error; isSuccess is true whenever status is non-null.
 */
package com.sysania.domain.api.shotl.responses.SaveResetPassword

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseSaveResetPassword {

	var status: String? = null
	var error: ShotlNewAPIError? = null

	fun isSuccess(): Boolean = status != null

}
