/*
 * Groups a paid flag, a driver message and a price, and each stays null until reflection fills it.
 */
package com.sysania.domain.api.shotl.responses

class GeneralResponsePaymentPaid {
     var paid: Boolean? = null
        private set
     var driver_message: String? = null
        private set
     var price: GeneralResponsePrice? = null
        private set
}
