/*
 * Status-or-error reply where success depends only on status being non-null, ignoring error.
 */
package com.sysania.domain.api.shotl.responses.CheckResetPassword

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseCheckResetPassword {
    var error: ShotlNewAPIError? = null
        private set

    var status: String? = null
        private set

    val isSuccess: Boolean
        get() = status != null
}
