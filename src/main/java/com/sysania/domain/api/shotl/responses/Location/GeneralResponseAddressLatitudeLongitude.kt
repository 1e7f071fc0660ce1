/*
 * An address with flat nullable latitude and longitude values instead of nesting.
 */
package com.sysania.domain.api.shotl.responses.Location

class GeneralResponseAddressLatitudeLongitude {
    var address: String? = null
        private set

    val latitude: Double? = null

    val longitude: Double? = null
}
