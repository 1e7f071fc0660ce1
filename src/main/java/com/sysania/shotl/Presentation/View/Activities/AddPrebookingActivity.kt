/*
 * Lets the user choose a day and an hour slot for a scheduled ride, and works as the view half of
 * the IAddPrebooking contract. The ride and an optional cart come in through intent extras and go
 * to the presenter. The screen then builds a horizontal strip of days, from today up to an
 * advance-days limit, and lets the presenter mark them. Picking a day clears the hour panel and
 * asks the presenter for time ranges. The presenter answers through setHours, showHours,
 * showBookingNotAvailable or showErrorMsg. For round trips, the add button first submits the
 * outbound hour index, and then startReturnFlowDependsOnOutbound switches the screen to the return
 * leg.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Info
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IAddPrebooking
import com.sysania.shotl.Presentation.View.Adapters.DaysPrebookingAdapter
import com.sysania.shotl.R
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides
import com.sysania.utils.Constants
import com.sysania.utils.DateConverter
import com.sysania.utils.DateManagement
import com.sysania.utils.Log
import java.util.Locale
import kotterknife.bindView

class AddPrebookingActivity : BaseActivity(), IAddPrebooking.View {

    private val TAG = "AddPrebookingActivity"
    /**
     * Each view is resolved lazily by the kotterknife delegate on first access, so none may be
     * touched before the layout from getLayoutID is set as the content view.
     */
    private val activityView by bindView<RelativeLayout>(R.id.activity_add_prebooking)
    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val progressBar by bindView<ProgressBar>(R.id.progress_bar)
    private val rvDays by bindView<RecyclerView>(R.id.rv_days_prebooking)
    private val picker by bindView<NumberPicker>(R.id.numberPicker)
    private val layoutPicker by bindView<LinearLayout>(R.id.linear_number_picker)
    private val layoutPrebookingHours by bindView<LinearLayout>(R.id.layout_prebooking_hours)
    private val layoutPrebookingNotAvailable by bindView<LinearLayout>(R.id.layout_prebooking_not_available)
    private val txtPrebookingNotAvailable by bindView<TextView>(R.id.txt_prebooking_not_available)
    private val btnAdd by bindView<Button>(R.id.btn_add_prebooking)
    val monthAndYear by bindView<TextView>(R.id.txt_month_and_year)
    private val prebookingN by bindView<TextView>(R.id.txt_prebookingN)
    private val startMsg by bindView<TextView>(R.id.txt_select_day)
    /**
     * The adapter keeps its own day list; startReturnFlowDependsOnOutbound reads it back through
     * adapter.days.
     */
    private val adapter = DaysPrebookingAdapter(this)
    /**
     * The presenter is created with the activity but is usable only between attachView in onCreate
     * and detachView in onDestroy.
     */
    private val presenter = DependencyProvider.provideAddPrebookingPresenter()

    companion object {

        private const val RIDE_N = "RIDE_N"
        private const val SHOPPING_CART_SCHEDULE_RIDES = "SHOPPING_CART_SCHEDULE_RIDES"
        private const val NEW_RIDE = "NEW_RIDE"

        // Builds the launch intent; the ride is always stored, while the cart is stored only when
        // non-null, so the receiver reads a missing extra as null.
        fun getCallingIntent(
                context: Context,
                rideN: Int,
                ride: Ride,
                shoppintCartScheduleRides: ShoppingCartScheduleRides?
        ): Intent {
            val intent = Intent(context, AddPrebookingActivity::class.java)
            intent.putExtra(RIDE_N, rideN)
            intent.putExtra(NEW_RIDE, ride)

            if (shoppintCartScheduleRides != null) {
                intent.putExtra(SHOPPING_CART_SCHEDULE_RIDES, shoppintCartScheduleRides)
            }
            return intent
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_add_prebooking
    }

    override fun getActivityView(): View {
        return activityView
    }

    /**
     * The view is attached before everything else, because getInfoIntent, setCurrentMonthAndYear
     * and setDays all call the presenter; hideAllDayLayoutsAndShowMsg then keeps the add button
     * disabled until a day is picked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this, this)

        getInfoIntent()
        setToolbar()
        setCurrentMonthAndYear()
        setAdapter()
        hideAllDayLayoutsAndShowMsg()
        setListeners()
    }

    private fun getInfoIntent() {
        // Requires the NEW_RIDE extra that getCallingIntent always sets; the ride number falls
        // back to 1 when RIDE_N is absent.
        val newRide = intent.getSerializableExtra(NEW_RIDE) as Ride
        val shoppingCartScheduleRides =
                intent.getSerializableExtra(SHOPPING_CART_SCHEDULE_RIDES) as ShoppingCartScheduleRides?
        val rideN = intent.getIntExtra(RIDE_N, 1)

        presenter.saveShoppingCartScheduleRidesAndRide(shoppingCartScheduleRides, newRide)

        // One-way rides show a numbered booking label, while round trips start on the outbound leg
        // with their own button text.
        if (!newRide.scheduleRideProperties.isRoundTrip) {
            prebookingN.text = getString(R.string.booking_x, rideN.toString())
        } else {
            prebookingN.text = getString(R.string.outbound)
            btnAdd.text = getString(R.string.select_outbound)
        }

    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        this.title = getString(R.string.schedule_ride)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvDays.layoutManager = layoutManager
        rvDays.adapter = adapter
        setDays()
    }

    /**
     * Every day is formatted in the area's timezone with an English locale: "dd" gives the day
     * number, "yyyyMMdd" a sortable key, "EE" the short weekday and "MMMM yyyy" the month heading.
     */
    private fun setDays() {
        //set the days now with information

        val days = mutableListOf<PrebookingDay>()
        val currentTimestamp = DateManagement.getNowInTimestamp()

        val area = presenter.getArea()
        val timezone = area?.timezone

        days.add(
                PrebookingDay(
                        DateConverter.getDateByTimestampAndFormatAndTimezone(
                                currentTimestamp,
                                "dd",
                                timezone,
                                Locale.ENGLISH
                        ),
                        DateConverter.getDateByTimestampAndFormatAndTimezone(
                                currentTimestamp,
                                "yyyyMMdd",
                                timezone,
                                Locale.ENGLISH
                        ),
                        DateConverter.getDateByTimestampAndFormatAndTimezone(
                                currentTimestamp,
                                "EE",
                                timezone,
                                Locale.ENGLISH
                        ),
                        DateConverter.getDateByTimestampAndFormatAndTimezone(
                                currentTimestamp,
                                "MMMM yyyy",
                                timezone,
                                Locale.ENGLISH
                        ),
                        ArrayList(),
                        isMarked = false,
                        isPrebooked = false,
                        isAllowed = true
                )
        )

        // The elvis fallback belongs only to the else branch, so with payments enabled the fixed
        // payments constant wins. Otherwise the area's maxAdvanceDays is used, and the default
        // constant applies when the area, its config or that value is null.
        var arriveAdvanceOfDays =
                if (area?.config?.payments?.paymentsEnabled == true) Constants.MAX_ADVANCE_DAYS_SR_WITH_PAYMENTS_PREDETERMINATE else area?.config?.maxAdvanceDays
                        ?: Constants.MAX_ADVANCE_DAYS_SR_PREDETERMINATE

        // Starts at 1 because today was added above, so a limit of 7 yields today plus 6 more days
        // (7 entries); a limit of 1 or less leaves only today.
        for (i in 1 until arriveAdvanceOfDays) {
            val dayToAdd = currentTimestamp + (Constants.ONE_DAY * i)

            days.add(
                    PrebookingDay(
                            DateConverter.getDateByTimestampAndFormatAndTimezone(
                                    dayToAdd,
                                    "dd",
                                    timezone,
                                    Locale.ENGLISH
                            ),
                            DateConverter.getDateByTimestampAndFormatAndTimezone(
                                    dayToAdd,
                                    "yyyyMMdd",
                                    timezone,
                                    Locale.ENGLISH
                            ),
                            DateConverter.getDateByTimestampAndFormatAndTimezone(
                                    dayToAdd,
                                    "EE",
                                    timezone,
                                    Locale.ENGLISH
                            ),
                            DateConverter.getDateByTimestampAndFormatAndTimezone(
                                    dayToAdd,
                                    "MMMM yyyy",
                                    timezone,
                                    Locale.ENGLISH
                            ),
                            ArrayList(),
                            isMarked = false,
                            isPrebooked = false,
                            isAllowed = true
                    )
            )
        }

        // The presenter returns the list with already-booked days applied, and only that result
        // reaches the adapter.
        val updatedDays = presenter.updateRidesPrebookeds(days)
        adapter.setDays(updatedDays)
    }

    /**
     * Unlike the day entries, the month heading uses the app's locale rather than English, with
     * its first character capitalised.
     */
    fun setCurrentMonthAndYear() {
        val currentTimestamp = DateManagement.getNowInTimestamp()
        val timezone = presenter.getArea()?.timezone

        this.monthAndYear.text =
                DateConverter
                        .getDateByTimestampAndFormatAndTimezone(
                                currentTimestamp,
                                "MMMM yyyy",
                                timezone,
                                Info.Internationalization().locale()
                        )
                        .capFirstChar()
    }

    /**
     * Resetting first disables the add button and hides the old hours, so the previous day's slot
     * can't be submitted while the new ranges load.
     */
    fun findHoursByDay(prebookingDay: PrebookingDay) {
        hideAllDayLayoutsAndShowMsg()
        presenter.getTimeRangesByDay(prebookingDay)
    }

    /**
     * A null hours list is treated as empty. With 5 hours the picker ends up showing indices 0 to
     * 4, and with none it calls goToLoading instead.
     */
    override fun setHours(prebookingDay: PrebookingDay) {
        try {
            val newHours: Array<String?> = Array(
                    size = (prebookingDay.hours ?: arrayListOf()).size
            ) {
                (prebookingDay.hours ?: arrayListOf())[it]
            }

            val newHoursSize = if (prebookingDay.hours?.isNotEmpty() == true) (prebookingDay.hours ?: arrayListOf()).size else 0


            if (newHoursSize > 0) {
                // Shrinking the range to 0 before assigning displayedValues keeps NumberPicker
                // from rejecting a new list that is shorter than the previous range; maxValue is
                // widened afterwards.
                picker.minValue = 0
                picker.maxValue = 0
                picker.wrapSelectorWheel = false
                picker.displayedValues = newHours
                picker.maxValue = newHoursSize - 1

                setDividerColor(picker, Color.LTGRAY)
            } else {
                goToLoading()
            }
        } catch (exception: Exception) {
            Log.getStackTraceString(exception)
        }
    }

    // Tints the picker's selection divider through its private field
    private fun setDividerColor(picker: NumberPicker, color: Int) {
        // The search stops at the first field with that name. If none exists, the picker is left
        // untouched, and only a failure while setting the value is caught.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    val colorDrawable = ColorDrawable(color)
                    pf.set(picker, colorDrawable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                break
            }
        }
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The picker's value is an index into the displayed hour strings, so the presenter
        // receives a position, not a time.
        btnAdd.setOnClickListener {
            val time = (picker.value)
            presenter.addPrebooking(time)
        }
    }

    //START: Return trip
    override fun startReturnFlowDependsOnOutbound(prebooking: Prebooking) {
        // The presenter recomputes which days are allowed from the adapter's current list, for
        // example so that days before the outbound day can be excluded.
        val updatedDays = presenter.updateAllowedDays(adapter.days)
        adapter.setDays(updatedDays)
        // This replaces any earlier listener. On the outbound day, an index at or below the
        // outbound index disables the add button: with outbound index 3, values 0 to 3 disable it
        // and 4 enables it. The check runs only when the value changes.
        picker.setOnValueChangedListener { _, _, newVal ->
            if (presenter.getDayMarked() == prebooking.longDay && newVal <= prebooking.positionHour) {
                deactivateButtonAdd()
            } else {
                activateButtonAdd()
            }
        }
        prebookingN.text = getString(R.string.return_trip)
        btnAdd.text = getString(R.string.select_return)
    }
    //END: Return trip

    override fun showHours() {
        // The hour panel replaces both the start message and any not-available notice.
        hide(startMsg)
        show(layoutPrebookingHours)
        show(layoutPicker)
        hide(layoutPrebookingNotAvailable)
    }

    override fun showBookingNotAvailable() {
        // The picker returns to the first index, and the add button keeps whatever state it had
        // before.
        picker.value = 0
        hide(startMsg)
        hide(layoutPrebookingHours)
        show(layoutPrebookingNotAvailable)
        txtPrebookingNotAvailable.text = getString(R.string.we_not_have_spots_for_selected_day)
    }

    override fun showErrorMsg() {
        picker.value = 0
        hide(startMsg)
        // Unlike showBookingNotAvailable, this path re-enables the add button.
        activateButtonAdd()
        hide(layoutPrebookingHours)
        show(layoutPrebookingNotAvailable)
        txtPrebookingNotAvailable.text = getString(R.string.something_went_wrong)
    }

    /**
     * This is the initial state and the reset done before each day lookup: start message visible,
     * add button disabled, both day panels hidden.
     */
    private fun hideAllDayLayoutsAndShowMsg() {
        show(startMsg)
        deactivateButtonAdd()
        hide(layoutPrebookingHours)
        hide(layoutPrebookingNotAvailable)
    }

    override fun activateButtonAdd() {
        btnAdd.isEnabled = true
        // The alpha change only gives a visual cue; isEnabled is what blocks clicks.
        btnAdd.alpha = 1.0f
    }

    override fun deactivateButtonAdd() {
        btnAdd.isEnabled = false
        btnAdd.alpha = 0.5f
    }

    override fun showProgressBar() {
        show(progressBar)
    }

    override fun hideProgressBar() {
        hide(progressBar)
    }

    override fun onDestroy() {
        // The view is detached before the base teardown, so later presenter callbacks no longer
        // reach this activity.
        presenter.detachView()
        super.onDestroy()
    }
}
