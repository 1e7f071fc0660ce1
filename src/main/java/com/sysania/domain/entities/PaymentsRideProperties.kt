/*
 * Ride payment state; defaults mean payment is not applicable and there is no price.
 */
package com.sysania.domain.entities

import java.io.Serializable

class PaymentsRideProperties(var paymentStatus:STATUS = STATUS.NOT_APPLICABLE,
                                  var payLaterActivated:Boolean = false,var totalPrice: Price?=null): Serializable {

    /**
     * Enums serialize by name, so renaming constants breaks saved objects.
     */
    enum class STATUS {
        PAID, UNPAID, PENDING, LATER, DELETED, NOT_APPLICABLE
    }
}
