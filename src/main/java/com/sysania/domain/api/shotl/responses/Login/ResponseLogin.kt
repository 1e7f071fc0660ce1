/*
 * Login reply holding data or an error; isSuccess checks only that data is non-null.
 */
package com.sysania.domain.api.shotl.responses.Login

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseLogin {
    var data: ResponseLoginData? = null
        private set

    var error: ShotlNewAPIError? = null
        private set

    val isSuccess: Boolean
        get() = data != null
}
