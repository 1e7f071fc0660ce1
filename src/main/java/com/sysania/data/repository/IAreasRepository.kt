/*
 * Declares area and place lookups. Each takes a session string and reports its result only through
 * the callback argument, returning nothing.
 */
package com.sysania.data.repository

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.ShotlLocation

interface IAreasRepository {

    /**
     * clientPoint and currentLocation are nullable, so callers may pass no position.
     */
    fun searchPlaces(session: String, text: String, clientPoint: ShotlLocation?, callback: ShotlCallbacks.SearchPlaces)
    fun getGeoAreas(session: String, currentLocation: ShotlLocation?, callback: ShotlCallbacks.AreaV2.Geo)
    fun getConfigArea(session: String, areaId: String, callback: ShotlCallbacks.AreaV2.Config)
    fun getBasesArea(session: String, area: Area, callback: ShotlCallbacks.AreaV2.Bases)
    fun getContactInfoAreas(session: String, currentLocation: ShotlLocation?, callback: ShotlCallbacks.ContactInfo)

}
