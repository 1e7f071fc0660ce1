/*
 * Receives cancel-reason outcomes: a message to show, or navigation onward.
 */
package com.sysania.usecases.rides

interface ReasonsCancelCallback {

    fun showSnackbar(msg: String?)

    fun goToConfirmedCanceledReason()
}
