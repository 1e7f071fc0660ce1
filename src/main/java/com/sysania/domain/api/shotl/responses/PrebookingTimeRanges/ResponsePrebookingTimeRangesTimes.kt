/*
 * One time range, given only by its nullable start as a Long.
 */
package com.sysania.domain.api.shotl.responses.PrebookingTimeRanges

class ResponsePrebookingTimeRangesTimes {
	var start: Long? = null
		private set
}
