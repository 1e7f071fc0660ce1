package com.sysania.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class PriceFormatterTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun amountAndCurrencyFollowTheDeviceLocale() {
        Locale.setDefault(Locale.GERMANY)
        assertEquals("12,50\u00a0€", PriceFormatter.getPriceByLocale(12.5f, "EUR"))
        Locale.setDefault(Locale.US)
        assertEquals("€12.50", PriceFormatter.getPriceByLocale(12.5f, "EUR"))
    }
}
