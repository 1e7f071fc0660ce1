package com.sysania.domain.entities

/**
 * A bookable time range of one day.
 */
class TimeRange(var id: String? = null, var day: String? = null)
