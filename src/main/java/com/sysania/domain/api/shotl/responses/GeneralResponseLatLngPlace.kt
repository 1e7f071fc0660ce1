/*
 * Holds a place's coordinates and name from a response; both start null and have private setters,
 * so only reflection fills them.
 */
package com.sysania.domain.api.shotl.responses

import com.sysania.domain.api.shotl.responses.Location.GeneralResponseCoordinates

class GeneralResponseLatLngPlace {
     var location: GeneralResponseCoordinates? = null
        private set

    var name: String? = null
        private set
}
