/*
 * Pairs optional data with status and error; isSuccess checks only status, so data may still be
 * null.
 */
package com.sysania.domain.api.shotl.responses.CheckService

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseCheckService {
    var data: ResponseCheckServiceData? = null
        private set

    var error: ShotlNewAPIError? = null
        private set

    var status: String? = null
        private set

    val isSuccess: Boolean
        get() = status != null
}
