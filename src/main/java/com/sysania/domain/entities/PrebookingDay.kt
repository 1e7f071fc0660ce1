/*
 * Holds one day's display text, its hour strings, and the marked, prebooked and allowed flags.
 */
package com.sysania.domain.entities

data class PrebookingDay(
    var dayOfMonth: String,
    var longDay: String,
    var dayOfWeek: String,
    var monthAndYear: String,
    var hours: List<String>,
    var isMarked: Boolean,
    var isPrebooked: Boolean,
    var isAllowed: Boolean,
)
