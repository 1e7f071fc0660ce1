/*
 * Binds one PrebookingDay to a calendar cell, showing a short day name, the day number and one of
 * four visual states. render also stores the formatted month-and-year in month, which is kept on
 * the holder rather than drawn. Each state sets the number color and all three marker images, so a
 * recycled cell is fully reset.
 */
package com.sysania.shotl.Presentation.View.Holders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysania.domain.entities.PrebookingDay
import com.sysania.shotl.R
import com.sysania.utils.StringManagement

class DayPrebookingHolder(itemView : View) : BaseHolder(itemView) {

    private val TAG = "DayPrebookingHolder"

    /**
     * Set on every render from day.monthAndYear; it stays null until the first bind and is only
     * exposed as a field, not shown.
     */
    var month : String? = null

         var holder           : LinearLayout?  = itemView.findViewById(R.id.holder_prebooking_day)

    private var dayName       : TextView?      = itemView.findViewById(R.id.holder_prebooking_day_name)

    /**
     * Left public, unlike dayName, so it can be reached from outside the holder.
     */
    var dayNumber     : TextView?      = itemView.findViewById(R.id.holder_prebooking_day_number)

    private var dayMark       : ImageView?     = itemView.findViewById(R.id.holder_day_marked)

    private var dayPrebooked  : ImageView?     = itemView.findViewById(R.id.holder_day_prebooked)

    private var carDayPrebooked : ImageView?   = itemView.findViewById(R.id.holder_prebooking_day_car)


    fun render(context: Context, day: PrebookingDay) {

        // capFirstChar runs first and removePoints then strips points from the result.
        dayName?.text = StringManagement.removePoints(capFirstChar(day.dayOfWeek))
        dayNumber?.text = day.dayOfMonth

        month = StringManagement.removePoints(capFirstChar(day.monthAndYear))

        // The states are checked in a fixed order: marked, then prebooked, then not allowed, then
        // plain. A day that is both marked and prebooked shows only the mark, with white text and
        // the car hidden.
        if (day.isMarked) {

            dayNumber?.setTextColor(ContextCompat.getColor(context, R.color.sh_white))  /** Day number*/

            dayMark?.visibility            = View.VISIBLE    /** Day Marked*/
            dayPrebooked?.visibility       = View.GONE       /** Day Prebooked*/
            carDayPrebooked?.visibility    = View.GONE

        } else {

            if (day.isPrebooked) {

                dayNumber?.setTextColor(ContextCompat.getColor(context, R.color.sh_blue_gray))  /** Day number*/
                dayMark?.visibility            = View.GONE     /** Day Marked*/
                dayPrebooked?.visibility       = View.VISIBLE  /** Day Prebooked*/
                // Prebooked days show both the prebooked marker and the car icon.
                carDayPrebooked?.visibility    = View.VISIBLE

            } else {

                if (!day.isAllowed) {

                    // Days that are not allowed keep every marker hidden and get a washed-out gray
                    // number.
                    dayNumber?.setTextColor(ContextCompat.getColor(context, R.color.sh_gray01_transparency_90)) /** Day number*/
                    dayMark?.visibility            = View.GONE     /** Day Marked*/
                    dayPrebooked?.visibility       = View.GONE     /** Day Prebooked*/
                    carDayPrebooked?.visibility    = View.GONE

                } else {

                    dayNumber?.setTextColor(ContextCompat.getColor(context, R.color.sh_blue_gray))  /** Day number*/
                    dayMark?.visibility            = View.GONE     /** Day Marked*/
                    dayPrebooked?.visibility       = View.GONE     /** Day Prebooked*/
                    carDayPrebooked?.visibility    = View.GONE
                }
            }
        }

    }

    companion object {

        /**
         * The item layout whose view ids this holder looks up.
         */
        val layoutId : Int = R.layout.item_day_prebooking

    }

}
