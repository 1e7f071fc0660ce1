/*
 * Pairs a currency string with a Float amount, both null until set.
 */
package com.sysania.domain.api.shotl.responses

class GeneralResponsePrice {
     var currency: String? = null
        private set
     var amount: Float? = null
        private set

}
