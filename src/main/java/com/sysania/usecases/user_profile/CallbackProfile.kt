/*
 * Empty base for three profile callback groups: initial wheelchair state, profile update results,
 * and password change results with an invalid-session signal.
 */
package com.sysania.usecases.user_profile

interface CallbackProfile {

    interface Wheelchair: CallbackProfile{
        fun setInitWheelchair(wheelchairActivated: Boolean)
    }
    interface Update:  CallbackProfile {
        fun profileUpdated()
        fun showError(msg: String?)
    }

    interface ChangePassword: CallbackProfile {
        fun passwordChanged()
        fun showError(msg: String?)
        fun invalidSession()
    }

}
