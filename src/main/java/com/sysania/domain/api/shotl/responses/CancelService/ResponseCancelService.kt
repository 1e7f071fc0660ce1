package com.sysania.domain.api.shotl.responses.CancelService

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseCancelService {
    /**
     * Gson leaves status and error null when the answer lacks those keys.
     */
    val status: String? = null

    val error: ShotlNewAPIError? = null

    /**
     * Success means only that status is non-null; callers also check it is "OK".
     */
    val isSuccess: Boolean
        get() = status != null
}
