/*
 * Loads the ride history in pages and lets a past ride be repeated. The first page and later pages
 * both go through getHistoryRides with the user session; they differ in the skip offset and page
 * size. Repeating a ride goes through RepeatRideUseCase, which reports back here and leads to the
 * choose-ride screen. Errors from both paths end in showError, which hides the progress bar and
 * shows a snackbar.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IRidesRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.gethistoryrides.ResponseGetHistoryRides
import com.sysania.domain.entities.Ride
import com.sysania.domain.mappers.RideMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IHistoryRides
import com.sysania.usecases.rides.CallbackRepeatRideUseCase
import com.sysania.usecases.rides.IRepeatRideUseCase
import com.sysania.usecases.rides.RepeatRideUseCase
import com.sysania.utils.Constants

class HistoryRidesFragmentPresenter : IHistoryRides.Presenter, CallbackRepeatRideUseCase, ShotlCallbacks.Rides.GetHistoryRides {

    private val TAG = "HistoryRidesFragmentPresenter"
    private var base: IBase? = null
    private var view: IHistoryRides.View? = null
    private val ridesRepository: IRidesRepository = DependencyProviderData.provideRidesRepository()
    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()
    /**
     * It is built with this, so the use case calls back rideReadyToBeRepeated, showError and the
     * progress bar methods.
     */
    private val ucRepeatRide: IRepeatRideUseCase = RepeatRideUseCase(this)


    override fun attachView(base: IBase, view: IHistoryRides.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun getInitialHistoryRides() {
        view?.showProgressBar()
        // Skip 0 with Constants.STEP_HISTORY asks for the first page from the start of the
        // history.
        ridesRepository.getHistoryRides(userRepository.getUserSession(), 0, Constants.STEP_HISTORY, this)
    }

    override fun getMoreHistoryRides(skip: Int) {
        view?.showProgressBar()
        // The page size here is STEP_MORE_HISTORY, not STEP_HISTORY. For example, after a first
        // page of n rides, passing n as skip asks for the rides that follow it.
        ridesRepository.getHistoryRides(userRepository.getUserSession(), skip, Constants.STEP_MORE_HISTORY, this)
    }

    override fun onInitialHistoryRidesSuccess(responseGetHistoryRides: List<ResponseGetHistoryRides>) {
        view?.hideProgressBar()
        val rides = RideMapper.transformHistory(responseGetHistoryRides)
        // The two success callbacks differ only in the view method they call: setHistoriesRides
        // here and addHistoriesRides for later pages.
        view?.setHistoriesRides(rides)
    }

    override fun onHistoryRidesSuccess(responseGetHistoryRides: List<ResponseGetHistoryRides>) {
        view?.hideProgressBar()
        val rides = RideMapper.transformHistory(responseGetHistoryRides)
        view?.addHistoriesRides(rides)
    }

    override fun onHistoryRidesError(responseError: ShotlNewAPIError) {
        // Error and fail both go through showError; a fail has no message, so null is passed.
        showError(responseError.message)
    }

    override fun onHistoryRidesFail() {
        showError(null)
    }

    override fun repeatRide(ride: Ride) = ucRepeatRide.createNewRide(ride)

    override fun rideReadyToBeRepeated(newRide: Ride) {
        base?.goToChooseRide(newRide)
    }

    /**
     * This is shared by the repository callbacks and the repeat-ride use case.
     */
    override fun showError(msg: String?) {
        view?.hideProgressBar()
        base?.showSnackbar(msg)
    }

    override fun showProgressBar() {
        // These forward to the view so the use case can drive the progress bar through this
        // presenter.
        view?.showProgressBar()
    }

    override fun hideProgressBar() {
        view?.hideProgressBar()
    }
}
