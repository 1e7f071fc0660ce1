/*
 * Binds one prebooking row in a list. The init block looks up the row's views once, and render
 * fills them from a Prebooking each time the row is bound. For a round trip, the row is labelled
 * outbound or return by its position and the delete icon is hidden. Otherwise the row shows the
 * ride number and the delete icon. The requested pickup time is formatted twice: once as a full
 * date with its first character capitalised, and once as a 24-hour time.
 */
package com.sysania.shotl.Presentation.View.Holders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sysania.domain.entities.Prebooking
import com.sysania.shotl.R
import com.sysania.utils.DateConverter
import java.text.DateFormat
import java.util.Locale

class RequestPrebookingHolder(itemView: View) : BaseHolder(itemView) {
    private val TAG = RequestPrebookingHolder::class.java.simpleName

    companion object {
        val layoutId: Int get() {
            return R.layout.item_request_prebooking
        }
    }

    private var rideN: TextView? = null
    private var date: TextView? = null
    private var hour: TextView? = null
    var delete: ImageView? = null

    init {
        rideN = itemView.findViewById<View>(R.id.holder_txt_ride_n) as TextView?
        date = itemView.findViewById<View>(R.id.holder_txt_date) as TextView?
        hour = itemView.findViewById<View>(R.id.holder_txt_hour) as TextView?
        delete = itemView.findViewById<View>(R.id.holder_img_trash) as ImageView?
    }

    /**
     * Only position 0 of a round trip gets the outbound label; every other position, including 2
     * or higher, is labelled as the return trip.
     */
    fun render(context: Context, prebooking: Prebooking, roundTrip: Boolean, position: Int) {
        if (roundTrip) {
            delete?.setVisibility(View.GONE)
            if (position == 0) {
                rideN?.setText(context.getString(R.string.outbound))
            } else {
                rideN?.setText(context.getString(R.string.return_trip))
            }
        } else {
            delete?.setVisibility(View.VISIBLE)
            rideN?.setText(context.getString(R.string.ride_x, prebooking.rideN.toString()))
        }
        // Locale is left at its default; only the timezone is passed explicitly
        val dateParsed: String = DateConverter.getDateByTimestampAndDateFormatAndLocaleAndTimezone(
                prebooking.pickupTimeRequested, DateFormat.FULL, timezone = null)
        date?.setText(capFirstChar(dateParsed))
        // The hour always uses the "HH:mm" pattern with Locale.ENGLISH, so an afternoon pickup
        // reads like 17:05 whatever the device locale.
        val hourParsed: String = DateConverter.getDateByTimestampAndFormatAndTimezone(
                prebooking.pickupTimeRequested, "HH:mm", null, Locale.ENGLISH)
        hour?.setText(hourParsed)
    }
}
