/*
 * An address paired with a nested coordinates object, both nullable.
 */
package com.sysania.domain.api.shotl.responses.Location

class GeneralResponseAddressCoordinates {
    var address: String? = null
        private set

    val coordinates: GeneralResponseCoordinates? = null
}
