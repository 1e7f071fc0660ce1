package com.sysania.domain.api.shotl.responses.History

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseHistory {
    val data: ResponseHistoryData? = null

    val error: ShotlNewAPIError? = null

    /**
     * Success only needs data to be non-null; its services may still be null or empty.
     */
    val isSuccess: Boolean
        get() = data != null
}

class ResponseHistoryData {
    /**
     * This is null when the answer has no services key, and isSuccess does not catch that case.
     */
    val services: List<ResponseHistoryService>? = null
}
