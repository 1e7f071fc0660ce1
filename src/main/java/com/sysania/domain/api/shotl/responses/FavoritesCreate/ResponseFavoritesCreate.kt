/*
 * Reply to creating a favorite; success means no error, even if id is null.
 */
package com.sysania.domain.api.shotl.responses.FavoritesCreate

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseFavoritesCreate {
    var error: ShotlNewAPIError? = null
        private set

    var id: String? = null
        private set

    val success: Boolean
        get() = error == null
}
