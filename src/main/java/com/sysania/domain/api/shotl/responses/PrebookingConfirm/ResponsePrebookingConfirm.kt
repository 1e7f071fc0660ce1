package com.sysania.domain.api.shotl.responses.PrebookingConfirm

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponsePrebookingConfirm {
    /**
     * A body with no error key, even an empty one, counts as success.
     */
    val error: ShotlNewAPIError? = null

    /**
     * As for the other prebooking answers, success is the absence of error.
     */
    val isSuccess: Boolean
        get() = error == null
}
