/*
 * The user's bookings answer: the list or an error, each possibly null.
 */
package com.sysania.domain.api.shotl.responses.PrebookingMyBookings

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponsePrebookingMyBookings {
    val bookings: List<ResponsePrebookingMyBookingsBooking>? = null

    val error: ShotlNewAPIError? = null
}
