/*
 * A bookable day's time range, by id and day, both optional.
 */
package com.sysania.domain.api.shotl.bodies.SaveBooking

class BodySaveBookingTimeRanges(private val id: String?, private val day: String?)
