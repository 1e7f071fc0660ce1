/*
 * Displays PrebookingDay cells for a screen whose context must be an AddPrebookingActivity.
 * Tapping an open day makes it the only marked day and asks the activity for that day's hours. The
 * attach and detach callbacks maintain daysInWindow and use the first-of-month cell to drive the
 * activity's month-and-year text. Marking changes the day objects in place, so the list given to
 * setDays is changed for its owner too.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.PrebookingDay
import com.sysania.shotl.Presentation.View.Activities.AddPrebookingActivity
import com.sysania.shotl.Presentation.View.Holders.DayPrebookingHolder

class DaysPrebookingAdapter   constructor( private val context: Context):RecyclerView.Adapter<DayPrebookingHolder>() {
    private val TAG = "DaysPrebookingAdapter"
    var days: List<PrebookingDay> = mutableListOf()
        private set
    private val holders = mutableListOf<DayPrebookingHolder>()

    // Holders currently attached, keyed by their day number text
    private val daysInWindow = mutableMapOf<String, DayPrebookingHolder>()

    fun setDays(daysList: List<PrebookingDay>) {
        this.days = daysList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayPrebookingHolder {
        val layoutId = DayPrebookingHolder.layoutId
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return DayPrebookingHolder(view)
    }

    override fun onBindViewHolder(holder: DayPrebookingHolder, position: Int) {

        val day = days[position]
        holder.render(context, day)
        holders.add(holder)

        holder.holder?.setOnClickListener {
            // Only a day that is allowed, not prebooked and not already marked reacts; tapping the
            // marked day again does nothing.
            if (!day.isMarked && !day.isPrebooked && day.isAllowed) {
                markDay(position)
                notifyDataSetChanged()
                (context as AddPrebookingActivity).findHoursByDay(day)
            }
        }

    }

    override fun onViewAttachedToWindow(holder: DayPrebookingHolder) {
        super.onViewAttachedToWindow(holder)

        // Keys are the shown text, so two visible cells with the same number share one key, and
        // the one attached later replaces the other.
        daysInWindow[holder.dayNumber?.text.toString()] = holder
        // While a "01" cell is visible, the header shows that cell's month; for example, scrolling
        // day 01 of the next month into view switches the header to that month.
        if (daysInWindow["01"] != null) {
            (context as AddPrebookingActivity).monthAndYear.text = daysInWindow["01"]?.month
        }
    }

    override fun onViewDetachedFromWindow(holder: DayPrebookingHolder) {
        super.onViewDetachedFromWindow(holder)

        daysInWindow.remove(holder.dayNumber?.text.toString())

        // When a "01" cell leaves and no "02" cell is visible, the header falls back to the
        // activity's current month and year.
        if (holder.dayNumber?.text == "01" && daysInWindow["02"] == null) {
            (context as AddPrebookingActivity).setCurrentMonthAndYear()
        }

    }

    override fun getItemCount(): Int {
        return days.size
    }

    /**
     * Sets isMarked to true only at position and to false everywhere else; for example, 5 days
     * with position 2 give false, false, true, false, false. The size check skips an empty list,
     * since the do-while would otherwise read days[0].
     */
    private fun markDay(position: Int) {
        var i = 0
        val size = days.size
        if (size > 0) {
            do {
                days[i].isMarked = i == position
                i++
            } while (i < size)
        }
        notifyDataSetChanged()
    }

}
