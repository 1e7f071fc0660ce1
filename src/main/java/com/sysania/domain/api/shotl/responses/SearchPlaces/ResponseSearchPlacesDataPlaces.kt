package com.sysania.domain.api.shotl.responses.SearchPlaces

import com.sysania.domain.api.shotl.responses.Location.GeneralResponseCoordinatesType

/**
 * A search hit; type "stop" marks a stop. geo.coordinates holds [latitude, longitude].
 */
class ResponseSearchPlacesDataPlaces {
    val id: String? = null
    val type: String? = null
    val name: String? = null
    val addr: String? = null
    /**
     * These positions are [latitude, longitude], the opposite order to the area GeoJSON read in
     * AreaMapper.
     */
    val geo: GeneralResponseCoordinatesType? = null
}
