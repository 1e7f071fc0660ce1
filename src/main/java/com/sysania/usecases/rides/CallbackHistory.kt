/*
 * Receives ride history: a first list to show, later lists to append, errors and invalid sessions.
 */
package com.sysania.usecases.rides

import com.sysania.domain.entities.History

interface CallbackHistory {
    fun addHistoriesAndShowThem(histories: List<History>)

    fun showHistories(histories: List<History>)

    fun showError(msg: String?)

    fun invalidSession()

}
