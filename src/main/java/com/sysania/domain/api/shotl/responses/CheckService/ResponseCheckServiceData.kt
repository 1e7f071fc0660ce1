/*
 * Holds a single nullable service string, readable outside, set only privately.
 */
package com.sysania.domain.api.shotl.responses.CheckService

class ResponseCheckServiceData {
    var service: String? = null
        private set
}
