/*
 * Contract for an acknowledgments screen whose presenter returns an environment URL string.
 */
package com.sysania.shotl.Presentation.Contracts

interface IAcknowledgments {
    interface View

    interface Presenter : BasePresenter {
        fun attachView(view: View)
        fun getUrlEnvironment(): String
    }
}
