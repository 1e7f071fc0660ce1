package com.sysania.domain.api.shotl.responses.Location

/**
 * Latitude and longitude are nullable here, unlike in GeneralResponseCoordinates.
 */
class GeneralResponseAddressLatitudeLongitude {
    var address: String? = null
        private set

    var latitude: Double? = null
        private set

    var longitude: Double? = null
        private set
}
