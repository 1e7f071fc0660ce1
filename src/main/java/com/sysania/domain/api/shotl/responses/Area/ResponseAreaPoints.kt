/*
 * Wraps a nullable coordinate array whose elements may themselves be null.
 */
package com.sysania.domain.api.shotl.responses.Area

class ResponseAreaPoints {
    var coordinates: Array<Double?>? = null
        private set
}
