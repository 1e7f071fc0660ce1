/*
 * Carries only an optional error; success is true exactly when error is null.
 */
package com.sysania.domain.api.shotl.responses.FavoritesDelete

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseFavoritesDelete {
    var error: ShotlNewAPIError? = null
        private set

    val success: Boolean
        get() = error == null
}
