/*
 * Runs the map screen by connecting an attached view and base to use cases for areas, ride
 * creation, the current ride, profile, version control and terms. Calls from the view are passed
 * on to those use cases. Results come back through the callback interfaces this presenter
 * implements, because each use case built with `this` reports to it, and those callbacks forward
 * to the view or base. attachView must run before callbacks can reach the UI. After detachView,
 * every null-safe UI call does nothing. Active-ride polling runs on a handler, and an invalid
 * session triggers a login that re-requests the ride status.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IDeviceRepository
import com.sysania.domain.api.gmaps.responses.getDirections.ResponseGetDirections
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Info
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.ShotlRoute
import com.sysania.domain.mappers.RideMapper
import com.sysania.domain.mappers.UserMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IMapService
import com.sysania.usecases.areas.AreasUseCase
import com.sysania.usecases.areas.CallbackAreasUseCase
import com.sysania.usecases.areas.IAreasUseCase
import com.sysania.usecases.device_app.Connectivity
import com.sysania.usecases.device_app.IUCNewTermsAndConditions
import com.sysania.usecases.device_app.UCTermsAndConditions
import com.sysania.usecases.device_app.UCVersionControl
import com.sysania.usecases.device_app.VersionControlCallback
import com.sysania.usecases.rides.CallbackCurrentRide
import com.sysania.usecases.rides.CreateRideUseCase
import com.sysania.usecases.rides.CurrentRideUseCase
import com.sysania.usecases.rides.ICreateRideUseCase
import com.sysania.usecases.rides.ICurrentRideUseCase
import com.sysania.usecases.user_profile.CallbackProfile
import com.sysania.usecases.user_profile.IProfileUseCase
import com.sysania.usecases.user_profile.ProfileUseCase
import com.sysania.usecases.user_profile.UCLogin
import com.sysania.utils.Config
import com.sysania.utils.Constants
import com.sysania.utils.Log
import com.sysania.utils.injection.DependencyProviderUtils
import com.google.android.gms.maps.model.LatLng

/**
 * Implements several callback interfaces so that the use cases it builds with `this`, and the
 * requests it passes `this` to, can report their results back here.
 */
class MapServicePresenter :
    IMapService.Presenter,
    VersionControlCallback,
    CallbackCurrentRide.CheckRideActive,
    ShotlCallbacks.Login,
    ShotlCallbacks.GMaps.GetDirectionsWalking,
    CallbackAreasUseCase,
    CallbackProfile,
    ShotlCallbacks.Rides.GetRideStatus {

    private val TAG = "MapServicePresenter"

    /**
     * Both UI references are set only in attachView and cleared in detachView. Every use goes
     * through `?.`, so results that arrive after detaching are dropped instead of failing.
     */
    private var base: IBase? = null
    private var view: IMapService.View? = null
    private val deviceRepository: IDeviceRepository = DependencyProviderData.provideDeviceRepository()

    private val ucVersionControl: UCVersionControl = UCVersionControl(this)

    private val ucCurrentRide: ICurrentRideUseCase

    private val ucCreateRide: ICreateRideUseCase = CreateRideUseCase()
    private val ucAreas: IAreasUseCase = AreasUseCase(this)
    private val ucNewTermsAndConditions: IUCNewTermsAndConditions = UCTermsAndConditions()
    private val ucProfile: IProfileUseCase
    init {
        ucCurrentRide = CurrentRideUseCase(this)
        ucProfile = ProfileUseCase(this)
    }

    override fun attachView(base: IBase, view: IMapService.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        base = null
        view = null
    }

    override fun getProfile(): Profile? = ucProfile.getProfile()

    override fun isGPSEnabled() {
        // Config.context must be set before this runs, otherwise the `!!` throws
        // NullPointerException.
        if (!deviceRepository.isGPSEnabled(Config.context!!))
            view?.showDialogGPS()
    }

    override fun checkConnectivity(): Boolean {
        if (!Connectivity.isConnected(Config.context!!)) {
            // The toast receives the fixed string "ERROR_NETWORK", and callers get false so they
            // can stop before making a network request.
            base?.showToast("ERROR_NETWORK")
            return false
        }
        return true
    }

    /**
     * No action is needed when the installed version is current.
     */
    override fun versionControlOK() {
    }

    override fun checkNewTermsAndContitions() {
        if (ucNewTermsAndConditions.haveToShowNewTermsScreen()) {
            base?.goToNewTermsAndConditions()
        } else {
            Log.d(TAG, "[PROFILE] Terms has already accepteds or it has already seen the screen.")
        }
    }

    override fun newVersionAvailable() {
        view?.showPopupNewVersionAvailable()
    }

    /**
     * Kept in a field so that stopCheckRideActive can remove the same instance from the handler,
     * and so the runnable can re-post itself.
     */
    private var runnableCheckRideActive: Runnable? = null
    // Checks for an active ride now and then again every 30 seconds
    override fun startCheckRideActive() {
        // Checks once immediately. The runnable then repeats the check after each
        // Constants.DELAY_CHECK_SERVICE delay.
        ucCurrentRide.checkIfThereIsARideActive()
        runnableCheckRideActive = Runnable {
            ucCurrentRide.checkIfThereIsARideActive()

            // `run` here is Kotlin's scope function with the Runnable as `this`, so it posts the
            // runnable again rather than executing it. This is what makes the polling repeat.
            runnableCheckRideActive?.run {
                DependencyProviderUtils.provideHandler().postDelayed(this, Constants.DELAY_CHECK_SERVICE)
            }
        }
        // The first post starts the cycle. Without it, the runnable would never execute after the
        // immediate check.
        runnableCheckRideActive?.run {
            DependencyProviderUtils.provideHandler().postDelayed(this, Constants.DELAY_CHECK_SERVICE)
        }
    }

    override fun stopCheckRideActive() {
        runnableCheckRideActive?.run {
            // Removes any pending post of the current runnable, which stops the cycle. The field
            // itself is kept.
            DependencyProviderUtils.provideHandler().removeCallbacks(this)
        }
    }

    override fun thereIsARideActive() {
        // Marks that a later successful login should re-request the ride status, so an expired
        // session does not lose the active-ride update.
        tryToGetRideStatusForInvalidSession = true
        ucCurrentRide.getRideStatus(this)
    }

    override fun noRideActive() {
        view?.hideRideInProgress()
    }

    override fun goToRideInProgress() {
        // Passes whatever currentRide the use case holds, which onGetRideStatusSuccess last
        // replaced.
        base?.goToConfirmedRide(ucCurrentRide.currentRide)
    }

    override fun setDesiredPickupPointInNewRide(location: LatLng, addr: String) {
        ucCreateRide.setDesiredPickupPoint(location, addr)
    }

    override fun setDesiredDropoffPointInNewRide(location: LatLng, addr: String) {
        ucCreateRide.setDesiredDropoffPoint(location, addr)
    }

    override fun setPassengersInNewRide(passengersSelecteds: Int) {
        ucCreateRide.setPassengers(passengersSelecteds)
    }

    override fun getNearestAreaCenter(currentUserLocation: ShotlLocation): ShotlLocation? {
        // Returns null when the use case finds no nearest area.
        return ucAreas.getNearestArea(currentUserLocation)?.center
    }

    override fun wantToPrintNearAreas(cameraLocation: LatLng, desiredPickupSelected: Boolean) {
        // The nearest areas are calculated for the new camera position before the print request,
        // which also receives the ride being built.
        ucAreas.calculateNearestAreas(cameraLocation)
        ucAreas.wantToPrintNearAreas(desiredPickupSelected, ucCreateRide.newRide)
    }

    override fun wantToPrintCenterPins() {
        ucAreas.wantToPrintCenterPins()
    }

    override fun getAreas(): List<Area> = ucAreas.getAreas()

    override fun crossZoomThreshold() {
        ucAreas.crossZoomThreshold()
    }

    override fun enableAllBases() {
        ucAreas.enableAllBases()
        // Redraws the bases so the view matches the use case's state after every base is enabled
        // again.
        view?.enableOrDisableBasesForEachArea(ucAreas.getAreas())
    }

    override fun disableOtherBases(areasSelectedsIds: List<String>) {
        // The selected pickup area ids are stored on the new ride before bases from other areas
        // are disabled. canGoToHereFromPickup compares against them later.
        ucCreateRide.setPickupAreaIds(areasSelectedsIds)
        ucAreas.disableBasesThatTheyAreNotOfTheseAreas(areasSelectedsIds)
        view?.enableOrDisableBasesForEachArea(ucAreas.getAreas())
    }

    override fun canGoToHereFromPickup(possiblesAreasIdsDropoff: List<String>): Boolean {
        return ucCreateRide.isAnyAreaDropoffEqualToAreaPickup(possiblesAreasIdsDropoff)
    }

    override fun setDropoffAreas(dropoffAreasId: List<String>) {
        ucCreateRide.setDropoffAreasId(dropoffAreasId)
    }

    override fun pickupAndDropoffSelected() {
        // Possible areas must be calculated before the list is read on the next line.
        ucCreateRide.calculatePossiblesAreasOfRide()
        val possiblesAreasOfRide = ucCreateRide.possiblesAreasOfRide

        // The progress bar shown here is hidden in configAreasCalculated or in showError.
        view?.showProgressBar()
        ucAreas.getConfigAreas(possiblesAreasOfRide)
    }

    override fun checkifGeoAreasAreRequestedWithLocation() {
        ucAreas.getGeoOfAllAreasIfNotAreSorted()
    }

    override fun configAreasCalculated() {
        view?.hideProgressBar()
        val possiblesAreasOfRide = ucCreateRide.possiblesAreasOfRide
        // More than one possible area leads to the overlap chooser. Ids are resolved to Area
        // objects, and any id with no matching area is skipped, so ["a","b"] yields at most two
        // entries. Exactly one area is set on the ride before going to choose a ride. Zero areas
        // only hides the progress bar.
        if (possiblesAreasOfRide.size > 1) {
            val possiblesAreas = ArrayList<Area>()
            for (idAreaOverlapped in possiblesAreasOfRide) {
                val area = ucAreas.getAreaById(idAreaOverlapped)
                if (area != null) possiblesAreas.add(area)
            }
            base?.goToOverlappingAreas(ucCreateRide.newRide, possiblesAreas)
        } else if (possiblesAreasOfRide.size == 1) {
            ucCreateRide.setAreaOfRide(ucAreas.getAreaById(possiblesAreasOfRide[0]))
            base?.goToChooseRide(ucCreateRide.newRide)
        }
    }

    override fun getDesiredPickupPointInNewRide(): ShotlLocation? {
        return ucCreateRide.newRide.desiredPickupLocation
    }

    override fun removeDesiredPickupPointInNewRide() {
        ucCreateRide.removeDesiredPickupPoint()
    }

    override fun getGeoOfAreas() {
        ucAreas.getGeoOfAllAreas()
    }

    override fun printPolygonOfAreas(areas: List<Area>) {
        view?.showAreas(areas)
    }

    override fun printBasesOfArea(area: Area) {
        view?.showBasesOfArea(area)
    }

    override fun setGoToAreaList(areas: List<Area>) {
        view?.initPopupGoToArea(areas)
    }

    override fun printCenterPins(centerPins: List<ShotlLocation>) {
        view?.showCenterPins(centerPins)
    }

    /**
     * Also hides the progress bar, so a failed request does not leave it spinning.
     */
    override fun showError(msg: String?) {
        view?.hideProgressBar()
        base?.showSnackbar(msg)
    }

    override fun showProgressBar() {
        view?.showProgressBar()
    }

    override fun hideProgressBar() {
        view?.hideProgressBar()
    }

    /**
     * Set by thereIsARideActive and read in onLoginSuccess. Once true, it is never set back to
     * false here.
     */
    private var tryToGetRideStatusForInvalidSession = false
    override fun invalidSession() {
        // The outcome arrives in onLoginSuccess, onLoginError or onLoginUserEmpty.
        UCLogin.login(this@MapServicePresenter)
    }

    override fun onLoginSuccess(responseLogin: ResponseLogin) {

        // On success the mapped user is stored before any version check or ride-status request.
        if (responseLogin.isSuccess) {

            val user = UserMapper.transform(responseLogin)
            UCLogin.storeUser(user)

            // Defaults to the installed versionCode and is replaced by the server's
            // version_available only when a new version is reported. The `!!` throws if data or
            // the flag is null.
            var version = Info.App().versionCode()
            if (responseLogin.data?.new_version_available!!) {
                version = responseLogin.data!!.version_available
            }

            // The result comes back through the VersionControlCallback methods implemented above.
            ucVersionControl.check(responseLogin.data!!.new_version_available, version)

            // This re-requests the ride status that failed because of an invalid session.
            if (tryToGetRideStatusForInvalidSession) {
                ucCurrentRide.getRideStatus(this)
            }
        } else {
            val errorMessage = responseLogin.error?.message
            // Every error code, including a null one that falls to else, shows the message as a
            // snackbar, except NG0019, which uses a toast.
            when (responseLogin.error?.code) {
                "NG0005" -> {
                    base?.apply {
                        showSnackbar(errorMessage)
                    }
                }
                "NG0001" -> {
                    base?.apply {
                        showSnackbar(errorMessage)
                    }
                }
                "NG0003" -> {
                    base?.apply {
                        showSnackbar(errorMessage)
                    }
                }
                "NG0004" -> {
                    base?.apply {
                        showSnackbar(errorMessage)
                    }
                }
                "NG0019" -> {
                    base?.apply {
                        showToast(errorMessage)
                    }
                }
                "NG0033" -> {
                    base?.apply {
                        showSnackbar(errorMessage)
                    }
                }
                "GE0000" -> {
                    base?.apply {
                        showSnackbar(errorMessage)
                    }
                }
                else -> {
                    base?.apply {
                        showSnackbar(errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Both a login error and a missing stored user send the app to the loading screen.
     */
    override fun onLoginError() {
        base?.goToLoading()
    }

    override fun onLoginUserEmpty() {
        base?.goToLoading()
    }

    override fun onGetDirectionsWalkingStartToPickupSuccess(responseGetDirectionsWalking: ResponseGetDirections) {
        // The try also covers a null routes list (`!!`) and an empty one (index 0). Either case is
        // logged instead of crashing.
        try {
            if (responseGetDirectionsWalking.isSuccess) {
                val listShotlRoute = ArrayList<ShotlRoute>()
                // Only the first route's overview polyline is kept, tagged as the start-to-pickup
                // leg.
                listShotlRoute.add(ShotlRoute(Constants.TYPE_START_PICKUP, responseGetDirectionsWalking.routes!![0].overview_polyline?.points))
                ucCurrentRide.addShotlRoutes(listShotlRoute)

            } else {
                Log.e(TAG, "START_PICKUP not success")
            }
        } catch (e: Exception) {
            Log.e(TAG, "START_PICKUP exception")
            Log.getStackTraceString(e)
        }
    }

    override fun onGetDirectionsWalkingDropoffToEndSuccess(responseGetDirectionsWalking: ResponseGetDirections) {
    }

    override fun onGetDirectionsWalkingError() {
    }


    override fun onGetRideStatusSuccess(responseGetRideStatus: ResponseGetRideStatus) {
        // The mapper receives the existing currentRide along with the response, and the result
        // replaces the stored ride.
        val currentRide = RideMapper.transform(responseGetRideStatus, ucCurrentRide.currentRide)

        ucCurrentRide.currentRide = currentRide

        // All four coordinates are checked for null so the `!!` uses below cannot throw. Each
        // point is sent as a "lat,lng" string, such as "41.38,2.17".
        if (
                currentRide.desiredPickupLocation?.locationLatLng?.latitude != null
                && currentRide.desiredPickupLocation?.locationLatLng?.longitude != null
                && currentRide.pickupStopLocation?.locationLatLng?.latitude != null
                && currentRide.pickupStopLocation?.locationLatLng?.longitude != null
        ) {
            ucCurrentRide.getDirectionsWalking("${currentRide.desiredPickupLocation!!.locationLatLng!!.latitude},${currentRide.desiredPickupLocation!!.locationLatLng!!.longitude}",
                    "${currentRide.pickupStopLocation!!.locationLatLng!!.latitude},${currentRide.pickupStopLocation!!.locationLatLng!!.longitude}"
                    , CurrentRideUseCase.Step.GET_DIRECTIONS_START_PICKUP.value,
                    this@MapServicePresenter)
        }

        // Shown whether or not walking directions were requested.
        view?.showRideInProgress()
    }

    override fun onGetRideStatusError(responseError: ShotlNewAPIError) {
        // Only NG0002 is handled. It triggers a login, and because thereIsARideActive set the
        // flag, the ride status is requested again. Other codes are ignored.
        when (responseError.code) {
            "NG0002" -> {
                invalidSession()
            }
        }
    }

    override fun onGetRideStatusFail() {

    }
}
