/*
 * Holds two nullable payment switches, active and enable_in_vehicle, both null until set.
 */
package com.sysania.domain.api.shotl.responses

class GeneralResponsePaymentsConfiguration {
     var active: Boolean? = null
        private set
     var enable_in_vehicle: Boolean? = null
        private set
}
