/*
 * Stand-in for the Stripe Android SDK (billing; see com.stripe.android.Stripe): a card as typed,
 * with the brand (named as Stripe names it), last four digits and expiry the app sends to its
 * server. Checks are the usual ones: Luhn, length, a month not yet past, 3-digit CVC (3 or 4 for
 * American Express).
 */
package com.stripe.android.model

import java.util.Calendar

class Card(number: String, val expMonth: Int?, val expYear: Int?, cvc: String?) {

    val number: String = number.filter { it.isDigit() }
    val cvc: String? = cvc?.trim()
    val brand: String = brandOf(this.number)
    val last4: String = this.number.takeLast(4)

    fun validateNumber(): Boolean = number.length in 14..19 && luhn(number)

    fun validateExpiryDate(): Boolean {
        val month = expMonth ?: return false
        val year = expYear ?: return false
        if (month !in 1..12) return false
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1)
    }

    fun validateCVC(): Boolean {
        val code = cvc ?: return false
        val lengths = if (brand == AMERICAN_EXPRESS) 3..4 else 3..3
        return code.all { it.isDigit() } && code.length in lengths
    }

    fun validateCard(): Boolean = validateNumber() && validateExpiryDate() && validateCVC()

    companion object {
        const val AMERICAN_EXPRESS = "American Express"
        const val DISCOVER = "Discover"
        const val JCB = "JCB"
        const val DINERS_CLUB = "Diners Club"
        const val VISA = "Visa"
        const val MASTERCARD = "MasterCard"
        const val UNIONPAY = "UnionPay"
        const val UNKNOWN = "Unknown"

        private fun brandOf(number: String): String {
            val two = number.take(2).toIntOrNull() ?: -1
            val four = number.take(4).toIntOrNull() ?: -1
            return when {
                number.startsWith("4") -> VISA
                two in 51..55 || four in 2221..2720 -> MASTERCARD
                two == 34 || two == 37 -> AMERICAN_EXPRESS
                number.startsWith("6011") || two == 65 || number.take(3).toIntOrNull() in 644..649 -> DISCOVER
                two == 35 -> JCB
                two == 36 || two == 38 || number.take(3).toIntOrNull() in 300..305 -> DINERS_CLUB
                two == 62 -> UNIONPAY
                else -> UNKNOWN
            }
        }

        private fun luhn(number: String): Boolean =
            number.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (if (d * 2 > 9) d * 2 - 9 else d * 2) else d
            }.sum() % 10 == 0
    }
}
