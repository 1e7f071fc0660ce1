/*
 * Shows the ride confirmation screen and lets the user adjust the ride before requesting it. The
 * Ride arrives as a serialized intent extra and is handed to the presenter; setBox and the click
 * handlers then read ride data through presenter.getRide(). Each choice (one way or round trip,
 * passenger count, wheelchair, pay later) is kept in a local flag and pushed to the presenter
 * right away. The presenter calls back through the IChooseRide.View methods to toggle buttons, the
 * progress bar and popups, and every popup reuses one Dialog by swapping its content view.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.SignalType
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IChooseRide
import com.sysania.shotl.R
import com.sysania.usecases.device_app.ConnectivityChecker
import com.sysania.utils.Config
import com.sysania.utils.Constants
import com.sysania.utils.DrawableManagement
import com.sysania.utils.Log
import com.sysania.utils.PriceFormatter

import java.io.Serializable

import kotterknife.bindView

class ChooseRideActivity : BaseActivity(), IChooseRide.View, ConnectivityChecker.Consumer {
	/**
	 * Root view handed back through getActivityView.
	 */
	private val activityLayout: View by bindView(R.id.activity_choose_ride)
	override fun getActivityView(): View = activityLayout
	private val scrollView: ScrollView by bindView(R.id.scroll_view)
	private val toolbar: Toolbar by bindView(R.id.toolbar)
	private val layoutMsgNoConnectivity: RelativeLayout by bindView(R.id.layout_alert_no_connectivity)
	private val msgNoConnectivity: TextView by bindView(R.id.txt_no_signal)
	private val pickup: TextView by bindView(R.id.startPoint)
	private val dropoff: TextView by bindView(R.id.endPoint)
	private val passengers: TextView by bindView(R.id.nPassengers)
	private val minusPassengers: ImageView by bindView(R.id.img_minus_passengers)
	private val plusPassengers: ImageView by bindView(R.id.img_plus_passengers)
	private val msgInfo: TextView by bindView(R.id.msg_info)
	private val txtPrice: TextView by bindView(R.id.txt_price)
	private val txtPerRide: TextView by bindView(R.id.txt_per_ride)
	private val btnRideNow: Button by bindView(R.id.btn_ride_now)
	private val btnScheduleRide: Button by bindView(R.id.btn_schedule_ride)
	private val layoutBtnScheduleRide: RelativeLayout by bindView(R.id.layout_btn_schedule_ride)
	private val progressBar: ProgressBar by bindView(R.id.progress_bar)
	private val separatorPassengersWheelchair: View by bindView(R.id.separator_passengers_wheelchair)
	private val relativeWheelchair: RelativeLayout by bindView(R.id.relative_wheelchair)
	private val relativePrice: RelativeLayout by bindView(R.id.relative_price)
	private val btnWheelchair: ImageView by bindView(R.id.btn_wheelchair)
	private val txtWheelchair: TextView by bindView(R.id.txt_wheelchair)
	private val imgWheelchair: ImageView by bindView(R.id.img_wheelchair)
	private val relativeChooseHowToPay: RelativeLayout by bindView(R.id.relative_choose_how_to_pay)
	private val relativePayByCreditCard: RelativeLayout by bindView(R.id.relative_pay_by_credit_card)
	private val txtPayByCreditCard: TextView by bindView(R.id.txt_credit_card)
	private val checkboxPayByCreditCard: ImageView by bindView(R.id.checkbox_credit_card)
	private val relativePayOnBoard: RelativeLayout by bindView(R.id.relative_pay_on_board)
	private val txtPayOnBoard: TextView by bindView(R.id.txt_pay_on_board)
	private val checkboxPayOnBoard: ImageView by bindView(R.id.checkbox_pay_on_board)
	private val layoutChoosePassengersPackages: RelativeLayout by bindView(R.id.layout_choose_passengers_package)
	private val layoutPassengersSelected: LinearLayout by bindView(R.id.layout_passengers_selected)
	private val layoutPackagesSelected: LinearLayout by bindView(R.id.layout_packages_selected)
	private val btnChoosePassengers: Button by bindView(R.id.btn_choose_passengers)
	private val btnChoosePackages: Button by bindView(R.id.btn_choose_packages)
	private val imgChoosePassengers: ImageView by bindView(R.id.img_choose_passengers)
	private val imgChoosePackages: ImageView by bindView(R.id.img_choose_packages)
	private val layoutBtnChoosePassengers: RelativeLayout by bindView(R.id.layout_btn_choose_passengers)
	private val layoutBtnChoosePackages: RelativeLayout by bindView(R.id.layout_btn_choose_packages)
	private val separatorAddrPassengers: View by bindView(R.id.separator_addr_passengers)
	private val layoutOWandRT: RelativeLayout by bindView(R.id.layout_one_way_round_trip)
	private val btnOW: Button by bindView(R.id.btn_one_way)
	private val btnRT: Button by bindView(R.id.btn_round_trip)
	private val arrowOWRT: ImageView by bindView(R.id.img_arrow)
	
	private val TAG: String = "ChooseRideActivity"
	
	/**
	 * Local copies of the user's choices. Every change to the wheelchair, round trip and pay later
	 * flags is also sent to the presenter. The passengers/packages pair is kept only here.
	 */
	private var wheelchairActivated = false
	private var scheduleRideRTSelected = false
	private var payLaterActivated = false
	private var rideToTransportPassengersSelected = true
	private var rideToTransportPackagesSelected = false
	
	/**
	 * Created in initVariables and shared by every popup method; each call replaces the content
	 * view, so the last popup requested is the one shown.
	 */
	private var dialog: Dialog? = null
	
	/**
	 * Built when the activity is constructed, attached in onCreate and detached in onDestroy.
	 */
	private var presenter: IChooseRide.Presenter = DependencyProvider.provideChooseRidePresenter()
	private var singleton = Singleton.getInstance()
	
	/**
	 * Assigned in getInfoIntent; reading it before onCreate runs throws.
	 */
	private lateinit var newRideFromIntent: Ride
	
	override fun getLayoutID(): Int = R.layout.activity_choose_ride
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must come first, because every step below calls into the presenter.
		presenter.attachView(this, this)
		
		// The intent ride is saved in the presenter before setBox and showOrHideButtonsByArea
		// query it.
		getInfoIntent()
		setToolbar()
		initVariables()
		setBox()
		showOrHideButtonsByArea()
		
		
		// Per-app styling of the info message, applied after setBox has decided whether msgInfo is
		// visible. For "Carles" it is hidden, so this only shows in other apps.
		when (Config.APP) {
			"mybuxi" -> {
				msgInfo.textSize = 16f
				msgInfo.textColor(R.color.colorPrimary)
				msgInfo.textBold()
			}
			"Move Shuttle" -> {
				msgInfo.text = getString(R.string.just_for_business)
			}
		}
		
		// Wired after setBox. setBox already calls selectChooseOW/RT and selectChoosePassengers
		// directly, so the initial state does not depend on any click.
		setListeners()
	}
	
	
	/**
	 * Receive an instance Ride from other activity.
	 */
	private fun getInfoIntent() {
		// Reads the NEW_RIDE key written by getCallingIntent(context, newRide); the value is cast
		// straight to Ride.
		intent.getSerializableExtra(NEW_RIDE).let {
			newRideFromIntent = it as Ride
			presenter.saveNewRideFromIntent(newRideFromIntent)
		}
	}
	
	
	private fun setToolbar() {
		setSupportActionBar(toolbar)
		// Blank title so only the toolbar's own content shows.
		title = ""
		// The Up arrow's click is routed to onBackPressed in setListeners.
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
	}
	
	/**
	 * Initialize all the beforehand variables
	 */
	private fun initVariables() {
		// Uses the activity as context; must exist before any show* popup method runs.
		dialog = Dialog(this)
	}
	
	/**
	 * Brings all the information from ride object inside ride box
	 */
	private fun setBox() {
		
		// Every section below reads this one ride snapshot.
		val ride = presenter.getRide()
		
		/*  One way - Round Trip */
		
		if (ride.area?.config != null && ride.area?.config!!.scheduleRideEnabled) {
			// Reached only when the area has a config with scheduleRideEnabled. The starting tab
			// follows the ride's isRoundTrip, and selecting a tab also writes the value back to
			// the presenter and sets the ride now button's state.
			show(layoutOWandRT)
			if (ride.scheduleRideProperties.isRoundTrip)
				selectChooseRT()
			else
				selectChooseOW()
		} else
			hide(layoutOWandRT)
		
		
		/* Passengers */
		
		val maxPassengers = Constants.MAX_PASSENGERS_PREDETERMINATE
		// Falls back to the constant when the area or its config is missing. For example, a config
		// with maxPassengers = 4 stops the plus button at 4.
		val maxPassengersArea = ride.area?.config?.maxPassengers ?: maxPassengers
		
		// Literal fallback shown when the ride has no pickup or dropoff address.
		pickup.text = ride.desiredPickupLocation?.addr
				?: "Address not found"
		dropoff.text = ride.desiredDropoffLocation?.addr
				?: "Address not found"
		
		// Only "Carles" gets the passengers/packages switch, and that build hides the info message
		// and the address separator.
		if (Config.APP == "Carles") {
			show(layoutChoosePassengersPackages)
			hide(separatorAddrPassengers)
			hide(msgInfo)
		} else {
			hide(layoutChoosePassengersPackages)
			show(separatorAddrPassengers)
			show(msgInfo)
		}
		
		// Always starts on the passengers tab, which also shows layoutPassengersSelected; in other
		// apps the switch itself stays hidden.
		selectChoosePassengers()
		
		val maxPassengersIsOne =
				ride.area != null && ride.area?.config != null && ride.area?.config!!.maxPassengers == 1
		
		// Checked after selectChoosePassengers, so hiding here wins over the show done there. With
		// a maximum of exactly 1 the counter is pointless and disappears.
		if (maxPassengersIsOne)
			hide(layoutPassengersSelected)
		else
		{
			show(layoutPassengersSelected)
			printBoxPassengers(ride.passengers, maxPassengersArea)
		}
		
		/* Wheelchair */
		
		if (Config.APP == "mybuxi") {
			// mybuxi labels the option as a stroller only; other apps use the combined
			// wheelchair/stroller text and icon.
			txtWheelchair.text = getString(R.string.one_stroller)
			imgWheelchair.setImageResource(R.drawable.stroller_blue_gray)
		} else {
			txtWheelchair.text = getString(R.string.one_wheelchair_stroller)
			imgWheelchair.setImageResource(R.drawable.wheelchair)
		}
		// Whether the wheelchair row appears is decided by the presenter for the ride's area.
		presenter.printWheelchairByArea()
		
		
		/* Price */
		
		val price =
				presenter.getPrice()
		// The price row and the payment choice are hidden together when payments are off or there
		// is no price.
		if (!presenter.isPaymentsEnabled() || price == null) {
			hide(relativePrice)
			hide(relativeChooseHowToPay)
		} else {
			show(relativePrice)
			
			// Amount and currency are formatted for the device locale.
			txtPrice.text =
					PriceFormatter.getPriceByLocale(price.amount, price.currency)

			// Produces a suffix such as "/" followed by the localized word for ride.
			val perRideInfo = "/" + getString(R.string.ride)
			txtPerRide.text = perRideInfo
			
			/* Choose how to pay */

			payLaterActivated = false
			
			// Each time the box is built, pay later starts off and the presenter gets the same
			// value, so the ride now handler's payLaterActivated check matches the presenter.
			presenter.updatePayLaterRide(payLaterActivated)
			
			// The payment choice rows appear only if the presenter allows paying later.
			if (presenter.payLaterAllowed())
				show(relativeChooseHowToPay)
			else
				hide(relativeChooseHowToPay)
		}
	}
	
	/**
	 * Set the box's passengers text
	 *
	 * @param nPassengers Selected by the user
	 * @param maxPassengersArea Maximum passengers allowed in the area
	 */
	private fun printBoxPassengers(nPassengers: Int, maxPassengersArea: Int) {
		// Only sets visuals; the click handlers enforce the limits. For example, with a maximum of
		// 4: a count of 1 gives "1 passenger" with minus off; 3 gives "3 passengers" with minus
		// and plus on; 4 turns plus off. Plus keeps the primary tint in both states.
		if (nPassengers == 1) {
			passengers.text = getString(R.string.one_passenger)
			minusPassengers.setImageResource(R.drawable.minus_off)
			
			DrawableManagement.setImageDrawable(this, plusPassengers, R.drawable.plus_on,
					R.color.colorPrimary)
			
		} else {
			passengers.text = nPassengers.toString() + " " + getString(R.string.passengers)
			minusPassengers.setImageResource(R.drawable.minus_on)
			
			if (nPassengers < maxPassengersArea)
				DrawableManagement.setImageDrawable(this, plusPassengers, R.drawable.plus_on,
						R.color.colorPrimary)
			else {
				DrawableManagement.setImageDrawable(this, plusPassengers, R.drawable.plus_off,
						R.color.colorPrimary)
			}
		}
	}
	
	/**
	 * Set up Schedule Ride button into the View
	 * Depends of the app and the area which the user is riding
	 */
	private fun showOrHideButtonsByArea() {
		/* Call Now */
		
		val rideNowEnabled = presenter.isRideNowEnabled()
		// The four combinations below cover every case. Only the both-enabled case changes the
		// scroll view margin.
		val scheduleEnabled = presenter.isScheduleEnabled()
		
		if (rideNowEnabled && scheduleEnabled) {
			show(btnRideNow)
			show(layoutBtnScheduleRide)
			
			// With two stacked buttons, the scroll view's bottom margin is raised to the
			// two-button height so the content is not hidden behind them.
			val params = scrollView.layoutParams as RelativeLayout.LayoutParams
			params.setMargins(0, 0, 0, resources.getDimension(R.dimen.shotl_button_total_height_two_buttons).toInt())
			scrollView.layoutParams = params
			
		} else if (rideNowEnabled && !scheduleEnabled) {
			show(btnRideNow)
			hide(layoutBtnScheduleRide)
		} else if (!rideNowEnabled && scheduleEnabled) {
			hide(btnRideNow)
			show(layoutBtnScheduleRide)
			// With schedule alone, its layout is pinned to the parent's bottom to take the place
			// of the hidden ride now button.
			val params = layoutBtnScheduleRide.layoutParams as RelativeLayout.LayoutParams
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
			layoutBtnScheduleRide.layoutParams = params
		} else if (!rideNowEnabled && !scheduleEnabled) {
			hide(btnRideNow)
			hide(layoutBtnScheduleRide)
		}
	}
	
	/**
	 * Set listener over view and interface elements
	 */
	private fun setListeners() {
		
		// Routes the Up arrow through onBackPressed so the singleton flag is set in both exit
		// paths.
		toolbar.setNavigationOnClickListener { onBackPressed() }
		
		btnOW.setOnClickListener { selectChooseOW() }
		
		btnRT.setOnClickListener { selectChooseRT() }
		
		btnChoosePassengers.setOnClickListener { selectChoosePassengers() }
		
		btnChoosePackages.setOnClickListener { selectChoosePackages() }
		
		// Reads the current count from the presenter on each tap and never goes below 1. For
		// example, a count of 2 becomes 1; a count of 1 does nothing.
		minusPassengers.setOnClickListener {
            val ride = presenter.getRide()

            val maxPassengers = Constants.MAX_PASSENGERS_PREDETERMINATE
            val maxPassengersArea = ride.area?.config?.maxPassengers ?: maxPassengers
			
			val passengers = ride.passengers
			if (passengers > 1) {
				val newPassengers = passengers - 1
				presenter.updatePassengersInRide(newPassengers)
				printBoxPassengers(newPassengers, maxPassengersArea)
			}
		}
		
		// Stops at the area maximum, or at the constant when no config exists. For example, with a
		// maximum of 4, a count of 4 does nothing.
		plusPassengers.setOnClickListener {
            val ride = presenter.getRide()

            val maxPassengers = Constants.MAX_PASSENGERS_PREDETERMINATE
            val maxPassengersArea = ride.area?.config?.maxPassengers ?: maxPassengers
			
			val passengers = ride.passengers
			
			if (passengers < maxPassengersArea) {
				val newPassengers = passengers + 1
				presenter.updatePassengersInRide(newPassengers)
				printBoxPassengers(newPassengers, maxPassengersArea)
			}
		}
		
		// activateWheelchair and deactivateWheelchair also push the value to the presenter and
		// swap the checkbox image.
		btnWheelchair.setOnClickListener {
			wheelchairActivated = !wheelchairActivated
			if (wheelchairActivated)
				activateWheelchair()
			else
				deactivateWheelchair()
		}
		
		// When payments are on and pay later is off, the presenter first checks availability to
		// start card payment. Otherwise the ride is requested without a card.
		btnRideNow.setOnClickListener {
			
			if (presenter.isPaymentsEnabled() && !payLaterActivated)
				presenter.checkRideAvailabilityToInitPaymentFlow(this)
			else
				presenter.rideNow()
			
		}
		
		
		btnScheduleRide.setOnClickListener {
			presenter.scheduleRide()
		}
		
		// The two payment rows act as a radio pair; each handler restyles both rows.
		relativePayByCreditCard.setOnClickListener { checkPayByCreditCard() }
		
		relativePayOnBoard.setOnClickListener { checkPayOnBoard() }
	}
	
	/**
	 * ow button action
	 */
	private fun selectChooseOW() {
		// One way makes ride now usable again at full opacity.
		scheduleRideRTSelected = false
		
		btnOW.setTextColor(ContextCompat.getColor(this, R.color.sh_white))
		btnRT.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
		
		btnOW.setBackgroundResource(R.drawable.background_custom_switch_choose_left_on)
		btnRT.setBackgroundResource(R.drawable.background_custom_switch_choose_right_off)
		
		arrowOWRT.setImageResource(R.drawable.arrow_ow)
		
		presenter.updateRTScheduleRide(scheduleRideRTSelected)
		
		btnRideNow.alpha = 1f
		
		activateButtonShotl()
	}
	
	/**
	 * rt button action
	 */
	private fun selectChooseRT() {
		// Round trip dims and disables ride now. hideProgressBar keeps it disabled while this flag
		// is true.
		scheduleRideRTSelected = true
		
		btnOW.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
		btnRT.setTextColor(ContextCompat.getColor(this, R.color.sh_white))
		
		btnOW.setBackgroundResource(R.drawable.background_custom_switch_choose_left_off)
		btnRT.setBackgroundResource(R.drawable.background_custom_switch_choose_right_on)
		
		arrowOWRT.setImageResource(R.drawable.arrow_rt)
		
		presenter.updateRTScheduleRide(scheduleRideRTSelected)
		
		btnRideNow.alpha = 0.5f
		
		deactivateButtonShotl()
	}
	
	/**
	 * Passengers button action
	 */
	private fun selectChoosePassengers() {
		// Switches which selection layout is visible. These flags are not sent to the presenter.
		show(layoutPassengersSelected)
		hide(layoutPackagesSelected)
		
		rideToTransportPassengersSelected = true
		rideToTransportPackagesSelected = false
		
		DrawableManagement.setImageDrawable(this, imgChoosePassengers, R.drawable.choose_passengers, R.color.sh_white)
		DrawableManagement.setImageDrawable(this, imgChoosePackages, R.drawable.choose_package, R.color.colorPrimary)
		
		layoutBtnChoosePassengers.setBackgroundResource(R.drawable.background_custom_switch_choose_left_on)
		layoutBtnChoosePackages.setBackgroundResource(R.drawable.background_custom_switch_choose_right_off)
	}
	
	/**
	 * Packages button action
	 */
	private fun selectChoosePackages() {
		hide(layoutPassengersSelected)
		show(layoutPackagesSelected)
		
		rideToTransportPassengersSelected = false
		rideToTransportPackagesSelected = true
		
		DrawableManagement.setImageDrawable(this, imgChoosePassengers, R.drawable.choose_passengers, R.color.colorPrimary)
		DrawableManagement.setImageDrawable(this, imgChoosePackages, R.drawable.choose_package, R.color.sh_white)
		
		layoutBtnChoosePassengers.setBackgroundResource(R.drawable.background_custom_switch_choose_left_off)
		layoutBtnChoosePackages.setBackgroundResource(R.drawable.background_custom_switch_choose_right_on)
	}
	
	/**
	 * Pay by credit card button action
	 */
	private fun checkPayByCreditCard() {
		
		// Selects card payment and clears pay later in both the local flag and the presenter.
		relativePayByCreditCard.setBackgroundResource(R.drawable.background_checkbox_how_to_pay_on)
		relativePayOnBoard.setBackgroundResource(R.drawable.background_checkbox_how_to_pay_off)
		
		checkboxPayByCreditCard.setImageResource(R.drawable.round_checkbox_on)
		checkboxPayOnBoard.setImageResource(R.drawable.round_checkbox_off)
		
		txtPayByCreditCard.setTextColor(ContextCompat.getColor(this, R.color.sh_blue_gray))
		txtPayOnBoard.setTextColor(ContextCompat.getColor(this, R.color.sh_gray01))
		
		payLaterActivated = false
		
		presenter.updatePayLaterRide(payLaterActivated)
	}
	
	/**
	 * Pay Later button action
	 */
	private fun checkPayOnBoard() {
		// Selects paying on board. With pay later on, ride now skips the card flow.
		relativePayByCreditCard.setBackgroundResource(R.drawable.background_checkbox_how_to_pay_off)
		relativePayOnBoard.setBackgroundResource(R.drawable.background_checkbox_how_to_pay_on)
		
		checkboxPayByCreditCard.setImageResource(R.drawable.round_checkbox_off)
		checkboxPayOnBoard.setImageResource(R.drawable.round_checkbox_on)
		
		txtPayByCreditCard.setTextColor(ContextCompat.getColor(this, R.color.sh_gray01))
		txtPayOnBoard.setTextColor(ContextCompat.getColor(this, R.color.sh_blue_gray))
		
		payLaterActivated = true
		
		presenter.updatePayLaterRide(payLaterActivated)
	}
	
	/**
	 * Request an establish connection validation
	 */
	override fun onResume() {
		super.onResume()
		// Runs on every resume, so the banner reflects the network whenever the screen comes back.
		ConnectivityChecker(this).execute()
	}
	
	/**
	 * Shows progress bar animation
	 */
	override fun showProgressBar() {
		// While a request is in progress, both action buttons are disabled so a second request
		// cannot start. hideProgressBar enables them again, leaving ride now off for a round trip.
		show(progressBar)
		deactivateButtonShotl()
		deactivateButtonScheduleRide()
	}
	
	/**
	 * Hides progress bar animation
	 */
	override fun hideProgressBar() {
		hide(progressBar)
		if (!scheduleRideRTSelected)
			activateButtonShotl()
		activateButtonScheduleRide()
	}
	
	/**
	 * Show dialog Shotl is not possible
	 * @param message with specific reason
	 */
	override fun showShotlNotPossible(message: String?) {
		// Inflating the layout again resets the title to its default, which is why this variant
		// leaves the title alone.
		dialog?.setContentView(R.layout.popup_shotl_not_possible)
		val dialogWindow = dialog?.window
		// Transparent window background lets the popup layout's own shape show.
		dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		val btnOK = dialog?.findViewById<TextView>(R.id.btnAccept)
		val errorMsg = dialog?.findViewById<TextView>(R.id.error_msg)
		
		// A null or empty message falls back to a generic error text.
		if (message == null || message == "")
			errorMsg?.text = getString(R.string.something_went_wrong)
		else
			errorMsg?.text = message
		
		btnOK?.setOnClickListener { dialog?.dismiss() }
		
		dialog?.show()
	}
	
	/**
	 * Show dialog
	 * @param message with specific reason
	 */
	override fun showShotlNotPossibleOutOfSchedule(message: String?) {
		// Same layout as showShotlNotPossible, but with an out-of-schedule title.
		dialog?.setContentView(R.layout.popup_shotl_not_possible)
		val dialogWindow = dialog?.window
		dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		val title = dialog?.findViewById<TextView>(R.id.title_shotl_not_possible)
		val btnOK = dialog?.findViewById<TextView>(R.id.btnAccept)
		val errorMsg = dialog?.findViewById<TextView>(R.id.error_msg)
		
		title?.text = getString(R.string.we_can_not_take_you_now)
		
		if (message == null || message == "")
			errorMsg?.text = getString(R.string.something_went_wrong)
		else
			errorMsg?.text = message
		
		btnOK?.setOnClickListener { dialog?.dismiss() }
		
		dialog?.show()
	}
	
	/**
	 * Show dialog
	 * @param message with specific reason
	 */
	override fun showShotlNotPossibleRideUnavailable(message: String?) {
		// Same layout again, with a temporarily-unavailable title.
		dialog?.setContentView(R.layout.popup_shotl_not_possible)
		val dialogWindow = dialog?.window
		dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		val title = dialog?.findViewById<TextView>(R.id.title_shotl_not_possible)
		val btnOK = dialog?.findViewById<TextView>(R.id.btnAccept)
		val errorMsg = dialog?.findViewById<TextView>(R.id.error_msg)
		
		title?.text = getString(R.string.temporarily_unavailable_yet)
		errorMsg?.text = message
		
		if (message == null || message == "")
			errorMsg?.text = getString(R.string.something_went_wrong)
		else
			errorMsg?.text = message
		
		btnOK?.setOnClickListener { dialog?.dismiss() }
		
		dialog?.show()
	}
	

	
	/**
	 * Shows dialog when a second ride was requested or scheduled
	 */
	override fun showRideAlreadyInProgress(){
		// The go-to-ride button asks the presenter to check the active ride, then closes the
		// popup.
		dialog?.setContentView(R.layout.popup_see_service)
		val btnGoService = dialog?.findViewById<Button>(R.id.btn_go_to_ride)
		val closePopUp = dialog?.findViewById<Button>(R.id.close_popup)
		
		btnGoService?.setOnClickListener {
			presenter.checkRideActive()
			dialog?.dismiss()
		}
		
		closePopUp?.setOnClickListener { dialog?.dismiss() }
		dialog?.show()
	}
	
	/**
	 * Activate service with wheelchair
	 */
	override fun activateWheelchair() {
		// Called both by the toggle and directly through the View contract. It keeps the flag, the
		// presenter and the checkbox image in step.
		wheelchairActivated = true
		presenter.updateWheelchairInRide(wheelchairActivated)
		btnWheelchair.setImageResource(R.drawable.round_checkbox_on)
	}
	
	/**
	 * Deactivate service with wheelchair
	 */
	override fun deactivateWheelchair() {
		wheelchairActivated = false
		presenter.updateWheelchairInRide(wheelchairActivated)
		btnWheelchair.setImageResource(R.drawable.round_checkbox_off)
	}
	
	/**
	 * Show wheelchair button
	 */
	override fun showWheelchair() {
		// The separator is shown and hidden with the row so no stray divider remains.
		show(separatorPassengersWheelchair)
		show(relativeWheelchair)
	}
	
	/**
	 * Hide wheelchair button
	 */
	override fun hideWheelchair() {
		hide(separatorPassengersWheelchair)
		hide(relativeWheelchair)
	}
	
	/**
	 * Show dialog when there is no wheelchair permission
	 */
	override fun showPopupInfoNoWheelchair() {
		// Informs only; dismissing the popup changes no state.
		dialog?.setContentView(R.layout.popup_alert_wheelchair_disabled)
		val btnOK = dialog?.findViewById<TextView>(R.id.btnAccept)
		btnOK?.setOnClickListener { dialog?.dismiss() }
		dialog?.show()
	}
	
	/**
	 * Enable Request Now button
	 */
	override fun activateButtonShotl() {
		btnRideNow.isEnabled = true
	}
	
	/**
	 * Disable Request Now  button
	 */
	override fun deactivateButtonShotl() {
		btnRideNow.isEnabled = false
	}
	
	/**
	 * Enable Schedule ride button
	 */
	override fun activateButtonScheduleRide() {
		btnScheduleRide.isEnabled = true
	}
	
	/**
	 * Disable Schedule ride button
	 */
	override fun deactivateButtonScheduleRide() {
		btnScheduleRide.isEnabled = false
	}
	
	/**
	 * When android button back is pushed
	 */
	override fun onBackPressed() {
		// Recorded in the shared Singleton before finishing. Both the system back key and the
		// toolbar Up arrow arrive here.
		singleton.backBtnChooseRideActivityIsClicked = true
		finish()
	}
	
	/**
	 * Function to warn user about his Internet connectivity status
	 *
	 * @param signalType Connectivity type yielder
	 */
	override fun showMsgNoConnectivity(signalType: SignalType.Connectivity) {
		// LOW shows the slow-network text; NO_SIGNAL and any other value show the no-network text.
		show(layoutMsgNoConnectivity)
		
		when(signalType) {
			SignalType.Connectivity.NO_SIGNAL -> msgNoConnectivity.text = getString(R.string.no_network_connection)
			SignalType.Connectivity.LOW -> msgNoConnectivity.text = getString(R.string.slow_network_connection)
			else -> msgNoConnectivity.text = getString(R.string.no_network_connection)
		}
		
		// Alpha is reset because an earlier fade leaves it at 0. The banner stays visible at full
		// opacity for 2000 ms, then fades to 0 over 1000 ms, finishing about 3 s after the call.
		// It keeps its visible state at alpha 0.
		layoutMsgNoConnectivity.alpha = 1f
		
		with(layoutMsgNoConnectivity.animate()) {
			interpolator = LinearInterpolator()
			duration = 1000L
			alpha(0f)
			startDelay = 2000L
			start()
		}
	}
	
	override fun onDestroy() {
		// Detached before super so the presenter drops the view while the activity is still
		// intact.
		presenter.detachView()
		super.onDestroy()
	}
	
	/**
	 * PayCard callback
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		
		Log.d(TAG, "requestCode: " + requestCode + " - resultCode: " + resultCode)
		
		// Only request code 1234 with RESULT_OK is handled; any other result, or null data, does
		// nothing here.
		if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// A returned CARD_ID requests the ride with that card. Without one, the progress
				// bar is hidden and a toast is shown with null.
				val cardID = data.getStringExtra("CARD_ID")
				cardID?.let {
					presenter.rideNow(cardID)
				} ?: let {
					hideProgressBar()
					showToast(null)
				}
			}
		}
	}
	companion object {
		/**
		 * Extra key shared by getCallingIntent and getInfoIntent.
		 */
		private const val NEW_RIDE = "NEW_RIDE"
		
		fun getCallingIntent(context: Context, newRide: Ride): Intent {
			val intent = Intent(context, ChooseRideActivity::class.java)
			// The cast selects the Serializable overload of putExtra.
			intent.putExtra(NEW_RIDE, newRide as Serializable)
			return intent
		}
		
		fun getCallingIntent(context: Context): Intent {
			// Builds an intent with no ride extra.
			return Intent(context, ChooseRideActivity::class.java)
		}
	}
}
