/*
 * Keeps an in-memory list of areas, fills it through the areas repository and tells a presenter
 * callback what to draw on the map. A geo response replaces the list, and config and bases
 * responses are merged into it by AreaMapper. Flags on each Area are state that the methods share:
 * calculateNearestAreas sets near, wantToPrintNearAreas reads near and sets polygonPrinted,
 * wantToPrintCenterPins sets centerPinPrinted, and crossZoomThreshold clears both print flags so
 * the next print calls draw again. The query methods return null or empty results until a geo
 * response has arrived.
 */
package com.sysania.usecases.areas

import android.location.Location

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IAreasRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.areabases.ResponseAreaBases
import com.sysania.domain.api.shotl.responses.areaconfig.ResponseAreaConfig
import com.sysania.domain.api.shotl.responses.areageo.ResponseAreaGeo
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Singleton
import com.sysania.domain.mappers.AreaMapper
import com.sysania.utils.Constants
import com.sysania.utils.Log
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

class AreasUseCase(
        private val presenter: CallbackAreasUseCase
) : IAreasUseCase,

    ShotlCallbacks.AreaV2.Geo,
    ShotlCallbacks.AreaV2.Config,
    ShotlCallbacks.AreaV2.Bases {

    private val TAG = AreasUseCase::class.java.simpleName

    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()
    private val areasRepository: IAreasRepository = DependencyProviderData.provideAreasRepository()

    /**
     * Compared against distances in meters from Location.distanceBetween.
     */
    private val THRESHOLD_NEAR = Constants.ONE_THOUSAND_KM

    /**
     * Set once a geo request has gone out with a known current location, so that
     * getGeoOfAllAreasIfNotAreSorted does not repeat such a request.
     */
    private var requestGeoAreasWithLocationDone: Boolean = false

    /**
     * Every query and print method reads this list, and each repository success callback reassigns
     * it.
     */
    private var areas: List<Area> = ArrayList()

    /**
     * support for configAreas
     */
    private var totalCountConfigAreas: Int = 0

    /**
     * Source of the current location passed with geo requests.
     */
    private val singleton = Singleton.getInstance()


    /**
     * Stores each area's distance on the area as a side effect, sorts a separate list of the
     * distances and returns the first area in list order whose stored distance equals the minimum.
     * For example, distances 5000, 1200 and 1200 return the second area.
     */
    override fun getNearestArea(currentUserLocation: ShotlLocation): Area? {
        if (areas.isEmpty()) {
            return null
        }

        val distances = ArrayList<Float>()
        for (area in areas) {
            val distance = calculateDistance(currentUserLocation, area.center)
            area.distanceFromUserLocation = distance
            distances.add(distance)
        }

        distances.sort()

        // The distances list has one entry per area, and the empty case has already returned, so
        // index 0 exists.
        val shortestDistance = distances[0]
        for (area in areas) {
            if (shortestDistance == area.distanceFromUserLocation) {
                return area
            }
        }
        return null
    }

    /**
     * Depends on the near flags set by calculateNearestAreas, so its result is empty until that
     * method has run.
     */
    override fun getNearestAreas(): List<Area> {
        val nearestAreas = ArrayList<Area>()
        for (area in areas) {
            if(area.near){
                nearestAreas.add(area)
            }
        }
        return nearestAreas
    }

    override fun getAreas(): List<Area> {
        return areas
    }

    override fun getAreaById(id: String): Area? {
        for (area in areas) {
            if (area.id == id) {
                return area
            }
        }
        return null
    }

    /**
     * Each near area that is not yet printed is marked printed and its bases are set enabled or
     * disabled. The presenter then draws the collected areas, and bases are requested for each
     * one. An area marked here is skipped on later calls until crossZoomThreshold clears the flag.
     */
    override fun wantToPrintNearAreas(desiredPickupSelected: Boolean, rideCreated: Ride) {
        val nearestAreasPrinted = ArrayList<Area>()
        for (area in areas) {
            if (area.near && !area.polygonPrinted) {

                area.polygonPrinted = true

                /**
                 * Si hay desiredPickup:
                 *      estaciones habilitadas: las que estan configuradas en el desiredPickup
                 *      estaciones deshabilitadas: el resto
                 * Si no hay despiredPickup:
                 *      estacionesHabilitadas: todas las que esten dentro del area
                 */

                var enableBases = true
                // With a desired pickup, an area's bases stay enabled only if its id is in the
                // ride's pickupAreas. For example, with pickupAreas ["a"], area "a" is enabled and
                // area "b" is disabled.
                if (desiredPickupSelected) {
                    enableBases = false
                    for (areaPickup in rideCreated.multiareaProperties.pickupAreas) {
                        if (areaPickup == area.id) {
                            enableBases = true
                        }
                    }
                }
                for (base in area.bases) {
                    base.enabled = enableBases
                }

                // An area with a null id is still marked printed and has its bases updated, but it
                // is neither drawn nor sent for bases.
                if (area.id != null) {
                    nearestAreasPrinted.add(area)
                }


            }

        }
        Log.d(TAG, "[MULTIAREAS] nearest and not printed areas founds: " + nearestAreasPrinted.size)

        if (nearestAreasPrinted.isNotEmpty()) {
            presenter?.printPolygonOfAreas(nearestAreasPrinted)
            presenter?.showProgressBar()

            // Sends one bases request per area, and every bases callback hides the progress bar.
            for (area in nearestAreasPrinted) {
                getBasesOfArea(area)
            }
        }
    }


    /**
     * Collects only centers not already pinned and marks them as pinned. The presenter is called
     * even when the list is empty.
     */
    override fun wantToPrintCenterPins() {
        val centers = ArrayList<ShotlLocation>()
        for (area in areas) {
            if (area.center != null && !area.centerPinPrinted) {
                area.centerPinPrinted = true
                centers.add(area.center!!)
            }
        }
        Log.d(TAG, "[MULTIAREAS] centers founds: " + centers.size)
        presenter?.printCenterPins(centers)
    }

    /**
     * Tests the area's polygon vertices against the camera position with isNear and sets near when
     * a vertex is within THRESHOLD_NEAR.
     */
    override fun calculateNearestAreas(cameraLocation: LatLng) {
        for (area in areas) {
            for (polygon in area.polygon) {
                if (isNear(
                                ShotlLocation(polygon.latitude, polygon.longitude),
                                ShotlLocation(cameraLocation.latitude, cameraLocation.longitude)
                        )) {
                    area.near = true
                }
                Log.d(TAG, "[MULTIAREAS] area (" + area.name + ") NEAR")
                break
            }
        }
    }

    /**
     * Clears the print flags so the next wantToPrintNearAreas and wantToPrintCenterPins calls draw
     * every qualifying area again.
     */
    override fun crossZoomThreshold() {
        for (area in areas) {
            area.polygonPrinted = false
            area.centerPinPrinted = false
        }
    }

    override fun enableAllBases() {
        for (base in areas.flatMap { it.bases }) {
            base.enabled = true
        }
    }

    override fun disableAllBases() {
        for (base in areas.flatMap { it.bases }) {
            base.enabled = false
        }
    }

    /**
     * Disables everything first, then re-enables the bases of each area whose id is in the list.
     * Unknown ids are ignored, and an empty list leaves all bases disabled.
     */
    override fun disableBasesThatTheyAreNotOfTheseAreas(areaIdsPossiblesPickups: List<String>) {
        disableAllBases()
        for (idPickup in areaIdsPossiblesPickups) {
            for (areaSelectedInFilter in areas) {
                if (areaSelectedInFilter.id == idPickup) {
                    for (base in areaSelectedInFilter.bases) {
                        base.enabled = true
                    }
                }
            }
        }
    }

    private fun isNear(pointA: ShotlLocation?, pointB: ShotlLocation?): Boolean {
        val distance = calculateDistance(pointA, pointB)
        return distance < THRESHOLD_NEAR
    }

    /**
     * Returns meters. A null point yields 10000000f (10000 km), so an area without a center sorts
     * after any real distance below that.
     */
    private fun calculateDistance(pointA: ShotlLocation?, pointB: ShotlLocation?): Float {
        if (pointA != null && pointB != null) {
            val results = FloatArray(1)
            Location.distanceBetween(pointA.latitude, pointA.longitude, pointB.latitude, pointB.longitude, results)
            return results[0]
        } else {
            return 10000000f
        }
    }

    /**
     * Requests geo data only when nothing is loaded, and the location may still be null. When
     * areas are already loaded, it hands the existing list to the presenter without a request.
     */
    override fun getGeoOfAllAreas() {
        if (areas.isEmpty()) {
            presenter?.showProgressBar()

            if (singleton.getCurrentLocation() != null) {
                requestGeoAreasWithLocationDone = true
            }

            areasRepository.getGeoAreas(
                    userRepository.getUserSession(),
                    singleton.getCurrentLocation(),
                    this
            )

        } else {
            presenter?.setGoToAreaList(areas)
        }
    }

    /**
     * Sends one more geo request when earlier requests went out without a location and a location
     * is now known.
     */
    override fun getGeoOfAllAreasIfNotAreSorted() {
        if (!requestGeoAreasWithLocationDone && singleton.getCurrentLocation() != null) {
            requestGeoAreasWithLocationDone = true
            areasRepository.getGeoAreas(
                    userRepository.getUserSession(),
                    singleton.getCurrentLocation(),
                    this
            )
        }
    }

    /**
     * Sets the counter to the number of ids and sends one config request per id, and
     * onAreaConfigSuccess counts down to completion. For example, with 3 ids,
     * configAreasCalculated fires after the third success. An empty list only reports an error.
     */
    override fun getConfigAreas(possiblesAreas: List<String>) {
        if (possiblesAreas.isNotEmpty()) {
            totalCountConfigAreas = possiblesAreas.size
            for (areaId in possiblesAreas) {
                getConfigArea(areaId)
            }
        } else {
            presenter?.showError(null)
        }
    }

    private fun getConfigArea(areaId: String) {
        areasRepository.getConfigArea(
                userRepository.getUserSession(),
                areaId,
                this
        )
    }

    override fun getBasesOfArea(area: Area) {
        areasRepository.getBasesArea(
                userRepository.getUserSession(),
                area,
                this
        )
    }

    /**
     * Callback of getGeoAreas()
     */
    override fun onAreaGeoSuccess(responseAreaGeo: ResponseAreaGeo, gson: Gson) {
        presenter?.hideProgressBar()

        // Replaces the whole list with the areas mapped from the response.
        areas = AreaMapper.transform(responseAreaGeo,gson)

        presenter?.setGoToAreaList(areas)
    }

    override fun onAreaGeoError(responseError: ShotlNewAPIError) {
        Log.d(TAG, "[MULTIAREAS] geo error")

        presenter?.hideProgressBar()
    }

    override fun onAreaGeoFail() {
        Log.d(TAG, "[MULTIAREAS] geo fail")

        presenter?.hideProgressBar()
    }

    /**
     * Callback of getConfigArea()
     */
    override fun onAreaConfigSuccess(responseAreaConfig: ResponseAreaConfig) {
        // Merges this area's config into the current list.
        areas = AreaMapper.transform(responseAreaConfig,areas)

        totalCountConfigAreas--

        if (totalCountConfigAreas == 0) {
            presenter?.hideProgressBar()
            presenter?.configAreasCalculated()
        }
    }

    override fun onAreaConfigError(responseError: ShotlNewAPIError) {
        presenter?.hideProgressBar()
        presenter?.showError(responseError.message)
    }

    override fun onAreaConfigFail() {
        presenter?.hideProgressBar()
        presenter?.showError(null)
    }

    /**
     * Callback of getBasesArea()
     */
    override fun onAreaBasesSuccess(responseAreaBasesList: List<ResponseAreaBases>, area: Area) {
        Log.d(TAG, "[MULTIAREAS] bases success")
        presenter?.hideProgressBar()

        // Merges the bases into the list, then looks up the requested area by id in the updated
        // list and has it printed only when showStops is set.
        areas = AreaMapper.transform(responseAreaBasesList,areas)

        for (a in areas) {
            if (a.id == area.id && a.showStops) {
                presenter?.printBasesOfArea(a)
            }
        }
    }

    override fun onAreaBasesError(responseError: ShotlNewAPIError) {
        Log.d(TAG, "[MULTIAREAS] bases error")

        presenter?.hideProgressBar()
    }

    override fun onAreaBasesFail() {
        Log.d(TAG, "[MULTIAREAS] bases fail")

        presenter?.hideProgressBar()
    }
}
