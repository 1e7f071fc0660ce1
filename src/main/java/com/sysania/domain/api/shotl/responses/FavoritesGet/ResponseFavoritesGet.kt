/*
 * Describes one saved favorite as text fields plus a latitude and longitude pair, each nullable
 * with a private setter.
 */
package com.sysania.domain.api.shotl.responses.FavoritesGet

import com.sysania.domain.api.shotl.responses.Location.GeneralResponseCoordinates

class ResponseFavoritesGet {
    var address: String? = null
        private set

    var id: String? = null
        private set

    var location: GeneralResponseCoordinates? = null
        private set

    var name: String? = null
        private set
}
