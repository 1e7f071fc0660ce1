package com.sysania.domain.api.shotl.responses.ConfirmService

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseConfirmService {
    /**
     * A status other than "OK" still counts as isSuccess.
     */
    val status: String? = null

    val error: ShotlNewAPIError? = null

    /**
     * Success means only that status is non-null.
     */
    val isSuccess: Boolean
        get() = status != null
}
