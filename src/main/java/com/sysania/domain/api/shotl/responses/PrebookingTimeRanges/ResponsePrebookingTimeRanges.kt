/*
 * Reply listing time ranges for prebooking; isSuccess holds when error is null, even if
 * time_ranges is also null.
 */
package com.sysania.domain.api.shotl.responses.PrebookingTimeRanges

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponsePrebookingTimeRanges {
	var time_ranges: List<ResponsePrebookingTimeRangesTimes>? = null
		private set
	var error: ShotlNewAPIError? = null
		private set
	val isSuccess: Boolean
		get() = error == null
}
