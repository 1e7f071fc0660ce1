/*
 * Holds the regular and wheelchair passenger counts; a null means the value was never set.
 */
package com.sysania.domain.api.shotl.responses

class GeneralResponsePassengers {
     var regular: Int? = null
        private set
     var wheelchair: Int? = null
        private set
}
