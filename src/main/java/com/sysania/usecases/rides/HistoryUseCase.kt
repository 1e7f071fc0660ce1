/*
 * Loads the user's ride history through the service repository and routes each response to the
 * presenter. Every request sends the current session and passes this object as the callback.
 * onInitialHistorySuccess replaces the shown list, and onHistorySuccess appends to it. Failures
 * become either an invalid-session signal or an error message.
 */
package com.sysania.usecases.rides

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IServiceRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.History.ResponseHistory
import com.sysania.domain.entities.History
import com.sysania.domain.mappers.HistoryMapper
import com.sysania.utils.Constants

class HistoryUseCase(private val presenter: CallbackHistory) : IHistoryUseCase, ShotlCallbacks.History {

    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()
    private val serviceRepository: IServiceRepository = DependencyProviderData.provideServiceRepository()

    override fun getInitialHistory() {
        // Starts from page 0 with STEP_HISTORY; getHistory uses STEP_MORE_HISTORY for later pages
        // instead.
        serviceRepository.getHistory(userRepository.getUserSession(), 0, Constants.STEP_HISTORY, this)
    }

    override fun getHistory(page: Int) {
        serviceRepository.getHistory(userRepository.getUserSession(), page, Constants.STEP_MORE_HISTORY, this)
    }

    //Respuesta success del API SHOTL
    override fun onInitialHistorySuccess(responseHistory: ResponseHistory) {
        if (responseHistory.isSuccess) {
            val historiesResult: List<History> = HistoryMapper.transform(responseHistory)

            presenter.showHistories(historiesResult)
        } else {
            // Reads the code and message with safe calls, so a missing error object yields null
            // for both and leads to showError(null).
            val codError = if (responseHistory.error == null) null else responseHistory.error?.code
            val msg = if (responseHistory.error == null) null else responseHistory.error?.message
            // "NG0002": invalid session
            if (codError == "NG0002") {
                presenter.invalidSession()
            } else {
                presenter.showError(msg)
            }
        }

    }

    override fun onHistorySuccess(responseHistory: ResponseHistory) {
        if (responseHistory.isSuccess) {
            val historiesResult: List<History> = HistoryMapper.transform(responseHistory)

            presenter.addHistoriesAndShowThem(historiesResult)
        } else {
            // Unlike the initial load, a failed later page never reports an invalid session; every
            // error goes to showError.
            val msg = if (responseHistory.error == null) null else responseHistory.error?.message
            presenter.showError(msg)
        }
    }

    /**
     * Reports the failure with no message.
     */
    override fun onHistoryError() {
        presenter.showError(null)
    }
}
