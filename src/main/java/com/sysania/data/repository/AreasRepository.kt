/*
 * Implements the area repository by passing each request to a cloud data source: one call per
 * method, with arguments in the same order. Nothing is returned; outcomes reach the caller only
 * through the callback argument. A session string accompanies every request, and nullable
 * locations pass through unchanged.
 */
package com.sysania.data.repository

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.datasource.cloud.CloudAreasDataSource
import com.sysania.data.datasource.cloud.ICloudAreasDataSource
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.ShotlLocation

class AreasRepository: IAreasRepository {

    /**
     * Each AreasRepository builds its own data source here. Since DependencyProviderData caches
     * one repository, callers using that provider share a single source.
     */
    private val iCloudAreasDataSource: ICloudAreasDataSource = CloudAreasDataSource()

    override fun searchPlaces(
        session: String,
        text: String,
        clientPoint: ShotlLocation?,
        callback: ShotlCallbacks.SearchPlaces
    ) {
        iCloudAreasDataSource.searchPlacesFromApi(session, text, clientPoint, callback)
    }

    override fun getGeoAreas(
        session: String,
        currentLocation: ShotlLocation?,
        callback: ShotlCallbacks.AreaV2.Geo
    ) {
        iCloudAreasDataSource.getGeoAreasFromApi(session, currentLocation, callback)
    }

    override fun getConfigArea(
        session: String,
        areaId: String,
        callback: ShotlCallbacks.AreaV2.Config
    ) {
        iCloudAreasDataSource.getConfigAreaFromApi(session, areaId, callback)
    }

    override fun getBasesArea(session: String, area: Area, callback: ShotlCallbacks.AreaV2.Bases) {
        iCloudAreasDataSource.getBasesAreaFromApi(session, area, callback)
    }

    override fun getContactInfoAreas(
        session: String,
        currentLocation: ShotlLocation?,
        callback: ShotlCallbacks.ContactInfo
    ) {
        iCloudAreasDataSource.getContactInfoAreasFromApi(session, currentLocation, callback)
    }

}
