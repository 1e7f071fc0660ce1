package com.sysania.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PriceFormatter {
    private const val TAG = "PriceFormatter"

    /**
     * Formats the amount in the device locale with the given ISO 4217 currency. An unknown
     * currency code is shown after the plain number; a null amount counts as zero.
     */
    fun getPriceByLocale(amount: Float?, currency: String?): String {
        val value = (amount ?: 0f).toDouble()
        return try {
            val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
            format.currency = Currency.getInstance(currency)
            format.format(value)
        } catch (e: Exception) {
            Log.e(TAG, "Unknown currency: $currency")
            String.format(Locale.getDefault(), "%.2f %s", value, currency ?: "").trim()
        }
    }
}
