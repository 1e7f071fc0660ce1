/*
 * Receives the result of changing a ride's payment method: a PaymentsRideProperties status, or a
 * nullable error message.
 */
package com.sysania.usecases.payments

import com.sysania.domain.entities.PaymentsRideProperties

interface PopupChangePaymentMethodCallback {
    fun updatePopupChangePaymentMethodSuccess(status: PaymentsRideProperties.STATUS)
    fun updatePopupChangePaymentMethodError(msg: String?)
}
