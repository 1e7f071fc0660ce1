/*
 * A latitude and longitude pair, each defaulting to 0.0, never null.
 */
package com.sysania.domain.api.shotl.responses.Location

class GeneralResponseCoordinates {
    var latitude = 0.0
        private set

    var longitude = 0.0
        private set
}
