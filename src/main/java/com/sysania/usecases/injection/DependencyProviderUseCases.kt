/*
 * Lazily creates and caches one instance of each use case in companion-object fields, so every
 * caller of a provide method gets the same object for the life of the process. Each provider
 * checks its field for null, builds the object on the first call and returns the cached one
 * afterwards. The reason-cancel use case is also tied to its callback, which a second field
 * tracks.
 */
package com.sysania.usecases.injection

import com.sysania.usecases.device_app.UCPushNotifications
import com.sysania.usecases.payments.UCPayments
import com.sysania.usecases.rides.ReasonsCancelCallback
import com.sysania.usecases.rides.UCReasonsCancel
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides
import com.sysania.usecases.user_profile.UCPlaces

class DependencyProviderUseCases {
    companion object {
        private val TAG: String = "DependencyProviderUseCases"

        private var ucPayments: UCPayments? = null
        private var ucPlaces: UCPlaces? = null
        private var shoppingCartScheduleRides: ShoppingCartScheduleRides? = null
        private var ucReasonCancel: UCReasonsCancel? = null
        /**
         * Remembers the callback the cached UCReasonsCancel was built with, so
         * provideUCReasonCancel can tell when a different caller asks for it.
         */
        private var ucReasonCancelCallback: ReasonsCancelCallback? = null
        private var ucPushNotifications: UCPushNotifications? = null

        fun provideUCPayments(): UCPayments {
            if (ucPayments == null) {
                ucPayments = UCPayments()
            }
            return ucPayments!!
        }

        fun provideUCPlaces(): UCPlaces {
            if (ucPlaces == null) {
                ucPlaces = UCPlaces()
            }
            return ucPlaces!!
        }

        fun provideShoppingCart(): ShoppingCartScheduleRides {
            if (shoppingCartScheduleRides == null) {
                shoppingCartScheduleRides = ShoppingCartScheduleRides()
            }
            return shoppingCartScheduleRides!!
        }

        /**
         * The instance is rebuilt whenever a different callback is passed, so results go to the
         * latest caller.
         */
        fun provideUCReasonCancel(callback: ReasonsCancelCallback): UCReasonsCancel {
            // The check uses identity (!==), not equality: passing the same callback object again
            // reuses the instance, while an equal but distinct object causes a rebuild.
            if (ucReasonCancel == null || ucReasonCancelCallback !== callback) {
                ucReasonCancel = UCReasonsCancel(callback)
                ucReasonCancelCallback = callback
            }
            return ucReasonCancel!!
        }

        fun provideUCPushNotifications(): UCPushNotifications {
            if (ucPushNotifications == null) {
                ucPushNotifications = UCPushNotifications()
            }
            return ucPushNotifications!!
        }
    }
}
