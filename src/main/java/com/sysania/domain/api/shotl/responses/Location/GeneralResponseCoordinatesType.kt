package com.sysania.domain.api.shotl.responses.Location

/**
 * The coordinates array may be null; a null element is not expected and throws when read.
 */
class GeneralResponseCoordinatesType {
    val coordinates: Array<Double>? = null

    var type: String? = null
        private set
}
