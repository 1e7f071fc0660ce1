/*
 * Lists candidate Area entries for one Ride in a RecyclerView and lets the user pick an area whose
 * configured capacity covers the ride's passenger count. The pick is reported to the host Activity
 * through IOverlappingAreas.View. Every bound holder is remembered, so clearPossiblesSelections
 * can unmark all of them.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Presentation.Contracts.IOverlappingAreas
import com.sysania.shotl.Presentation.View.Holders.OverlappingAreaHolder

class OverlappingAreasAdapter(private val activity: Activity, private val ride: Ride): RecyclerView.Adapter<OverlappingAreaHolder>()  {
    private val TAG = "PlaceAdapter"
    private var areas = mutableListOf<Area>()
    /**
     * A holder is appended on every bind, so a recycled holder can appear more than once; clearing
     * just calls noSelect on each entry.
     */
    private var holders = mutableListOf<OverlappingAreaHolder>()
    /**
     * Keyed by the Area object and reset to false whenever that area is bound.
     */
    private var selectedOrNotAreas = hashMapOf<Area,Boolean>()

    /**
     * Inflate the holder layout into the RecyclerView
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlappingAreaHolder {
        val view = LayoutInflater.from(parent.context).inflate(OverlappingAreaHolder.layoutId, parent, false)
        return OverlappingAreaHolder(view)
    }

    /**
     * Number of areas in the list
     */
    override fun getItemCount(): Int = areas.size

    /**
     * Bind the area at the given position; it is selectable only if it fits the ride's passengers
     */
    override fun onBindViewHolder(holder: OverlappingAreaHolder, position: Int) {
        val area = areas[position]

        selectedOrNotAreas[area] = false

        holders.add(holder)
        holder.render(area, ride)
        // Example: maxPassengers 4 with 3 passengers makes the row clickable, while 5 passengers
        // or a null config clears the listener so a recycled row drops an earlier area's handler.
        if(area.config != null && area.config!!.maxPassengers >= ride.passengers)
            holder.holder?.setOnClickListener {
                holder.select()
                (activity as IOverlappingAreas.View).selectArea(area)
        }
        else
            holder.holder?.setOnClickListener(null)
    }

    fun setAreas(areas: MutableList<Area>){
        this.areas = areas
        // Reports every row as inserted starting at position 0 instead of signalling a full data
        // change.
        notifyItemRangeInserted(0,this.areas.size)
    }

    fun clearPossiblesSelections(){
        holders.forEach { it.noSelect() }
    }
}
