/*
 * Lists past rides as MyRideHolder rows. setHistoryRides replaces the whole list, and
 * addHistoryRides appends further rides to it. Tapping a row's repeat control hands its ride to
 * the IHistoryRides.View.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Presentation.Contracts.IHistoryRides
import com.sysania.shotl.Presentation.View.Holders.MyRideHolder

class HistoryRidesAdapter   constructor( private val view:IHistoryRides.View):RecyclerView.Adapter<MyRideHolder>() {

    private val TAG = "HistoryRidesAdapter"

    /**
     * Kept as a MutableList so later rides can be appended in place.
     */
    private var rides = mutableListOf<Ride>()
    private val holders = mutableListOf<MyRideHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRideHolder {
        val layoutId = MyRideHolder.layoutId
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return MyRideHolder(view)
    }

    override fun onBindViewHolder(holder: MyRideHolder, position: Int) {

        val ride = rides[position]
        holder.render(ride)
        holders.add(holder)

        holder.layoutRepeatRide?.setOnClickListener {
            view.repeatRide(ride)
        }
    }

    override fun getItemCount(): Int {
        return rides.size
    }

    fun setHistoryRides(ridesList: MutableList<Ride>) {
        // Keeps the caller's list itself, so later appends also grow that list.
        this.rides = ridesList
        notifyDataSetChanged()
    }

    fun addHistoryRides(ridesList: List<Ride>) {
        rides.apply {
            // The size before appending is the first new index; for example, 10 rides plus 5 more
            // report 5 insertions at positions 10 to 14.
            val initPos = size
            addAll(ridesList)
            notifyItemRangeInserted(initPos, ridesList.size)
        }
    }

}
