/*
 * Turns Unix timestamps in seconds into display strings and parses date strings back into seconds,
 * building a new SimpleDateFormat or DateFormat on each call. Several methods pick a layout by a
 * two-letter country code: year-first, month-first or day-first for dates, and a 12-hour or
 * 24-hour clock for times. Timestamps are multiplied by 1000 before becoming a Date, and parsed
 * Dates are divided by 1000. Failures return a fallback value, such as an empty string, the input
 * or 0, instead of throwing.
 */
package com.sysania.utils

import com.sysania.domain.entities.Info
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateConverter : Date() {

    /**
     * A null locale uses the default locale and a null timezone the default zone; any exception,
     * such as an invalid pattern, gives an empty string.
     */
    fun getDateByTimestampAndFormatAndTimezone(timestamp: Long, format: String, timezone: String?,locale: Locale? = null): String {
        return try {
            val dateFormat: SimpleDateFormat
            if (locale != null) {
                // Arabic is formatted with the ar-EH locale
                dateFormat =
                        if (locale.language == "ar") {
                            SimpleDateFormat(format, Locale.forLanguageTag("ar-EH"))
                        } else {
                            SimpleDateFormat(format, locale)
                        }
            } else {
                dateFormat = SimpleDateFormat(format)
            }
            if (timezone != null) {
                dateFormat.timeZone = TimeZone.getTimeZone(timezone)
            }
            dateFormat.format(Date(timestamp * 1000))
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * Takes a DateFormat style constant, so the layout comes from the locale; the default locale
     * is read from Info.Internationalization on each call, and any failure gives an empty string.
     */
    fun getDateByTimestampAndDateFormatAndLocaleAndTimezone(timestamp: Long, dateFormat: Int,locale: Locale = Info.Internationalization().locale(), timezone: String?): String {
        return try {
            val date = Date(timestamp * 1000)
            val simpleDateFormat:DateFormat
            simpleDateFormat =
                    if (locale.language=="ar"){
                        DateFormat.getDateInstance(dateFormat,Locale.forLanguageTag("ar-EH"))
                    }else{
                        DateFormat.getDateInstance(dateFormat,locale)
                    }

            if (timezone != null) {
                simpleDateFormat.timeZone = TimeZone.getTimeZone(timezone)
            }
            simpleDateFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A string that does not match the pattern returns 0, the same value as the epoch itself.
     */
    fun getTimestampByDateAndFormatAndTimezone(date: String, format: String, timezone: String?): Long {
        val dateFormat = SimpleDateFormat(format)

        if (timezone != null) {
            dateFormat.timeZone = TimeZone.getTimeZone(timezone)
        }

        var timeToReturn: Long = 0

        try {
            val date1 = dateFormat.parse(date)
            timeToReturn = date1.time / 1000
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return timeToReturn
    }

    /**
     * Only the output pattern uses the given locale, and the input is always parsed with the
     * default one; on a parse failure the original string is returned unchanged.
     */
    fun convertDate(date: String, from: String, to: String, locale: Locale? = null): String {
        if (locale != null) {
            val f = SimpleDateFormat(from)
            val t = SimpleDateFormat(to, locale)
            try {
                return t.format(f.parse(date))
            } catch (e: ParseException) {
                Log.getStackTraceString(e)
            }

            return date
        } else {
            val f = SimpleDateFormat(from)
            val t = SimpleDateFormat(to)
            try {
                return t.format(f.parse(date))
            } catch (e: ParseException) {
                Log.getStackTraceString(e)
            }

            return date
        }
    }

    fun getHourBySecondsOfDay(seconds: Long): String {
        // Drops leftover seconds and does not wrap at 24 hours: 3725 gives 1 hour and 62 - 60 = 2
        // minutes, so "01:02", while 90000 gives "25:00".
        return "${DateManagement.addZeroIfItIsLessThanTen(TimeUnit.SECONDS.toHours(seconds))}:${DateManagement.addZeroIfItIsLessThanTen((TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60))}"
    }

    fun getHourByTimestamp(timestamp: Long): String {
        return SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(timestamp * 1000))
    }

    fun getDateByCountryFromTimestamp(timestamp: Long, country: String): String {
        // Formats in the default time zone: the listed codes get year/month/day, "US" gets
        // month/day/year, and any other code, including unknown ones, gets day/month/year.
        return when (country) {
            "CH", "IR", "JP", "KP", "KR" -> SimpleDateFormat("yyyy/MM/dd").format(Date(timestamp * 1000))

            "US" -> SimpleDateFormat("MM/dd/yyyy").format(Date(timestamp * 1000))

            else -> SimpleDateFormat("dd/MM/yyyy").format(Date(timestamp * 1000))
        }
    }

    fun getDateByCountryFromDayMonthYear(day: Int, month: Int, year: Int, country: String): String {
        return when (country) {
            "CH", "IR", "JP", "KP", "KR" -> {
                // Calendar months are zero-based, so month 0 is January; only year, month and day
                // are set, so the time of day is the current one, which the pattern does not show.
                SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().apply {
                    set(year, month, day)
                }.time)
            }

            "US" -> SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().apply {
                set(year, month, day)
            }.time)

            else -> SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().apply {
                set(year, month, day)
            }.time)
        }
    }

    /**
     * Only for the listed codes is an "HH:mm" string rewritten to a 12-hour clock with an AM/PM
     * marker; other codes and unparsable input come back unchanged.
     */
    fun getHourByCountryFromFormatHHmm(time: String, country: String): String {
        return when (country) {
            "AU", "CA", "GB", "NZ", "PH", "US" -> convertDate(time, "HH:mm", "hh:mm a")

            else -> time
        }
    }

    fun getHourByCountryFromTimestamp(timestamp: Long, country: String): String {
        return when (country) {
            "AU", "CA", "GB", "NZ", "PH", "US" -> SimpleDateFormat("hh:mm a").format(Date(timestamp * 1000))

            else -> SimpleDateFormat("HH:mm").format(Date(timestamp * 1000))
        }
    }

    fun getDaybyFormatAndDaysAgo(format: String, daysAgo: Int): String {
        // Subtracts daysAgo times Constants.ONE_DAY from the current time in seconds, then formats
        // in the default locale and time zone.
        return getDateByTimestampAndFormatAndTimezone((System.currentTimeMillis() / 1000) - (daysAgo * Constants.ONE_DAY), format, null)
    }

    /**
     * Uses the same three layouts as getDateByCountryFromTimestamp but parses in UTC, so the
     * result is UTC midnight of that date; a string that does not match the chosen layout gives 0.
     */
    fun getTimestampByDateAndCountry(date: String, country: String): Long {
        return when (country) {
            "CH", "IR", "JP", "KP", "KR" -> {
                val dateFormat = SimpleDateFormat("yyyy/MM/dd")
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                var timeToReturn: Long = 0
                try {
                    val date1 = dateFormat.parse(date)
                    timeToReturn = date1.time / 1000
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                timeToReturn
            }

            "US" -> {
                val dateFormat = SimpleDateFormat("MM/dd/yyyy")
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                var timeToReturn: Long = 0
                try {
                    val date1 = dateFormat.parse(date)
                    timeToReturn = date1.time / 1000
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                timeToReturn
            }

            else -> {
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                var timeToReturn: Long = 0
                try {
                    val date1 = dateFormat.parse(date)
                    timeToReturn = date1.time / 1000
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                timeToReturn
            }
        }
    }
}
