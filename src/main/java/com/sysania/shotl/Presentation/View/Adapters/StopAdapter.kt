/*
 * Shows a list of stops, giving each holder its stop, its position and the index of the last stop.
 * setStops swaps in the caller's list and redraws everything.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Stop
import com.sysania.shotl.Presentation.View.Holders.StopHolder

class StopAdapter : RecyclerView.Adapter<StopHolder>() {

    private val TAG = "StopAdapter"

    private var stops: MutableList<Stop> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                StopHolder.layoutId,
                parent,
                false
            )
        return StopHolder(view)
    }

    override fun onBindViewHolder(holder: StopHolder, position: Int) {
        val stop: Stop = stops[position]
        // With 3 stops the last index is 2, so only the bind at position 2 gets a position equal
        // to that value.
        holder.render(stop, position, stops.size - 1)
    }

    override fun getItemCount(): Int {
        return stops.size
    }

    fun setStops(stopList: MutableList<Stop>) {
        stops = stopList
        notifyDataSetChanged()
    }

}
