/*
 * Forwards each area and place request to the calls object from
 * DependencyProviderData.provideShotlCalls, fetched anew on every call, with the session and
 * arguments unchanged. Nothing is returned, and results reach the caller only through the given
 * callback.
 */
package com.sysania.data.datasource.cloud

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.ShotlLocation

class CloudAreasDataSource : ICloudAreasDataSource {
    /**
     * clientPoint and currentLocation may be null and are passed on as null.
     */
    override fun searchPlacesFromApi(session: String, text: String, clientPoint: ShotlLocation?, callback: ShotlCallbacks.SearchPlaces) {
        DependencyProviderData.provideShotlCalls().searchPlaces(session, text, clientPoint, callback)
    }

    override fun getGeoAreasFromApi(session: String, currentLocation: ShotlLocation?, callback: ShotlCallbacks.AreaV2.Geo) {
        DependencyProviderData.provideShotlCalls().getGeoAreas(session, currentLocation, callback)
    }

    override fun getConfigAreaFromApi(session: String, areaId: String, callback: ShotlCallbacks.AreaV2.Config) {
        DependencyProviderData.provideShotlCalls().getConfigArea(session, areaId, callback)
    }

    /**
     * Takes a whole Area rather than an id, unlike getConfigAreaFromApi.
     */
    override fun getBasesAreaFromApi(session: String, area: Area, callback: ShotlCallbacks.AreaV2.Bases) {
        DependencyProviderData.provideShotlCalls().getBasesArea(session, area, callback)
    }

    override fun getContactInfoAreasFromApi(session: String, currentLocation: ShotlLocation?, callback: ShotlCallbacks.ContactInfo) {
        DependencyProviderData.provideShotlCalls().getContactInfoAreas(session, currentLocation, callback)
    }
}
