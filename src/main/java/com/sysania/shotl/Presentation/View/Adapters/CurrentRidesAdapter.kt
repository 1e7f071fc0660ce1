/*
 * Shows the user's current rides as MyRideHolder rows and routes row actions to an
 * ICurrentRides.View: delete opens that view's confirmation popup, and the payment-method link
 * asks it to change payment for the ride. Deletion takes two steps: the tapped position is stored
 * in positionToRemove, and the view later calls removeRideHolder to drop the ride and animate that
 * slot away. After each list change, the view is told to show or hide its no-rides message.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Presentation.Contracts.ICurrentRides
import com.sysania.shotl.Presentation.View.Holders.MyRideHolder

class CurrentRidesAdapter constructor(private val view: ICurrentRides.View): RecyclerView.Adapter<MyRideHolder>() {

    private val TAG = "CurrentRidesAdapter"

    private var rides: List<Ride> = mutableListOf()
    private val holders = mutableListOf<MyRideHolder>()
    /**
     * Holds only the last tapped delete position and starts at 0.
     */
    var positionToRemove: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRideHolder {
        val layoutId = MyRideHolder.layoutId
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return MyRideHolder(view)
    }

    override fun onBindViewHolder(holder: MyRideHolder, position: Int) {

        val ride = rides[position]

        holder.render(ride)
        holders.add(holder)

        holder.imgDelete?.setOnClickListener {

            // Remembered so removeRideHolder can notify the right position
            positionToRemove = holder.adapterPosition
            view.openPopupDeleteCurrentRide(ride)
        }

        holder.txtChangePaymentMethod?.setOnClickListener { view.clickChangePaymentMethod(ride) }


    }

    override fun getItemCount(): Int {
        return rides.size
    }

    fun setCurrentRides(rideList: List<Ride>) {
        this.rides = rideList
        // The whole list is replaced, also on the reload after a payment-method change.
        notifyDataSetChanged()
        checkEmptyMsgVisibility()
    }

    /**
     * Removes the ride by equality from the list given to setCurrentRides, which must be mutable.
     * The notified slot is positionToRemove, not looked up from the ride. For example, tapping
     * delete on row 2 stores 2, and the later call removes the ride and notifies position 2.
     */
    fun removeRideHolder(ride: Ride) {
        (rides as MutableList).remove(ride)
        notifyItemRemoved(positionToRemove)
        checkEmptyMsgVisibility()
    }

    private fun checkEmptyMsgVisibility() {
        // This runs after each change, so an emptied list, for example after the last ride is
        // deleted, shows the message.
        if (rides.isEmpty()) view.showMsgNoCurrentRides() else view.hideMsgNoCurrentRides()
    }

}
