/*
 * Wraps optional data and an error; success means data is non-null, and error is not checked.
 */
package com.sysania.domain.api.shotl.responses.ResetPassword

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseResetPassword {

	var data: ResponseResetPasswordData? = null
	var error: ShotlNewAPIError? = null

	fun isSuccess(): Boolean = data != null

}
