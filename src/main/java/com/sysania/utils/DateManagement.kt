/*
 * Date helpers built on Calendar and Date in the default time zone: zero-padding, checking against
 * the start of today, counting whole years or days between two points, and building day/month/year
 * strings. Some methods work in seconds and others in milliseconds.
 */
package com.sysania.utils

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DateManagement {

    fun addZeroIfItIsLessThanTen(number : Long) : String {
        // 7 becomes "07" and 123 stays "123"; a negative number also gets a leading zero.
        return if (number < 10) "0$number" else number.toString()
    }

    /**
     * True for any value not earlier than getTimeWithoutHours, so later values count too; both
     * numbers go into Date.time unchanged.
     */
    fun isToday(timestamp: Long): Boolean {

        val todayInTimestamp = getTimeWithoutHours()
        val today = Date()
        val toCheck = Date()

        today.time = todayInTimestamp
        toCheck.time = timestamp
        return !toCheck.before(today)
    }

    fun getNowInTimestamp(): Long {
        return System.currentTimeMillis() / 1000
    }

    /**
     * Month 5 day 10 of year Y to month 5 day 9 of year Y+20 gives 20, then 19 once the day check
     * applies.
     */
    fun getDiffYears(first: Date, last: Date): Int {
        val aCal = getCalendar(first)
        val bCal = getCalendar(last)

        //Aquí realizamos la primera validación haciendo la simple resta
        //entre año hasta de b menos año de a
        var diff = bCal.get(Calendar.YEAR) - aCal.get(Calendar.YEAR)
        //Aquí realizamos la segunda validación, si a el mes de b es menor
        //a el mes de a, restmos 1 puesto que aun no se celebra su cumpleaños
        if (aCal.get(Calendar.MONTH) > bCal.get(Calendar.MONTH) ||
                aCal.get(Calendar.MONTH) == bCal.get(Calendar.MONTH) && aCal.get(Calendar.DAY_OF_MONTH) > bCal.get(Calendar.DAY_OF_MONTH)) {
            diff--
        }

        return diff
    }

    fun daysBetween(startDate: Long, endDate: Long): Long {
        // Truncates toward zero, so 36 hours gives 1, and an end before the start gives a negative
        // count.
        return TimeUnit.MILLISECONDS.toDays(endDate - startDate)
    }

    fun daysBetween(startDate: Calendar, endDate: Calendar): Long {
        return TimeUnit.MILLISECONDS.toDays(endDate.timeInMillis - startDate.timeInMillis)
    }

    private fun getCalendar(date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal
    }

    /**
     * Start of the current day in the default time zone, returned in seconds.
     */
    fun getTimeWithoutHours() : Long {
        val today = Calendar.getInstance()
        today.set(Calendar.MILLISECOND, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.HOUR_OF_DAY, 0)

        return today.timeInMillis / 1000
    }

    /**
     * Day 3, month 0 gives "03/01/" followed by the year.
     */
    fun getDateReformatted(day : Int, month : Int, year : Int) : StringBuilder {
        return if (day < 10 && month + 1 < 10) {
            StringBuilder("0").append(day).append("/").append("0").append(month + 1).append("/").append(year)
        } else if (day < 10 && month + 1 >= 10) {
            StringBuilder("0").append(day).append("/").append(month + 1).append("/").append(year)
        }
        else if (day >= 10 && month + 1 < 10) {
            StringBuilder().append(day).append("/").append("0").append(month + 1).append("/").append(year)
        }
        else {
            StringBuilder().append(day).append("/").append(month + 1).append("/").append(year)
        }
    }
}
