/*
 * Checks connectivity once, one second after execute is called, using a handler from the
 * dependency provider. It reports NO_SIGNAL to the consumer when there is no connection and LOW
 * when connected but not fast; a fast connection reports nothing.
 */
package com.sysania.usecases.device_app

import com.sysania.domain.entities.SignalType
import com.sysania.utils.Config
import com.sysania.utils.injection.DependencyProviderUtils

class ConnectivityChecker(private var mConsumer: ConnectivityChecker.Consumer) {

    private val TAG = ConnectivityChecker::class.java.simpleName

    interface Consumer {
        fun showMsgNoConnectivity(signalType: SignalType.Connectivity)
    }

    fun execute() {
        val handler = DependencyProviderUtils.provideHandler()
        handler.postDelayed({
            // Config.context must be set by the time the delayed block runs, or the !! throws.
            if(!Connectivity.isConnected(Config.context!!)) {
                mConsumer.showMsgNoConnectivity(SignalType.Connectivity.NO_SIGNAL)
            }
            else if(Connectivity.isConnected(Config.context!!) && !Connectivity.isConnectedFast(Config.context!!)) {
                mConsumer.showMsgNoConnectivity(SignalType.Connectivity.LOW)
            }
        }, 1000)
    }
}
