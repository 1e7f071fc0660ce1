/*
 * Shows the user's current rides in a list and runs two dialogs over them: one to confirm
 * cancelling a ride and one to change how a ride is paid. The presenter is given this fragment as
 * its view, so the show, hide, open and update overrides are how it drives the screen, while
 * clicks are forwarded back to it. The presenter is attached in onCreate and detached in
 * onDestroy, but the view binding exists only between onCreateView and onDestroyView. Both dialogs
 * are created once in onViewCreated and reused, with a fresh layout inflated into them on every
 * open.
 */
package com.sysania.shotl.Presentation.View.Fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.ICurrentRides
import com.sysania.shotl.Presentation.View.Activities.BaseFragment
import com.sysania.shotl.Presentation.View.Activities.MyRidesActivity
import com.sysania.shotl.Presentation.View.Adapters.CurrentRidesAdapter
import com.sysania.shotl.R
import com.sysania.shotl.databinding.FragmentCurrentRidesBinding
import com.sysania.shotl.databinding.PopupChangePaymentMethodBinding
import com.sysania.shotl.databinding.PopupDeleteBookingBinding
import com.sysania.utils.Constants
import com.sysania.utils.Log
import com.sysania.utils.injection.DependencyProviderUtils

class CurrentRidesFragment: BaseFragment(), ICurrentRides.View {

    private val TAG = "CurrentRidesFragment"


    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can arrive outside that
     * window use _binding?. instead of binding.
     */
    private var _binding : FragmentCurrentRidesBinding? = null


    /**
     * Set in initVariables. The progress bar and toast calls cast it to MyRidesActivity, so
     * hosting this fragment in any other activity makes those casts throw ClassCastException.
     */
    private var fragmentActivity: FragmentActivity? = null

    //Adapter
    private var adapter = CurrentRidesAdapter(this)


    //Popup payments
    private var dialogChangePaymentMethod: Dialog? = null
    /**
     * Assigned only in openPopupChangePaymentMethod; the update methods and the cancel branch of
     * onActivityResult read it, so they throw UninitializedPropertyAccessException if no payment
     * popup has been opened yet.
     */
    private lateinit var bindingPopupPayments: PopupChangePaymentMethodBinding
    /**
     * Looked up inside the dialog on each open; every later use dereferences it with !!, so it too
     * requires the popup to have been opened first.
     */
    private var progressBarInPopup: ProgressBar? = null

    //Popup Delete Ride
    private var dialogDeleteCurrentRide: Dialog? = null
    private lateinit var bindingPopupDeleteRide: PopupDeleteBookingBinding

    /**
     * Created with the fragment, so it already exists when onCreate attaches the view.
     */
    private val presenter: ICurrentRides.Presenter =
        DependencyProvider.provideCurrentRidesPresenter()


    /**
     * Throws NullPointerException if read outside the view lifecycle.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The host activity must implement IBase or this cast fails.
        presenter.attachView(requireActivity() as IBase, this)

    }

    override fun onDestroy() {

        super.onDestroy()

        // Detaching in onDestroy rather than onDestroyView leaves a gap where the presenter can
        // still call this view after its binding is gone.
        presenter.detachView()

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCurrentRidesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initVariables()

        setAdapter()

        // Requested only after the adapter is attached, so returned rides have a list to land in.
        presenter.getCurrentRides()

    }

    private fun initVariables() {

        // requireActivity throws IllegalStateException if the fragment is not attached, so the let
        // block below always runs.
        fragmentActivity = requireActivity()

        fragmentActivity?.let {
            //Popup payments
            dialogChangePaymentMethod = Dialog(it)

            //Popup delete ride
            dialogDeleteCurrentRide = Dialog(it)
        }
    }

    private fun setAdapter() {

        binding.rvCurrentRides.apply {
            layoutManager = LinearLayoutManager(fragmentActivity)
            adapter = this@CurrentRidesFragment.adapter
        }
    }

    override fun showProgressBar() {
        (fragmentActivity as MyRidesActivity).showProgressBar()
    }

    override fun hideProgressBar() {
        (fragmentActivity as MyRidesActivity).hideProgressBar()
    }

    override fun showCurrentRides(rides: List<Ride>?) {
        // A null list is turned into an empty one, which clears the adapter.
        adapter.setCurrentRides(rides ?: mutableListOf())
    }

    override fun showMsgNoCurrentRides() {
        _binding?.apply {
            emptyMsg.show()
        }
    }

    override fun hideMsgNoCurrentRides() {
        _binding?.apply {
            emptyMsg.hide()
        }
    }

    override fun openPopupDeleteCurrentRide(ride: Ride) {

        // Inflated fresh on each open so the listeners below capture this ride and no earlier one.
        bindingPopupDeleteRide = PopupDeleteBookingBinding.inflate(layoutInflater)

        dialogDeleteCurrentRide?.setContentView(bindingPopupDeleteRide.root)


        val isPaymentsEnabled = presenter.isPaymentsEnabled(ride)
        if(isPaymentsEnabled) {
            // Picks the confirmation text: DELETED or PENDING shows that the service will not be
            // charged, while PAID, UNPAID, LATER, NOT_APPLICABLE or a null status shows the plain
            // cancel question.
            when(ride.paymentsRideProperties?.paymentStatus) {

                PaymentsRideProperties.STATUS.PAID,
                PaymentsRideProperties.STATUS.UNPAID,
                PaymentsRideProperties.STATUS.LATER,
                PaymentsRideProperties.STATUS.NOT_APPLICABLE,
                null -> {
                    bindingPopupDeleteRide.txtAreYouSureCancelPrebooking.text =
                        getString(R.string.are_you_sure_cancel_a_booking)
                }
                PaymentsRideProperties.STATUS.DELETED,
                PaymentsRideProperties.STATUS.PENDING -> {
                    bindingPopupDeleteRide.txtAreYouSureCancelPrebooking.text =
                        getString(R.string.service_will_not_be_charged)
                }
            }
        } else {
            // With payments disabled the payment status is not consulted.
            bindingPopupDeleteRide.txtAreYouSureCancelPrebooking.text =
                getString(R.string.are_you_sure_cancel_a_booking)
        }


        bindingPopupDeleteRide.btnYes.setOnClickListener {
            // Only asks the presenter to cancel; the row is removed later through removeRideUI.
            presenter.cancelCurrentRide(ride)
            dialogDeleteCurrentRide?.dismiss()
        }

        bindingPopupDeleteRide.btnNo.setOnClickListener {
            dialogDeleteCurrentRide?.dismiss()
        }

        dialogDeleteCurrentRide?.show()
    }

    override fun removeRideUI(ride: Ride) {
        adapter.removeRideHolder(ride)
    }

    override fun clickChangePaymentMethod(ride: Ride) {
        presenter.clickChangePaymentMethod(ride)
    }

    override fun openPopupChangePaymentMethod(ride: Ride) {

        bindingPopupPayments = PopupChangePaymentMethodBinding.inflate(layoutInflater)
        dialogChangePaymentMethod?.setContentView(bindingPopupPayments.root)

        // These cast the result of a nullable dialog lookup, so a missing dialog or view throws
        // here rather than later.
        progressBarInPopup = dialogChangePaymentMethod?.findViewById<View>(R.id.progress_bar) as ProgressBar
        // Reset to the choice state, since the reused dialog may still show an earlier result.
        bindingPopupPayments.layoutChooseOptionPaymentMethod.show()
        bindingPopupPayments.layoutResponseChangePaymentMethod.hide()


        val closePopup = dialogChangePaymentMethod?.findViewById<View>(R.id.close_popup) as ImageView
        val btnPayLater = dialogChangePaymentMethod?.findViewById<View>(R.id.btnPayLater) as Button
        val btnChangePaymentMethod =
            dialogChangePaymentMethod?.findViewById<View>(R.id.btnChangePaymentMethod) as Button

        closePopup.setOnClickListener {
            dialogChangePaymentMethod?.dismiss()
        }

        // The popup stays open with its spinner until an update method or
        // closePopupChangePaymentMethod ends it.
        btnPayLater.setOnClickListener {
            bindingPopupPayments.layoutChooseOptionPaymentMethod.hide()
            progressBarInPopup!!.show()
            presenter.payLater(ride)

        }

        btnChangePaymentMethod.setOnClickListener {
            bindingPopupPayments.layoutChooseOptionPaymentMethod.hide()
            progressBarInPopup!!.show()
            presenter.initPaymentFlow(ride)
        }
        dialogChangePaymentMethod?.show()

    }

    override fun closePopupChangePaymentMethod() {
        dialogChangePaymentMethod?.dismiss()
    }

    /**
     * Example: PENDING shows the reminder that the ride will be charged, LATER shows the
     * pay-on-board note, and any other status hides the message text entirely.
     */
    override fun updatePopupChangePaymentMethodWithOK(status: PaymentsRideProperties.STATUS) {
        progressBarInPopup!!.hide()
        bindingPopupPayments.layoutChooseOptionPaymentMethod.hide()
        bindingPopupPayments.layoutResponseChangePaymentMethod.show()
        bindingPopupPayments.imgResponsePopupChangePaymentMethod.setImageResource(R.drawable.ok_big)
        when (status) {
            PaymentsRideProperties.STATUS.PENDING -> {
                bindingPopupPayments.txtMsgResponseChangePaymentMethod.text =
                    getString(R.string.payment_method_updated_remember_will_be_charged)
            }

            PaymentsRideProperties.STATUS.LATER -> {
                bindingPopupPayments.txtMsgResponseChangePaymentMethod.text =
                    getString(R.string.remember_pay_on_board)
            }

            else -> {
                bindingPopupPayments.txtMsgResponseChangePaymentMethod.hide()
            }
        }

        // Closes the popup on its own after the configured delay, so the result is shown only
        // briefly.
        DependencyProviderUtils.provideHandler().postDelayed({
            dialogChangePaymentMethod?.dismiss()
        }, Constants.DELAY_CLOSE_POPUP_CHANGE_PAYMENT_METHOD)

    }

    override fun updatePopupChangePaymentMethodWithError(msg: String?) {
        progressBarInPopup!!.hide()
        bindingPopupPayments.layoutChooseOptionPaymentMethod.hide()
        bindingPopupPayments.layoutResponseChangePaymentMethod.show()
        bindingPopupPayments.imgResponsePopupChangePaymentMethod.setImageResource(R.drawable.x_red)
        // A null message falls back to the generic network error text.
        if (msg != null) {
            bindingPopupPayments.txtMsgResponseChangePaymentMethod.text = msg
        } else {
            bindingPopupPayments.txtMsgResponseChangePaymentMethod.text =
                getString(R.string.error_network)
        }

        DependencyProviderUtils.provideHandler().postDelayed({
            dialogChangePaymentMethod?.dismiss()
        }, Constants.DELAY_CLOSE_POPUP_CHANGE_PAYMENT_METHOD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.d(TAG, "requestCode: $requestCode - resultCode: $resultCode")


        // resultCode -1 and 0 are Activity.RESULT_OK and Activity.RESULT_CANCELED.
        if (requestCode == 1234 && resultCode == -1) {

            if(data != null) {
                val cardId = data.getStringExtra("CARD_ID")
                // Both extras must be present to update the card; otherwise the activity spinner
                // is hidden and a toast is shown with a null message.
                val ride = data.getSerializableExtra("RIDE_TO_USE_PAYMENTS") as Ride?
                if (cardId != null && ride != null) {
                    presenter.updateCard(ride, cardId)
                } else {
                    hideProgressBar()
                    (fragmentActivity as MyRidesActivity).showToast(null)
                }
            }


        } else if (requestCode == 1234 && resultCode == 0) {

            // On cancel, the spinner is removed and the payment options reappear so the user can
            // choose again; this needs the payment popup to have been opened in this fragment
            // instance.
            progressBarInPopup!!.hide()
            bindingPopupPayments.layoutChooseOptionPaymentMethod.show()
            bindingPopupPayments.layoutResponseChangePaymentMethod.hide()
        }
    }


    companion object {

        /**
         * Takes no arguments, so the fragment carries no state from its creator.
         */
        fun newInstance(): CurrentRidesFragment {
            return CurrentRidesFragment()
        }

    }


}
