/*
 * Declares the area requests (bases, configuration, contact info, geographic areas and place
 * search), each delivering its result through a ShotlCallbacks object; the location parameters are
 * nullable, so implementations must accept a missing position.
 */
package com.sysania.data.datasource.cloud

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.ShotlLocation

interface ICloudAreasDataSource {

    fun getBasesAreaFromApi(session: String, area: Area, callback: ShotlCallbacks.AreaV2.Bases)

    fun getConfigAreaFromApi(session: String, areaId: String, callback: ShotlCallbacks.AreaV2.Config)

    fun getContactInfoAreasFromApi(session: String, currentLocation: ShotlLocation?, callback: ShotlCallbacks.ContactInfo)

    fun getGeoAreasFromApi(session: String, currentLocation: ShotlLocation?, callback: ShotlCallbacks.AreaV2.Geo)

    fun searchPlacesFromApi(session: String, text: String, clientPoint: ShotlLocation?, callback: ShotlCallbacks.SearchPlaces)

}
