/*
 * A new-ride answer: status and error, each null when absent.
 */
package com.sysania.domain.api.shotl.responses.NewService

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseNewService {
    val status: String? = null

    val error: ShotlNewAPIError? = null
}
