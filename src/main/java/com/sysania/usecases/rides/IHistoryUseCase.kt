/*
 * Declares loading ride history, either the first batch or a given page.
 */
package com.sysania.usecases.rides

interface IHistoryUseCase {

    fun getInitialHistory()

    fun getHistory(page: Int)

}
