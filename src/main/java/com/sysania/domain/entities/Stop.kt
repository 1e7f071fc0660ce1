package com.sysania.domain.entities

import com.sysania.utils.DateConverter
import java.io.Serializable

/**
 * One stop of a vehicle route. stopHour is a Unix time in seconds; 0 means no hour is known.
 */
class Stop : Serializable {
    var action: ACTION? = null
    var addr: String? = null
    var passengers_pickups: Int = 0
    var passengers_dropoffs: Int = 0
    /**
     * The value is in seconds, so multiply by 1000 before passing it to any millisecond API.
     */
    var stopHour: Long = 0

    /**
     * stopHour as "HH:mm" in the device time zone.
     */
    val stopHourParsed: String
        get() = DateConverter.getHourByTimestamp(stopHour)

    /**
     * Stop is Serializable, so renaming a constant breaks reading stops that were serialised
     * earlier.
     */
    enum class ACTION {
        PICKUP_HERE,
        DROPOFF_HERE,
        BREAK,
        SHIFT_CHANGE,
        OTHER
    }
}
