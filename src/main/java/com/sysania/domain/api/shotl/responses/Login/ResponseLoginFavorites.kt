/*
 * Same fields as the standalone favorite reply: address, id, name and a coordinate pair, nullable
 * and privately set.
 */
package com.sysania.domain.api.shotl.responses.Login

import com.sysania.domain.api.shotl.responses.Location.GeneralResponseCoordinates

class ResponseLoginFavorites {
    var address: String? = null
        private set

    var id: String? = null
        private set

    var location: GeneralResponseCoordinates? = null
        private set

    var name: String? = null
        private set
}
