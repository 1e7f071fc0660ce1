/*
 * Area payment switches plus an optional price; defaults leave payments off and price unset.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class PaymentsAreaConfig(var paymentsEnabled:Boolean = false, var payLaterOnBusAllowed:Boolean = false,
                              var price: Price?=null): Serializable
