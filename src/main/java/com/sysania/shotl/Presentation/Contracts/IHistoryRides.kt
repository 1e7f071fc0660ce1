/*
 * Contract for ride history: the view has set and add methods for rides, and the presenter loads
 * the first batch and further ones from a skip count, and repeats a ride.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Ride

interface IHistoryRides{
    interface View{
        fun setHistoriesRides(listRides: List<Ride>)
        fun addHistoriesRides(listRides: List<Ride>)
        fun showProgressBar()
        fun hideProgressBar()
        fun repeatRide(ride: Ride)
    }
    interface Presenter : BasePresenter{
        fun attachView(base : IBase, view : View)
        fun getInitialHistoryRides()
        fun getMoreHistoryRides(skip : Int)
        fun repeatRide(ride: Ride)
    }
}
