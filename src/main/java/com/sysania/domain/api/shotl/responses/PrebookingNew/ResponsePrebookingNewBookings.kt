package com.sysania.domain.api.shotl.responses.PrebookingNew

import com.sysania.domain.api.shotl.responses.GeneralResponsePrice
import com.sysania.domain.api.shotl.responses.PrebookingTimeRanges.ResponsePrebookingTimeRangesTimes

/**
 * One booking the server offers for a requested time; times are Unix seconds.
 */
class ResponsePrebookingNewBookings {
    val id: String = ""
    val time_range_requested: ResponsePrebookingTimeRangesTimes? = null
    /**
     * This is in Unix seconds, and null when the server offers no time.
     */
    val time_offered: Long? = null
    val predicted_dropoff_time: Long? = null
    /**
     * A missing key reads as false, which means not bookable.
     */
    val available: Boolean = false
    val price: GeneralResponsePrice? = null
}
