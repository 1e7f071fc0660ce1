package com.sysania.domain.api.shotl.responses.PrebookingCancel

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

/**
 * Not read: any 2xx answer counts as a cancelled booking.
 */
class ResponsePrebookingCancel {
    /**
     * This stays null unless the body carries an error key.
     */
    val error: ShotlNewAPIError? = null
}
