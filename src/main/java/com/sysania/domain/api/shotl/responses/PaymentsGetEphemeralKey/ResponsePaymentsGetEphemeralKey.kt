/*
 * Holds the ephemeral key as an untyped Gson JsonObject, left unparsed, or an error.
 */
package com.sysania.domain.api.shotl.responses.PaymentsGetEphemeralKey

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.google.gson.JsonObject

class ResponsePaymentsGetEphemeralKey {
	var key: JsonObject? = null
		private set
	var error: ShotlNewAPIError? = null
		private set
}
