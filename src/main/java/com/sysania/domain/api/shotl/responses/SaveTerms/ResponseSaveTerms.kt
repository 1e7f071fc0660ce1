/*
 * Pairs a status with an error; only a non-null status counts as success.
 */
package com.sysania.domain.api.shotl.responses.SaveTerms

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseSaveTerms {

	var status: String? = null
	var error: ShotlNewAPIError? = null

	fun isSuccess(): Boolean = status != null

}
