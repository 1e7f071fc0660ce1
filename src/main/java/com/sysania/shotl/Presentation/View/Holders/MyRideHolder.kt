/*
 * Binds one Ride onto a list row, filling or hiding its child views from the ride's nullable
 * fields, tab, type, status and payment properties. The init block looks up every child view once,
 * and render() is called for each bind to set texts, icons, colours and visibility. render() first
 * shows the whole row, and later steps can hide it again when the tab, type or status is not one
 * it handles, so those steps must stay after the initial show. The layout the holder expects is
 * exposed as layoutId in the companion object.
 */
package com.sysania.shotl.Presentation.View.Holders

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.DateConverter
import com.sysania.utils.PriceFormatter
import java.util.Locale

/**
 * Row holder whose view must come from layoutId, because the init block looks up ids from that
 * layout.
 */
class MyRideHolder(itemView: View) : BaseHolder(itemView) {
    private val TAG = "MyRideHolder"
     /**
      * Every view reference is nullable and every access uses a safe call, so a view missing from
      * the layout is skipped rather than crashing.
      */
     private var txtAreaName: TextView? = null
     private var txtDay: TextView? = null
     private var txtCode: TextView? = null
     private var txtAddrPickup: TextView? = null
     private var txtAddrDropoff: TextView? = null
     private var txtPassengers: TextView? = null
     private var txtExpectedPickupTime: TextView? = null
     private var imgRideType: ImageView? = null
     private var layoutExpectedPickupTime: LinearLayout? = null
     private var layoutTimeDuration: LinearLayout? = null
     private var txtTimeHour: TextView? = null
     private var txtDuration: TextView? = null
     private var txtDurationMin: TextView? = null
     private var layoutHolder: LinearLayout? = null
     private var layoutWheelchair: LinearLayout? = null
     private var txtWheelchair: TextView? = null
     private var imgWheelchair: ImageView? = null
     private var layoutPrice: LinearLayout? = null
     private var layoutPaymentError: LinearLayout? = null
     private var layoutChangePaymentMethod: LinearLayout? = null
     private var txtPrice: TextView? = null
     private var imgPinDropoff: ImageView? = null
     /**
      * Unlike the other views, layoutRepeatRide, txtChangePaymentMethod and imgDelete are not
      * private, so code outside the holder can read them.
      */
     var layoutRepeatRide: RelativeLayout? = null
     private var imgRepeatRide: ImageView? = null
     var txtChangePaymentMethod: TextView? = null
     var imgDelete: ImageView? = null
     private var txtCancelled: TextView? = null

    /**
     * Lookups happen once per holder, so render() can rebind a recycled row without searching the
     * view tree again.
     */
    init {
        txtAreaName = itemView.findViewById(R.id.txt_area_name)
        txtDay = itemView.findViewById(R.id.txt_day)
        txtCode = itemView.findViewById(R.id.txt_code)
        txtAddrPickup = itemView.findViewById(R.id.txt_pickup)
        txtAddrDropoff = itemView.findViewById(R.id.txt_dropoff)
        txtPassengers = itemView.findViewById(R.id.txt_passengers)
        txtExpectedPickupTime = itemView.findViewById(R.id.txt_expected_pickup_time)
        imgRideType = itemView.findViewById(R.id.img_ride_type)
        layoutExpectedPickupTime = itemView.findViewById(R.id.layout_expected_pickup_time)
        layoutTimeDuration = itemView.findViewById(R.id.layout_time_duration)
        txtTimeHour = itemView.findViewById(R.id.txt_time_hour)
        txtDuration = itemView.findViewById(R.id.txt_duration)
        txtDurationMin = itemView.findViewById(R.id.txt_duration_min)
        layoutHolder = itemView.findViewById(R.id.holder)
        layoutWheelchair = itemView.findViewById(R.id.layout_wheelchair)
        txtWheelchair = itemView.findViewById(R.id.txt_wheelchair)
        imgWheelchair = itemView.findViewById(R.id.img_wheelchair)
        imgPinDropoff = itemView.findViewById(R.id.img_pin_dropoff)
        layoutPrice = itemView.findViewById(R.id.layout_price)
        layoutPaymentError = itemView.findViewById(R.id.layout_payment_error)
        layoutChangePaymentMethod = itemView.findViewById(R.id.layout_change_payment_method)
        txtPrice = itemView.findViewById(R.id.txt_price)
        layoutRepeatRide = itemView.findViewById(R.id.layout_repeat_ride)
        imgRepeatRide = itemView.findViewById(R.id.img_repeat_ride)
        txtChangePaymentMethod = itemView.findViewById(R.id.txt_change_payment_method)
        imgDelete = itemView.findViewById(R.id.img_delete)
        txtCancelled = itemView.findViewById(R.id.txt_cancelled)
    }

    /**
     * Each call overwrites the previous ride's state only where a branch sets it, so any view left
     * untouched keeps what the last ride gave it.
     */
    fun render(ride: Ride) {
        layoutHolder?.show()
        // When a field is null, its view is hidden. Except for the day, no branch shows it again,
        // so it stays hidden when the row is reused.
        ride.area?.name?.let {
            txtAreaName?.text = it
        } ?: txtAreaName?.hide()

        ride.expectedPickupTime?.let {
            txtDay?.show()
            // The date string from DateConverter, built in the area's timezone, is passed through
            // capFirstChar before display.
            txtDay?.text = DateConverter.getDateByTimestampAndDateFormatAndLocaleAndTimezone(
                it,
                0,
                timezone = ride.area?.timezone
            ).capFirstChar()
        } ?: txtDay?.hide()

        ride.code?.let {
            // Config.context is asserted non-null here and in every later string lookup, so
            // render() throws if it is unset. For code "AB12" the text is the localized code
            // label, then ": AB12".
            txtCode?.text = Config.context!!.getString(R.string.code) + ": " + it
        } ?: txtCode?.hide()

        ride.pickupStopLocation?.let {
            // A location that exists but has no addr shows an empty line instead of being hidden.
            txtAddrPickup?.text = it.addr ?: ""
        } ?: txtAddrPickup?.hide()

        ride.dropoffStopLocation?.let {
            txtAddrDropoff?.text = it.addr ?: ""
        } ?: txtAddrDropoff?.hide()

        // One passenger uses the singular string, three gives "3 " plus the plural string, and
        // zero or a negative count hides the text.
        if (ride.passengers == 1) {
            txtPassengers?.text = Config.context!!.getString(R.string.one_passenger)
        } else if (ride.passengers > 1) {
            txtPassengers?.text = "" + ride.passengers + " " + Config.context!!.getString(R.string.passengers)
        } else {
            txtPassengers?.hide()
        }

        if (ride.wheelchair) {
            layoutWheelchair?.show()

            // Only the "mybuxi" app value gets the stroller label and icon; every other app gets
            // the wheelchair/stroller pair.
            if (Config.APP == "mybuxi") {
                txtWheelchair?.text = Config.context!!.getString(R.string.one_stroller)
                imgWheelchair?.setImageResource(R.drawable.ic_stroller_blue_gray)
            } else {
                txtWheelchair?.text = Config.context!!.getString(R.string.one_wheelchair_stroller)
                imgWheelchair?.setImageResource(R.drawable.ic_wheelchair_blue_gray)
            }
        } else {
            layoutWheelchair?.hide()
        }

        // CURRENT shows the expected pickup block and hides the time/duration and repeat blocks,
        // while HISTORY does the reverse and also tints the repeat icon. The two tabs differ in
        // the tint of the dropoff pin, and any other tab hides the whole row.
        when (ride.tab) {
            Ride.TAB.CURRENT -> {
                imgPinDropoff?.setImageAndColor(R.drawable.ic_dropoff_salmon, R.color.colorPrimary)
                layoutExpectedPickupTime?.show()
                layoutTimeDuration?.hide()
                layoutRepeatRide?.hide()
            }
            Ride.TAB.HISTORY -> {
                imgPinDropoff?.setImageAndColor(R.drawable.ic_dropoff_salmon, R.color.sh_blue_gray)
                layoutExpectedPickupTime?.hide()
                layoutTimeDuration?.show()
                layoutRepeatRide?.show()
                imgRepeatRide?.setImageAndColor(R.drawable.redo, R.color.colorPrimary)
            }
            else -> layoutHolder?.hide()
        }

        when (ride.type) {
            // RIDE_NOW has its own icon. The three scheduled-like types share the clock icon, and
            // any other type, including null, hides the row.
            Ride.TYPE.RIDE_NOW -> imgRideType?.setImageAndColor(R.drawable.ic_now_salmon, R.color.colorPrimary)
            Ride.TYPE.SCHEDULE_RIDE -> imgRideType?.setImageAndColor(R.drawable.ic_car_clock_gray, R.color.colorPrimary)
            Ride.TYPE.REPETITIVE_RIDE -> imgRideType?.setImageAndColor(R.drawable.ic_car_clock_gray, R.color.colorPrimary)
            Ride.TYPE.FORCED_RIDE -> imgRideType?.setImageAndColor(R.drawable.ic_car_clock_gray, R.color.colorPrimary)
            else -> layoutHolder?.hide()
        }

        // Status decides the area name colour, the delete icon, the cancelled label and which
        // timestamp fills the time texts.
        when (ride.status) {
            Ride.STATUS.FINISHED -> {
                txtAreaName?.textColor(R.color.sh_navy)
                imgDelete?.hide()
                txtCancelled?.hide()
                ride.effectivePickupTime?.let {
                    // Finished rides show the effective pickup time as HH:mm in the area timezone
                    // with an English locale. Without an effective pickup time, the whole
                    // time/duration block is hidden.
                    txtTimeHour?.text = DateConverter.getDateByTimestampAndFormatAndTimezone(
                        it,
                        "HH:mm",
                        ride.area?.timezone,
                        Locale.ENGLISH
                    )
                } ?: layoutTimeDuration?.hide()

                // A duration of 12 gives "12 " plus the localized minute string. The two duration
                // views are re-shown here because cancelled branches hide them.
                ride.duration?.let {
                    txtDuration?.show()
                    txtDurationMin?.show()
                    txtDurationMin?.text = "" + it + " " + Config.context!!.getString(R.string.min)
                } ?: run {
                    txtDuration?.hide()
                    txtDurationMin?.hide()
                }
            }
            // Only these four active statuses show the delete icon. The expected pickup time is
            // inserted into the pickup_time_x format string.
            Ride.STATUS.SCHEDULED, Ride.STATUS.WAITING_VEHICLE, Ride.STATUS.VEHICLE_LAUNCHED, Ride.STATUS.PASSENGER_LAUNCHED -> {
                txtAreaName?.textColor(R.color.sh_navy)
                txtCancelled?.hide()
                imgDelete?.show()

                ride.expectedPickupTime?.let {
                    txtExpectedPickupTime?.text = Config.context!!.getString(R.string.pickup_time_x,
                        DateConverter.getDateByTimestampAndFormatAndTimezone(
                            it, "HH:mm", ride.area?.timezone, Locale.ENGLISH))
                } ?: layoutExpectedPickupTime?.hide()

            }
            Ride.STATUS.ON_BOARD -> {
                txtAreaName?.textColor(R.color.sh_navy)
                // The on-board label replaces the expected pickup text and is made bold. This
                // branch does not change layoutExpectedPickupTime visibility, so that is left to
                // the tab block.
                txtExpectedPickupTime?.text = Config.context!!.getString(R.string.on_board).uppercase()
                txtExpectedPickupTime?.textBold()

                imgDelete?.hide()
                txtCancelled?.hide()
            }
            // Cancelled rows grey out the area name and show the cancelled label. The cast below
            // requires txtAreaName to sit in a RelativeLayout; otherwise it throws.
            Ride.STATUS.CANCELLED_BY_SYSTEM -> {
                txtAreaName?.textColor(R.color.sh_gray07)

                (txtAreaName?.layoutParams as RelativeLayout.LayoutParams).marginEnd = 75.dpToPixels()

                txtCancelled?.show()
                imgDelete?.hide()

                ride.expectedPickupTime?.let {
                    // Cancelled rides never got an effective pickup, so the expected pickup time
                    // fills txtTimeHour, and duration is always hidden.
                    txtTimeHour?.text = DateConverter.getDateByTimestampAndFormatAndTimezone(it, "HH:mm", ride.area?.timezone, Locale.ENGLISH)
                } ?: layoutTimeDuration?.hide()
                txtDuration?.hide()
                txtDurationMin?.hide()
            }
            // Handled exactly like CANCELLED_BY_SYSTEM, including the 75 dp end margin, so a
            // change to one cancelled branch needs mirroring in the other two.
            Ride.STATUS.CANCELLED_BY_PASSENGER -> {
                txtAreaName?.textColor(R.color.sh_gray07)

                (txtAreaName?.layoutParams as RelativeLayout.LayoutParams).marginEnd = 75.dpToPixels()

                txtCancelled?.show()
                imgDelete?.hide()

                ride.expectedPickupTime?.let {
                    txtTimeHour?.text = DateConverter.getDateByTimestampAndFormatAndTimezone(
                        it, "HH:mm", ride.area?.timezone, Locale.ENGLISH)
                } ?: layoutTimeDuration?.hide()
                txtDuration?.hide()
                txtDurationMin?.hide()
            }
            // Same handling as the other two cancelled statuses.
            Ride.STATUS.CANCELLED_BY_INCIDENCE -> {
                txtAreaName?.textColor(R.color.sh_gray07)

                (txtAreaName?.layoutParams as RelativeLayout.LayoutParams).marginEnd = 75.dpToPixels()

                txtCancelled?.show()
                imgDelete?.hide()

                ride.expectedPickupTime?.let {
                    txtTimeHour?.text = DateConverter.getDateByTimestampAndFormatAndTimezone( it, "HH:mm", ride.area?.timezone, Locale.ENGLISH)
                } ?: layoutTimeDuration?.hide()
                txtDuration?.hide()
                txtDurationMin?.hide()
            }
            else -> layoutHolder?.hide()
        }

        // The price shows only when amount and currency are both set and the amount is strictly
        // positive. A zero or missing price hides layoutPrice.
        ride.paymentsRideProperties?.let { paymentsRideProperties ->
            if (paymentsRideProperties.totalPrice?.amount != null
                && paymentsRideProperties.totalPrice?.currency != null
                && paymentsRideProperties.totalPrice!!.amount!! > 0) {
                layoutPrice?.show()

                // The non-null assertions hold because both fields were checked in the condition
                // above. PriceFormatter turns the amount and currency into the displayed text.
                txtPrice?.text = PriceFormatter.getPriceByLocale(
                    paymentsRideProperties.totalPrice!!.amount,
                    paymentsRideProperties.totalPrice!!.currency
                )
            } else {
                layoutPrice?.hide()
            }

            // A DELETED payment status marks the card with the error and change-method blocks and
            // a red-bordered background. Any other status, including null, removes them and
            // restores the plain background.
            when (paymentsRideProperties.paymentStatus) {
                PaymentsRideProperties.STATUS.DELETED -> {
                    layoutPaymentError?.show()
                    layoutChangePaymentMethod?.show()

                    // Assigning paintFlags replaces all existing flags with underline only, rather
                    // than adding to them.
                    txtChangePaymentMethod?.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                    layoutHolder?.setBackgroundResource(R.drawable.background_white_5dp_border_red_1dp)
                }
                else -> {
                    layoutPaymentError?.hide()
                    layoutChangePaymentMethod?.hide()

                    layoutHolder?.setBackgroundResource(R.drawable.background_white_5dp)
                }
            }
        } ?: run {
            // With no payment properties, the card background is reset to the plain one.
            layoutPrice?.hide()
            // Without payment properties, these steps match the non-DELETED branch above, so a
            // recycled row drops any earlier payment error.
            layoutPaymentError?.hide()
            layoutChangePaymentMethod?.hide()
            layoutHolder?.setBackgroundResource(R.drawable.background_white_5dp)
        }
    }

    companion object {
        /**
         * Layout resource to inflate for this holder; it must contain every id looked up in init.
         */
        val layoutId = R.layout.item_my_ride
    }
}
