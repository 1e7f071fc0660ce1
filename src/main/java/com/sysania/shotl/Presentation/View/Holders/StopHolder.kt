/*
 * Binds one stop of a route timeline. The init block finds the views once, and render sets them
 * from a Stop on each bind. It picks the connector line from the row's position relative to
 * last_position and highlights only the first stop's oval. It shows the address, sized by its
 * length, and the hour only when it is positive. It then builds a pickup and dropoff summary or a
 * fixed label, and shows an action label only for the user's own pickup or dropoff. Every
 * visibility is set in both branches, so a reused holder never keeps the previous stop's state.
 * All text resources come from Config.context, which throws if it is null when render runs.
 */
package com.sysania.shotl.Presentation.View.Holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Stop
import com.sysania.domain.entities.Stop.ACTION
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.Log
import com.sysania.utils.StringManagement

class StopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val TAG = StopHolder::class.java.simpleName

    private var oval: ImageView? = null
    private var icon_passengers: ImageView? = null
    private var action: TextView? = null
    private var passengers: TextView? = null
    private var addr: TextView? = null
    private var hour: TextView? = null
    private var midle_line: View? = null
    private var top_line: View? = null
    private var bottom_line: View? = null

    companion object {
        val layoutId: Int get() {
            return R.layout.item_stop
        }
    }

    init {
        oval = itemView.findViewById<View>(R.id.holder_oval) as ImageView?
        icon_passengers = itemView.findViewById<View>(R.id.holder_icon_passengers) as ImageView?
        action = itemView.findViewById<View>(R.id.holder_stop_action) as TextView?
        passengers = itemView.findViewById<View>(R.id.holder_stop_passengers) as TextView?
        addr = itemView.findViewById<View>(R.id.holder_stop_address) as TextView?
        hour = itemView.findViewById<View>(R.id.holder_stop_hour) as TextView?
        midle_line = itemView.findViewById<View>(R.id.holder_stop_midle_line) as View?
        top_line = itemView.findViewById<View>(R.id.holder_stop_top_line) as View?
        bottom_line = itemView.findViewById<View>(R.id.holder_stop_bottom_line) as View?
    }

    /**
     * With last_position 3, position 0 shows only the top line, positions 1 and 2 only the middle
     * line, and position 3 only the bottom line. A single-stop list (last_position 0) hides all
     * three lines.
     */
    fun render(stop: Stop, position: Int, last_position: Int) {
        if (position == 0) {
            if (last_position == 0) {
                top_line?.setVisibility(View.GONE)
                midle_line?.setVisibility(View.GONE)
                bottom_line?.setVisibility(View.GONE)
            } else {
                top_line?.setVisibility(View.VISIBLE)
                midle_line?.setVisibility(View.GONE)
                bottom_line?.setVisibility(View.GONE)
            }
        } else if (position > 0 && position == last_position) {
            bottom_line?.setVisibility(View.VISIBLE)
            midle_line?.setVisibility(View.GONE)
            top_line?.setVisibility(View.GONE)
        } else {
            midle_line?.setVisibility(View.VISIBLE)
            top_line?.setVisibility(View.GONE)
            bottom_line?.setVisibility(View.GONE)
        }

        // Only the first row gets the "on" oval; every later stop gets the "off" one.
        if (position == 0) {
            oval?.setImageResource(R.drawable.oval_route_details_on)
        } else {
            oval?.setImageResource(R.drawable.oval_route_details_off)
        }

        // A missing or empty address hides the address view; a present address shows it again
        // when the holder is reused.
        if (stop.addr != null && !stop.addr!!.isEmpty()) {
            addr?.setVisibility(View.VISIBLE)
            // Smaller text for longer addresses
            if (stop.addr!!.length < 70) {
                addr?.setTextSize(16f)
            } else if (stop.addr!!.length < 100) {
                addr?.setTextSize(12f)
            } else {
                addr?.setTextSize(10f)
            }

            addr?.setText(StringManagement.cutTextIfItPassOfXCharacters(stop.addr!!, 120))
        } else {
            addr?.setVisibility(View.GONE)
        }

        // A stopHour of 0 or less hides the hour. The shown text comes from stopHourParsed, not
        // from stopHour itself.
        if (stop.stopHour > 0) {
            hour?.setVisibility(View.VISIBLE)
            hour?.setText(stop.stopHourParsed)
        } else {
            hour?.setVisibility(View.GONE)
        }

        // This first when chooses the icon and the passenger text; the second when below chooses
        // the action label.
        when (stop.action) {
            ACTION.PICKUP_HERE, ACTION.DROPOFF_HERE, ACTION.OTHER -> {
                icon_passengers?.setImageResource(R.drawable.stop_passengers)
                // If both counts are 0, the empty string is still set, clearing any text left from
                // a previous bind.
                var stringForIcon = ""

                val passengersOnly = stop.passengers_pickups
                val nDroppers = stop.passengers_dropoffs

                Log.d(TAG, "pickups/dropoffs (action: " + stop.action + "): "
                        + passengersOnly + "/" + nDroppers)

                // For example, 2 pickups and 1 dropoff give the n_pickups string filled with "2",
                // then " / ", then the one_dropoff string.
                if (passengersOnly > 0 && nDroppers > 0) {
                    var pickups = if (passengersOnly == 1) Config.context!!.resources.getString(R.string.one_pickup) else Config.context!!.resources.getString(R.string.n_pickups, passengersOnly.toString())
                    var dropoffs = if (nDroppers == 1) Config.context!!.resources.getString(R.string.one_dropoff) else Config.context!!.resources.getString(R.string.n_dropoffs, nDroppers.toString())

                    stringForIcon += pickups + " / " + dropoffs
                } else if (passengersOnly > 0) {
                    if (passengersOnly == 1) {
                        stringForIcon += Config.context!!.resources.getString(R.string.one_pickup)
                    } else {
                        stringForIcon += Config.context!!.resources.getString(R.string.n_pickups, passengersOnly.toString())
                    }
                } else if (nDroppers > 0) {
                    if (nDroppers == 1) {
                        stringForIcon += Config.context!!.resources.getString(R.string.one_dropoff)
                    } else {
                        stringForIcon += Config.context!!.resources.getString(R.string.n_dropoffs, nDroppers.toString())
                    }
                }

                passengers?.setText(stringForIcon)
            }
            // Breaks and shift changes replace the counts with a bus icon and a fixed label.
            ACTION.BREAK -> {
                icon_passengers?.setImageResource(R.drawable.bus_front_mini)
                passengers?.setText(Config.context!!.resources.getString(R.string.break_rest))
            }
            ACTION.SHIFT_CHANGE -> {
                icon_passengers?.setImageResource(R.drawable.bus_front_mini)
                passengers?.setText(Config.context!!.resources.getString(R.string.shift_change))
            }
            // A null action leaves the icon and passenger text exactly as the previous bind set
            // them.
            null -> {}
        }

        // The label is shown only for PICKUP_HERE and DROPOFF_HERE; every other action, including
        // null, hides it.
        when (stop.action) {
            ACTION.PICKUP_HERE -> {
                action?.setVisibility(View.VISIBLE)
                action?.setText(Config.context!!.getString(R.string.your_pickup))
            }
            ACTION.DROPOFF_HERE -> {
                action?.setVisibility(View.VISIBLE)
                action?.setText(Config.context!!.getString(R.string.your_dropoff))
            }
            ACTION.OTHER, ACTION.BREAK, ACTION.SHIFT_CHANGE, null -> action?.setVisibility(View.GONE)
        }
    }
}
