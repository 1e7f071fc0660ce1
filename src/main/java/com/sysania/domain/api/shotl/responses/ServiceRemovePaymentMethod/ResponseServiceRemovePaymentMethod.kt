/*
 * Carries only an error, so success is simply the absence of an error.
 */
package com.sysania.domain.api.shotl.responses.ServiceRemovePaymentMethod

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseServiceRemovePaymentMethod {

	var error: ShotlNewAPIError? = null

	fun isSuccess(): Boolean = error == null

}
