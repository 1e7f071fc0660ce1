/*
 * Receives the outcome of a payment-method change: a Service.PAYMENTS value on success, or an
 * error message.
 */
package com.sysania.usecases.payments

import com.sysania.domain.entities.Service

interface IPopupChangePaymentMethodCallback {
    fun updatePopupChangePaymentMethodFromOK(status: Service.PAYMENTS)
    fun updatePopupChangePaymentMethodFromError(msg: String)
}
