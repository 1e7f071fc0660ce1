/*
 * Declares only a View with progress bar calls; this contract has no Presenter.
 */
package com.sysania.shotl.Presentation.Contracts

interface IMyRides {

    interface View{
        fun showProgressBar()
        fun hideProgressBar()
    }
}
