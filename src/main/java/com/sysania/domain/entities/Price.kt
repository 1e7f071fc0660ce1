/*
 * A serializable amount and currency pair. Both default to null, so Price() stands for an unset
 * price.
 */
package com.sysania.domain.entities

import java.io.Serializable

data class Price(
    var amount: Float? = null,
    var currency: String? = null
) : Serializable
