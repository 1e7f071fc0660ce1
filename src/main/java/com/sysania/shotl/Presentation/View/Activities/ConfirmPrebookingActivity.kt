/*
 * Shows the rides in a shopping cart of scheduled rides for review, lets the user choose how to
 * pay, and then confirms or starts payment. getCallingIntent packs a Ride and a
 * ShoppingCartScheduleRides as extras. onCreate unpacks them into the presenter, and every later
 * step reads them back from the presenter. The layout builds in a fixed order: attach the
 * presenter, store the intent data, then draw the header, the payment box and the listeners.
 * onResume rebuilds the list and the total. The Confirm button either confirms directly or starts
 * the payment flow, and a card result comes back through onActivityResult.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IConfirmPrebooking
import com.sysania.shotl.Presentation.View.Adapters.ConfirmPrebookingsAdapter
import com.sysania.shotl.R
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides
import com.sysania.utils.Config
import com.sysania.utils.Log
import com.sysania.utils.PriceFormatter

import kotterknife.bindView

/**
 * Passive view side of IConfirmPrebooking: it draws what the presenter returns and forwards user
 * actions to it. The presenter is obtained in init, at construction, so it already exists when
 * onCreate attaches the view.
 */
class ConfirmPrebookingActivity : BaseActivity(), IConfirmPrebooking.View {
    private var menu: Menu? = null

    companion object {
        private val NEW_RIDE = "NEW_RIDE"
        private val SHOPPING_CART_SCHEDULE_RIDES = "SHOPPING_CART_PREBOOKINGS"

        /**
         * Both values go in as Serializable extras under the keys that getInfoIntent reads back,
         * so the keys must stay identical on both sides.
         */
        fun getCallingIntent(context: Context, ride: Ride, shoppingCartScheduleRides: ShoppingCartScheduleRides): Intent {
            val intent = Intent(context, ConfirmPrebookingActivity::class.java)
            intent.putExtra(NEW_RIDE, ride)
            intent.putExtra(SHOPPING_CART_SCHEDULE_RIDES, shoppingCartScheduleRides)
            return intent
        }
    }

    //region: Attributes
    private val TAG = ConfirmPrebookingActivity::class.java.simpleName

    //Layout View Items
    private val activityView: RelativeLayout by bindView(R.id.activity_confirm_prebooking)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val rvPrebookings: RecyclerView by bindView(R.id.rv_news_prebookings)
    private val relativeBookingsNoAvailability: RelativeLayout by bindView(R.id.relative_bookings_not_availability)
    private val btnConfirm: Button by bindView(R.id.btnFinish)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)

    //Header View Items
    private val txtTotalPrice: TextView by bindView(R.id.txt_total_price)
    private val txtPickup: TextView by bindView(R.id.txt_pickup)
    private val txtDropoff: TextView by bindView(R.id.txt_dropoff)
    private val txtPassengers: TextView by bindView(R.id.txt_passengers)
    private val relativeWheelchair: RelativeLayout by bindView(R.id.relative_wheelchair)
    private val txtWheelchair: TextView by bindView(R.id.txt_wheelchair)
    private val imgWheelchair: ImageView by bindView(R.id.img_wheelchair)

    // Layout Box how to pay
    private val relativePrice: RelativeLayout by bindView(R.id.relative_price)
    private val relativeChooseHowToPay: RelativeLayout by bindView(R.id.relative_choose_how_to_pay)
    private val relativePayByCreditCard: RelativeLayout by bindView(R.id.relative_pay_by_credit_card)
    private val txtPayByCreditCard: TextView by bindView(R.id.txt_credit_card)
    private val checkboxPayByCreditCard: ImageView by bindView(R.id.checkbox_credit_card)
    private val relativePayOnBoard: RelativeLayout by bindView(R.id.relative_pay_on_board)
    private val txtPayOnBoard: TextView by bindView(R.id.txt_pay_on_board)
    private val checkboxPayOnBoard: ImageView by bindView(R.id.checkbox_pay_on_board)

    private val arrowOWRT: ImageView by bindView(R.id.img_arrow)

    /**
     * Built once with this activity; its roundTrip flag is set in getInfoIntent and its rows are
     * replaced on every onResume.
     */
    private val adapterPrebookings: ConfirmPrebookingsAdapter = ConfirmPrebookingsAdapter(this)

    private val presenter: IConfirmPrebooking.Presenter

    override fun getActivityView(): View {
        return activityView
    }

    init {
        presenter = DependencyProvider.provideConfirmPrebookingPresenter()
    }
    //endregion

    //region: Override Template Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the other setup steps, because each of them queries the presenter.
        presenter.attachView(this, this)
        // Must come before setBox and setPrebookings, whose non-null assertions rely on the ride
        // and cart already being stored in the presenter.
        getInfoIntent()
        setToolbar()
        setAdapter()
        setBox()
        checkPaymentsAndShowPricing()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again whenever the screen returns to the foreground, so the
        // list, the availability banner and the total are rebuilt each time.
        setPrebookings()
    }
    //endregion

    //region: Init
    private fun getInfoIntent() {
        // Both casts throw if an extra is missing or has another type, so this activity must be
        // started with an intent from getCallingIntent.
        val ride: Ride = intent.getSerializableExtra(NEW_RIDE) as Ride
        val shoppingCartScheduleRides: ShoppingCartScheduleRides = intent.getSerializableExtra(
                SHOPPING_CART_SCHEDULE_RIDES) as ShoppingCartScheduleRides

        presenter.saveShoppingCartAndRideFromIntent(shoppingCartScheduleRides, ride)
        // Copied only once; if the ride's round-trip flag changes later, the adapter does not see
        // it.
        adapterPrebookings.roundTrip = ride.scheduleRideProperties.isRoundTrip
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_booked_ride, menu)
        this.menu = menu
        return true
    }

    /**
     * The five listed items are consumed (true is returned); any other item falls through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_terms -> goToTermsAndConditions()
            R.id.action_policy -> goToPrivacyPolicy()
            R.id.action_imprint -> goToImprint()
            R.id.action_acknoledgments -> goToAcknowledgments()
            R.id.action_cancel -> showCancelView()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
    //endregion

    //region: UI
    private fun showCancelView() {
        // "Yes" asks the presenter to finish without confirming and then dismisses the dialog;
        // "No" only dismisses it.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_cancel_prebookings)

        val btnYes = dialog.findViewById(R.id.btnYes) as TextView
        val btnNo = dialog.findViewById(R.id.btnNo) as TextView

        btnYes.setOnClickListener {
            presenter.finishWithoutConfirm()
            dialog.dismiss()
        }
        btnNo.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun setBox() {
        // Throws if getInfoIntent has not stored a ride in the presenter.
        val ride = presenter.getRide()!!

        if (ride.scheduleRideProperties.isRoundTrip) {
            arrowOWRT.setImageResource(R.drawable.arrow_rt)
        } else {
            arrowOWRT.setImageResource(R.drawable.arrow_ow)
        }

        val pickupAddress = presenter.getRouteStopAddressPickup()
        val dropoffAddress = presenter.getRouteStopAddressDropoff()

        // A null address from the presenter is replaced by this literal text.
        txtPickup.setText(pickupAddress ?: "Address not found")
        txtDropoff.setText(dropoffAddress ?: "Address not found")

        // Only exactly 1 uses the singular string; for example, 3 becomes "3 " plus the plural
        // string, and 0 also takes the plural branch.
        if (ride.passengers == 1) {
            txtPassengers.setText(getString(R.string.one_passenger))
        } else {
            val passengers = ride.passengers.toString() + " " + getString(R.string.passengers)
            txtPassengers.setText(passengers)
        }

        if (ride.wheelchair) {
            show(relativeWheelchair)
            // Config.APP equal to this literal selects the stroller wording and icon; any other
            // value shows the combined wheelchair/stroller wording.
            if (Config.APP == "mybuxi") {
                txtWheelchair.setText(getString(R.string.one_stroller))
                imgWheelchair.setImageResource(R.drawable.stroller_blue_gray)
            } else {
                txtWheelchair.setText(getString(R.string.one_wheelchair_stroller))
                imgWheelchair.setImageResource(R.drawable.wheelchair)
            }
        } else {
            hide(relativeWheelchair)
        }
    }

    private fun setAdapter() {
        val manager = LinearLayoutManager(this)
        rvPrebookings.layoutManager = manager
        rvPrebookings.adapter = adapterPrebookings
    }

    /**
     * Payments off: price box hidden, button reads "confirm". Payments on but pay-later not
     * allowed: choice hidden, button reads "go to payment". Both allowed: choice shown and
     * preselected from the presenter's flag, and the check method also sets the button text and
     * writes the flag back.
     */
    private fun checkPaymentsAndShowPricing() {
        if (presenter.isPaymentsEnabled()) {
            show(relativePrice)
            if (presenter.payLaterAllowed()) {
                show(relativeChooseHowToPay)
                if (presenter.isPayLaterActivated()) {
                    checkPayOnBoard()
                } else {
                    checkPayByCreditCard()
                }
            } else {
                hide(relativeChooseHowToPay)
                btnConfirm.setText(getString(R.string.go_to_payment))
            }
        } else {
            hide(relativePrice)
            btnConfirm.setText(getString(R.string.confirm))
        }
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { onBackPressed() }

        relativePayByCreditCard.setOnClickListener { checkPayByCreditCard() }

        relativePayOnBoard.setOnClickListener { checkPayOnBoard() }

        // Reads the presenter's current pay-later flag, which the two check methods update. Card
        // payment starts only when payments are enabled and pay-later is off; otherwise the
        // prebookings are confirmed without a card.
        btnConfirm.setOnClickListener {
            if (presenter.isPaymentsEnabled() && !presenter.isPayLaterActivated()) {
                presenter.initPaymentFlow()
            } else {
                presenter.confirmPrebookings()
            }
        }
    }

    private fun setPrebookings() {
        // Throws if the presenter returns a null list.
        val prebookings = presenter.getPrebookingsInShoppingCart()!!
        adapterPrebookings.setPrebookings(prebookings)

        // The banner is hidden first and shown again as soon as one unavailable prebooking is
        // found, so it appears only if at least one item is unavailable.
        hide(relativeBookingsNoAvailability)

        for (prebooking in prebookings) {
            if (!prebooking.isAvailable) {
                show(relativeBookingsNoAvailability)
                break
            }
        }

        // The total is only computed when payments are enabled, matching the price box shown in
        // checkPaymentsAndShowPricing.
        if (presenter.isPaymentsEnabled()) {
            setTotalPrice(prebookings)
        }
    }
    //endregion

    //region: Payment
    override fun setTotalPrice(prebookingsInShoppingCart: List<Prebooking>?) {

        // Null amounts are skipped, so amounts 12.5, null and 7.5 give 20.0. The currency is taken
        // from the first item, and a null or empty list leaves the previous text unchanged.
        var totalPrice = 0.00f
        for (prebooking in prebookingsInShoppingCart.orEmpty()) {
            val amount = prebooking.amount ?: continue
            totalPrice += amount
        }

        if (!prebookingsInShoppingCart.isNullOrEmpty()) {
            txtTotalPrice.setText(PriceFormatter.getPriceByLocale(totalPrice, prebookingsInShoppingCart[0].currency))
        }
    }

    /**
     * This and checkPayOnBoard are mirror images. Each repaints both options so that exactly one
     * looks selected, sets the matching button text, and stores the choice in the presenter for
     * the Confirm listener.
     */
    private fun checkPayByCreditCard() {
        relativePayByCreditCard.setBackgroundResource(R.drawable.background_checkbox_how_to_pay_on)
        relativePayOnBoard.setBackgroundResource(R.drawable.background_checkbox_how_to_pay_off)
        checkboxPayByCreditCard.setImageResource(R.drawable.round_checkbox_on)
        checkboxPayOnBoard.setImageResource(R.drawable.round_checkbox_off)
        txtPayByCreditCard.setTextColor(ContextCompat.getColor(this, R.color.sh_blue_gray))
        txtPayOnBoard.setTextColor(ContextCompat.getColor(this, R.color.sh_gray01))
        btnConfirm.text = getString(R.string.go_to_payment)

        presenter.updatePayLaterRide(false)
    }

    private fun checkPayOnBoard() {
        relativePayByCreditCard.setBackgroundResource(R.drawable.background_checkbox_how_to_pay_off)
        relativePayOnBoard.setBackgroundResource(R.drawable.background_checkbox_how_to_pay_on)
        checkboxPayByCreditCard.setImageResource(R.drawable.round_checkbox_off)
        checkboxPayOnBoard.setImageResource(R.drawable.round_checkbox_on)
        txtPayByCreditCard.setTextColor(ContextCompat.getColor(this, R.color.sh_gray01))
        txtPayOnBoard.setTextColor(ContextCompat.getColor(this, R.color.sh_blue_gray))
        btnConfirm.text = getString(R.string.confirm)

        presenter.updatePayLaterRide(true)
    }
    //endregion

    //region: public methods
    fun cancelPrebooking(prebooking: Prebooking) {
        presenter.cancelPrebooking(prebooking)
    }

    /**
     * Only clickability is toggled; the button's appearance is not changed here.
     */
    override fun activateButtonConfirm() {
        btnConfirm.isClickable = true
    }

    override fun deactivateButtonConfirm() {
        btnConfirm.isClickable = false
    }

    override fun showProgressBar() {
        show(progressBar)
    }

    override fun hideProgressBar() {
        hide(progressBar)
    }
    //endregion

    //region: Life Cycle
    override fun onDestroy() {
        // Detaches the presenter before the activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }
    //endregion

    //region: Handle methods to payments
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "requestCode: " + requestCode + " - " + "resultCode: " + resultCode)
        // Acts only on request code 1234 with RESULT_OK and non-null data; any other combination
        // is ignored here. A present CARD_ID confirms using that card; a missing one hides the
        // progress bar and calls showToast with null.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null) {
            val cardID = data.getStringExtra("CARD_ID")
            if (cardID != null) {
                presenter.confirmPrebookings(cardID)
            } else {
                hideProgressBar()
                showToast(null)
            }
        }
    }
    //endregion

    //region: handle button back of the device
    override fun onBackPressed() {
        // Both the device back key and the toolbar navigation (wired in setListeners) go to the
        // presenter; super is not called, so the activity is not finished here.
        presenter.goBackToRequestPrebookings()
    }
    //endregion

    override fun getLayoutID(): Int {
        return R.layout.activity_confirm_prebooking
    }
}
