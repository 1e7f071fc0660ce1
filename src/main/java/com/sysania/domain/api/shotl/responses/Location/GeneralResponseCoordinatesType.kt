package com.sysania.domain.api.shotl.responses.Location

/**
 * The coordinates array and its elements are all nullable.
 */
class GeneralResponseCoordinatesType {
    var coordinates: Array<Double?>? = null
        private set

    var type: String? = null
        private set
}
