package com.sysania.utils

object StringManagement {
    /**
     * Removes every dot, not only the first: "1.234.5" becomes "12345".
     */
    fun removePoints(s: String): String = s.replace(".", "")

    /** Cuts s to x characters followed by "...", when it is longer than x. */
    fun cutTextIfItPassOfXCharacters(s: String, x: Int): String =
        if (s.length > x) s.substring(0, x) + "..." else s
}
