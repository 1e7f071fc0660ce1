/*
 * Stand-in for the Stripe Android SDK's CardMultilineWidget (billing; see com.stripe.android.Stripe):
 * a real vertical LinearLayout with card number, expiry (MM/YY) and CVC EditTexts. card and
 * paymentMethodCard are null, and the bad fields get an error, while the input is incomplete or
 * invalid. The fields take the ids et_card_number, et_expiry and et_cvc if the app's resources
 * declare them (the real widget brings these ids with it), else generated ones.
 */
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethodCreateParams

class CardMultilineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val numberField = field("et_card_number", "Card number", InputType.TYPE_CLASS_NUMBER)
    private val expiryField = field("et_expiry", "MM/YY", InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE)
    private val cvcField = field("et_cvc", "CVC", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)

    init {
        orientation = VERTICAL
    }

    /** The card typed in, or null (marking the bad fields) if it is incomplete or invalid. */
    val card: Card?
        get() {
            val (month, year) = expiry()
            val card = Card(numberField.text.toString(), month, year, cvcField.text.toString())
            numberField.error = if (card.validateNumber()) null else "Invalid card number"
            expiryField.error = if (card.validateExpiryDate()) null else "Invalid expiry date"
            cvcField.error = if (card.validateCVC()) null else "Invalid CVC"
            return if (card.validateCard()) card else null
        }

    val paymentMethodCard: PaymentMethodCreateParams.Card?
        get() = card?.let { PaymentMethodCreateParams.Card(it.number, it.expMonth!!, it.expYear!!, it.cvc!!) }

    val paymentMethodCreateParams: PaymentMethodCreateParams?
        get() = paymentMethodCard?.let { PaymentMethodCreateParams.create(it) }

    fun setCardNumber(cardNumber: String?) = numberField.setText(cardNumber)

    fun setExpiryDate(month: Int, year: Int) = expiryField.setText(String.format("%02d/%02d", month, year % 100))

    fun setCvcCode(cvcCode: String?) = cvcField.setText(cvcCode)

    /** "MM/YY", "MM/YYYY" or "MMYY" as (month, four-digit year); nulls if unreadable. */
    private fun expiry(): Pair<Int?, Int?> {
        val digits = expiryField.text.toString().filter { it.isDigit() }
        if (digits.length != 4 && digits.length != 6) return Pair(null, null)
        val year = digits.substring(2).toInt()
        return Pair(digits.substring(0, 2).toInt(), if (digits.length == 4) 2000 + year else year)
    }

    private fun field(idName: String, hint: String, inputType: Int): EditText {
        val editText = EditText(context)
        val id = resources.getIdentifier(idName, "id", context.packageName)
        editText.id = if (id != 0) id else View.generateViewId()
        editText.hint = hint
        editText.inputType = inputType
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        return editText
    }
}
