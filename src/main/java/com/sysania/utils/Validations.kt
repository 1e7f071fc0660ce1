package com.sysania.utils

import java.util.Date

object Validations {
    fun hasAnySpace(s: String): Boolean = s.any { it.isWhitespace() }

    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()

    /** True when s is longer than x characters. */
    fun hasMoreThanXcharacters(x: Int, s: String): Boolean = s.length > x

    fun hasExactlyXcharacters(x: Int, s: String): Boolean = s.length == x

    /**
     * An empty string gives false here, although all() alone would be true for it.
     */
    fun hasOnlyNumbers(s: String): Boolean = s.isNotEmpty() && s.all { it.isDigit() }

    fun hasNumbers(s: String): Boolean = s.any { it.isDigit() }

    fun isEqual(a: String, b: String): Boolean = a == b

    /**
     * birthdateTimestamp is in seconds. The birthday itself counts; a missing date fails, a
     * missing minimum age passes.
     */
    fun hasMiniumAge(birthdateTimestamp: Long?, minAge: Int?): Boolean {
        if (minAge == null) return true
        if (birthdateTimestamp == null) return false
        // Date takes milliseconds, hence the factor 1000 on the seconds timestamp; the age is
        // compared with the current date.
        return DateManagement.getDiffYears(Date(birthdateTimestamp * 1000), Date()) >= minAge
    }
}
