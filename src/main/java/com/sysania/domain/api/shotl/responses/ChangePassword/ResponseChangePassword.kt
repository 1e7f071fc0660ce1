/*
 * Result of a password change: success is judged by status being non-null, not by error.
 */
package com.sysania.domain.api.shotl.responses.ChangePassword

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseChangePassword {
    var error: ShotlNewAPIError? = null
        private set

    var session: String? = null
        private set

    var status: String? = null
        private set

    val isSuccess: Boolean
        get() = status != null
}
