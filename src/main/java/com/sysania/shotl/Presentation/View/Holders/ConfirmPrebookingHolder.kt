/*
 * Binds one Prebooking to a card row, filling in the ride label, the date and the requested hour,
 * and then styling the card as available or unavailable. The holder looks up every child view
 * once, when it is built, and render reuses those references on each bind. render sets every
 * color, image and visibility in both branches, so a recycled view never keeps the previous item's
 * look. Only the pickup and dropoff hour texts are skipped for unavailable items, because their
 * containers are hidden then.
 */
package com.sysania.shotl.Presentation.View.Holders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysania.domain.entities.Prebooking
import com.sysania.shotl.R
import com.sysania.utils.DateConverter
import com.sysania.utils.UIVisibility
import com.sysania.utils.setVisibility
import java.util.Locale

class ConfirmPrebookingHolder(itemView : View) : BaseHolder(itemView) {

    private val TAG = "ConfirmPrebookingHolder"

    private  var  layout       : LinearLayout?    = itemView.findViewById(R.id.holder_prebooking)
         /**
          * Not private, unlike the other views, so code outside the holder can reach the trash
          * icon; render itself only switches its visibility.
          */
         var           delete       : ImageView?       = itemView.findViewById(R.id.holder_img_trash)
    private var pickup       : TextView?        = itemView.findViewById(R.id.holder_txt_pickup_hour)
    private var dropoff      : TextView?        = itemView.findViewById(R.id.holder_txt_dropoff_hour)
    private var relativePickup    : RelativeLayout?  = itemView.findViewById(R.id.relative_pickup_hour)
    private var relativeDropoff   : RelativeLayout?  = itemView.findViewById(R.id.relative_dropoff_hour)
    private var separatorPickupDropoff : RelativeLayout? = itemView.findViewById(R.id.relative_separator_pickup_dropoff)
    private var relativeBookingNotAvailable : RelativeLayout? = itemView.findViewById(R.id.relative_booking_not_available)

    private var imgCar              : ImageView?  = itemView.findViewById(R.id.holder_img_car)
    private var rideN               : TextView?   = itemView.findViewById(R.id.holder_txt_ride_n)
    private var date                : TextView?   = itemView.findViewById(R.id.holder_txt_date)
    private var imgClockRequest     : ImageView?  = itemView.findViewById(R.id.img_request_hour)
    private var request             : TextView?   = itemView.findViewById(R.id.holder_txt_request_hour)
    private var txtRequest          : TextView?   = itemView.findViewById(R.id.txt_request)
    private var imgClockPickup      : ImageView?  = itemView.findViewById(R.id.img_pickup_hour)
    private var txtPickup           : TextView?   = itemView.findViewById(R.id.txt_pickup)

    /**
     * position only matters for round trips, where it picks the outbound or return label; single
     * rides use prebooking.rideN instead.
     */
    fun render(context      : Context,
                   prebooking  : Prebooking,
                   roundTrip   : Boolean,
                   position    : Int
    )    {

        // Round-trip legs cannot be deleted one by one, so the trash icon is removed. Position 0
        // is labelled outbound and any other position is labelled as the return.
        if (roundTrip) {

            delete?.setVisibility(View.GONE)

            if (position == 0) {  rideN?.text = context.getString(R.string.outbound)   } else {

                rideN?.text = context.getString(R.string.return_trip)
            }

        } else {

            delete?.setVisibility(View.VISIBLE)
            // The ride number is passed to ride_x as a string, so rideN 3 fills the placeholder
            // with "3".
            rideN?.text = context.getString(R.string.ride_x, prebooking.rideN.toString())
        }

        /** Date */

        val fecha = DateConverter.getDateByTimestampAndDateFormatAndLocaleAndTimezone(prebooking.pickupTimeRequested, 0, timezone = null)

            // The date comes from the requested pickup timestamp with a null timezone.
            // capFirstChar, inherited from BaseHolder, upper-cases its first character.
            date?.text = capFirstChar(fecha)


        /** Hour Request*/
        val hour = DateConverter.getDateByTimestampAndFormatAndTimezone(prebooking.pickupTimeRequested, "HH:mm", null,
            Locale.ENGLISH)

        // Formatted as HH:mm with Locale.ENGLISH, so the hour always uses 24-hour form with Latin
        // digits, e.g. 07:05 rather than 7:05 AM.
        request?.text  = hour


        // Available items get a white card, black car and gray/blue-gray text with the pickup and
        // dropoff rows shown. Unavailable items get a red-bordered card with red text and icons,
        // and a not-available banner in place of the times.
        if (prebooking.isAvailable) {

            layout?.setBackgroundResource(R.drawable.background_white_5dp)

            imgCar?.setImageResource(R.drawable.car_black)

            imgClockRequest?.setImageResource(R.drawable.clock_requested)

            date?.setTextColor(ContextCompat.getColor(context, R.color.sh_blue_gray)) /** Date */

            txtRequest?.setTextColor(ContextCompat.getColor(context, R.color.sh_gray01))

            rideN?.setTextColor(ContextCompat.getColor(context, R.color.sh_blue_gray))

            request?.setTextColor(ContextCompat.getColor(context, R.color.sh_blue_gray))    /** time request*/


            // These four containers must exist in the layout: each !! throws if findViewById
            // returned null.
            relativePickup    !!.setVisibility(UIVisibility.Show)

            // A changed pickup is flagged in salmon with the warning pin. For example, a 08:00
            // request offered at 08:15 is flagged, while an offer equal to the request keeps the
            // normal colors.
            if (prebooking.pickupTimeRequested != prebooking.pickupTimeOffered) {

                pickup?.setTextColor(ContextCompat.getColor(context, R.color.sh_salmon))

                imgClockPickup?.setImageResource(R.drawable.pin_pickup_holder_prebooking_warning)

                txtPickup?.setTextColor(ContextCompat.getColor(context, R.color.sh_salmon))

            } else {

                pickup?.setTextColor(ContextCompat.getColor(context, R.color.sh_blue_gray))

                imgClockPickup?.setImageResource(R.drawable.pin_pickup_holder_prebooking)

                txtPickup?.setTextColor(ContextCompat.getColor(context, R.color.sh_gray01))



            }

            relativeDropoff !!.setVisibility(UIVisibility.Show)

            separatorPickupDropoff !!.setVisibility(UIVisibility.Show)

            relativeBookingNotAvailable !!.setVisibility(UIVisibility.Hide)

            /** pickup time offered*/

            val pickuOffer = DateConverter.getDateByTimestampAndFormatAndTimezone(prebooking.pickupTimeOffered, "HH:mm", null,
                Locale.ENGLISH)

            // The pickup row shows the offered time, not the requested one, so it can differ from
            // the request hour above it.
            pickup?.text  = pickuOffer


            /** dropoff time offered*/

            val dropoffOffered = DateConverter.getDateByTimestampAndFormatAndTimezone(prebooking.dropoffTimeOffered, "HH:mm", null,
                Locale.ENGLISH)

            dropoff?.text = dropoffOffered

        } else {

            // The pickup and dropoff texts are left as they are here; hiding their containers is
            // what keeps stale times from a recycled view out of sight.
            layout?.setBackgroundResource(R.drawable.background_white_5dp_border_red_1dp)

            imgCar?.setImageResource(R.drawable.car_red)

            imgClockRequest?.setImageResource(R.drawable.clock_requested_red)

            date?.setTextColor(ContextCompat.getColor(context, R.color.sh_red)) /** Date */
            txtRequest?.setTextColor(ContextCompat.getColor(context, R.color.sh_red))
            rideN?.setTextColor(ContextCompat.getColor(context, R.color.sh_red))
            request?.setTextColor(ContextCompat.getColor(context, R.color.sh_red))

            relativePickup    !!.setVisibility(UIVisibility.Hide)

            relativeDropoff   !!.setVisibility(UIVisibility.Hide)

            separatorPickupDropoff!!.setVisibility(UIVisibility.Hide)

            relativeBookingNotAvailable!!.setVisibility(UIVisibility.Show)

        }

    }

    companion object {
        /**
         * The item layout whose view ids this holder looks up.
         */
        val layoutId : Int = R.layout.item_confirm_prebooking
    }

}
