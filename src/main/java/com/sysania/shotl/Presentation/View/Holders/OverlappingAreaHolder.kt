/*
 * Renders one list row for a service area that overlaps a ride request, comparing the area's
 * settings with that ride. The constructor looks up every child view once. `render` then sets
 * text, colours and visibility from the Area's config and payments and from `ride.passengers`. The
 * row's background is written both by `render` (when a passenger limit exists) and by
 * `select`/`noSelect`, so the call made last decides the border. Every view field is nullable and
 * every write goes through a safe call, so a view missing from the layout is skipped rather than
 * written.
 */
package com.sysania.shotl.Presentation.View.Holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.PriceFormatter

class OverlappingAreaHolder(itemView: View) : BaseHolder(itemView) {
    private val TAG = "PlaceHolder"
    var holder: LinearLayout? = null
    private var name: TextView? = null
    private var description: TextView? = null
    private var passengers: RelativeLayout? = null
    private var iconPassengers: ImageView? = null
    private var maxPassengers: TextView? = null
    private var wheelchair: RelativeLayout? = null
    private var txtWheelchair: TextView? = null
    private var imgWheelchair: ImageView? = null
    private var rideNow: RelativeLayout? = null
    private var scheduleRide: RelativeLayout? = null
    private var payments: RelativeLayout? = null
    private var price: TextView? = null
    private var perRide: TextView? = null
    private var creditCard: RelativeLayout? = null
    private var payLater: RelativeLayout? = null

    init {
        holder = itemView.findViewById(R.id.holder_area) as LinearLayout?
        name = itemView.findViewById(R.id.holder_area_title) as TextView?
        description = itemView.findViewById(R.id.holder_area_description) as TextView?
        passengers = itemView.findViewById(R.id.layout_passengers) as RelativeLayout?
        iconPassengers = itemView.findViewById<View>(R.id.holder_img_passenger) as ImageView?
        maxPassengers = itemView.findViewById(R.id.holder_area_passengers) as TextView?
        wheelchair = itemView.findViewById(R.id.layout_wheelchair) as RelativeLayout?
        txtWheelchair = itemView.findViewById<View>(R.id.holder_txt_wheelchair) as TextView?
        imgWheelchair = itemView.findViewById(R.id.holder_img_wheelchair) as ImageView?
        rideNow = itemView.findViewById(R.id.layout_ride_now) as RelativeLayout?
        scheduleRide = itemView.findViewById(R.id.layout_schedule_ride) as RelativeLayout?
        payments = itemView.findViewById(R.id.layout_payments) as RelativeLayout?
        price = itemView.findViewById(R.id.holder_area_price) as TextView?
        perRide = itemView.findViewById(R.id.holder_area_price_per_ride) as TextView?
        creditCard = itemView.findViewById(R.id.layout_credit_card) as RelativeLayout?
        payLater = itemView.findViewById(R.id.layout_pay_later) as RelativeLayout?
    }

    /**
     * The config is re-read through `!!` on each access, and every use of `Config.context`
     * requires it to be set before binding.
     */
    fun render(area: Area, ride: Ride) {

        // The non-null branch only sets the text and does not change the title's visibility.
        if (area.name != null) {
            name?.setText(area.name)
        } else {
            name?.let { hide(it) }
        }

        if (area.config != null) {
            // The passenger row appears only for a positive limit; a limit of zero or less is
            // handled as if there were none.
            if (area.config!!.maxPassengers > 0) {
                passengers?.let { show(it) }
                maxPassengers?.setText(Config.context!!.getString(R.string.maximum_passengers, area.config!!.maxPassengers.toString()))
                // The ride is refused only when its passenger count is strictly above the limit.
                // With a limit of 4, a 5-passenger ride gives red border, red text and the forbids
                // message, while a 4-passenger ride takes the allows branch.
                if (area.config!!.maxPassengers < ride.passengers) {
                    holder?.setBackgroundResource(R.drawable.background_white_5dp_border_red_1dp)
                    description?.setText(Config.context!!.getString(R.string.provider_forbids))
                    description?.let { textColor(it, R.color.sh_red) }
                    maxPassengers?.let { textColor(it, R.color.sh_red) }
                    iconPassengers?.setImageResource(R.drawable.ic_passengers_overlapping_areas_red)
                } else {
                    holder?.setBackgroundResource(R.drawable.background_white_5dp_border_gray05_1dp)
                    description?.setText(Config.context!!.getString(R.string.provider_allows))
                    description?.let { textColor(it, R.color.sh_gray01) }
                    maxPassengers?.let { textColor(it, R.color.sh_blue_gray) }
                    iconPassengers?.setImageResource(R.drawable.ic_passengers_overlapping_areas)
                }
            } else {
                // This hides the row; the branch above re-shows it for an area that has a limit.
                passengers?.let { hide(it) }
            }
            if (area.config!!.wheelchairEnabled) {
                wheelchair?.let { show(it) }
                // An APP value of exactly "mybuxi" gets the stroller-only label and icon; any
                // other value gets the combined wheelchair/stroller label with the wheelchair
                // icon.
                if (Config.APP == "mybuxi") {
                    txtWheelchair?.setText(Config.context!!.getString(R.string.one_stroller))
                    imgWheelchair?.setImageResource(R.drawable.stroller_blue_gray)
                } else {
                    txtWheelchair?.setText(Config.context!!.getString(R.string.one_wheelchair_stroller))
                    imgWheelchair?.setImageResource(R.drawable.wheelchair)
                }
            } else {
                wheelchair?.let { hide(it) }
            }
            // Ride-now and schedule rows each follow their own flag, so both, either or neither
            // may be visible.
            if (area.config!!.rideNowEnabled) {
                rideNow?.let { show(it) }
            } else {
                rideNow?.let { hide(it) }
            }
            if (area.config!!.scheduleRideEnabled) {
                scheduleRide?.let { show(it) }
            } else {
                scheduleRide?.let { hide(it) }
            }
        } else {
            // With no config, all four option rows are hidden, but the description text, its
            // colour and the border are left as a previous bind set them.
            passengers?.let { hide(it) }
            wheelchair?.let { hide(it) }
            rideNow?.let { hide(it) }
            scheduleRide?.let { hide(it) }
        }

        // Comparing with `true` makes a null config, null payments object or null flag all count
        // as payments disabled.
        if (area.config?.payments?.paymentsEnabled == true) {
            payments?.let { show(it) }
            // Only the amount is checked; the currency is passed to `PriceFormatter` as it is,
            // possibly null.
            if (area.config?.payments?.price?.amount != null) {
                price?.let { show(it) }
                price?.setText(PriceFormatter.getPriceByLocale(area.config?.payments?.price?.amount, area.config?.payments?.price?.currency))
                // The per-ride label is the localized "ride" string prefixed with a slash.
                perRide?.setText("/" + Config.context!!.getString(R.string.ride))
                // The credit card option appears whenever a price exists, while pay-later
                // additionally needs `payLaterOnBusAllowed` to be true.
                creditCard?.let { show(it) }
                if (area.config?.payments?.payLaterOnBusAllowed == true) {
                    payLater?.let { show(it) }
                } else {
                    payLater?.let { hide(it) }
                }
            } else {
                price?.let { hide(it) }
                creditCard?.let { hide(it) }
                payLater?.let { hide(it) }
            }

        } else {
            // Only the container is hidden here; price, card and pay-later views keep whatever
            // visibility the last bind gave them.
            payments?.let { hide(it) }
        }

    }

    /**
     * Uses the same gray border that `render` applies for an area within the passenger limit.
     */
    fun noSelect() {
        holder?.setBackgroundResource(R.drawable.background_white_5dp_border_gray05_1dp)
    }

    fun select() {
        holder?.setBackgroundResource(R.drawable.background_gray05_5dp_border_primary_1dp)
    }

    companion object {

        /**
         * Layout resource for the adapter to inflate for this row type.
         */
        val layoutId: Int
            get() = R.layout.item_overlapping_area
    }

}
