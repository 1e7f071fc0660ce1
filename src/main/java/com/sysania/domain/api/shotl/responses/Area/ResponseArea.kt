/*
 * Holds an area response's payload or error; success means data arrived, whatever error holds.
 */
package com.sysania.domain.api.shotl.responses.Area

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseArea {
    var data: ResponseAreaData? = null
        private set

    var error: ShotlNewAPIError? = null
        private set

    val isSuccess: Boolean
        get() = data != null
}
