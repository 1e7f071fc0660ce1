/*
 * Lets the user pick why a ride is cancelled and passes that choice, with the ride id from the
 * launching intent, to a ReasonCancelPresenter. One layout holds two panels: a RecyclerView of
 * preset reasons and a free-text form. The back, toolbar and send actions all test whether the
 * reasons panel is visible. Preset reasons arrive through buildReasonFromAdapter; three are sent
 * at once, while the other-reason choice swaps to the form, whose button checks the text first.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Reason
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IReasonCancel
import com.sysania.shotl.Presentation.Presenter.ReasonCancelPresenter
import com.sysania.shotl.Presentation.View.Adapters.ReasonsCancelServiceAdapter
import com.sysania.shotl.R
import kotterknife.bindView

class ReasonCancelActivity : BaseActivity(), IReasonCancel.View {

    companion object {

        private const val RIDE_ID = "RIDE_ID"

        /**
         * Builds the intent that starts this screen; the ride id is stored under RIDE_ID and read
         * back by getInfoIntent.
         */
        fun getCallingIntent(context: Context, rideId: String): Intent {
            val intent = Intent(context, ReasonCancelActivity::class.java)
            intent.putExtra(RIDE_ID, rideId)
            return intent
        }
    }

    private val TAG = "ReasonCancelActivity"

    private val activityView: RelativeLayout by bindView(R.id.activity_reason_cancel)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val rvReasons : RecyclerView by bindView(R.id.rv_reasons)
    private val btnSendResponse : Button by bindView(R.id.btn_send_response)
    private val etOtherReason : EditText by bindView(R.id.et_other_reason)
    private val layoutReasonCancel : RelativeLayout by bindView(R.id.layout_reason_cancel_service)
    private val layoutOtherReasonCancel : RelativeLayout by bindView(R.id.layout_other_reason)

    private val presenter : ReasonCancelPresenter = DependencyProvider.provideReasonCancelPresenter()

    /**
     * Last value passed to buildReasonFromAdapter; it is what gets sent for the preset reasons.
     */
    private var reasonToSend: String = ""

    /**
     * Null when the launching intent had no RIDE_ID extra; every sendReason call in this class is
     * skipped in that case.
     */
    private var rideId: String? = null

    override fun getLayoutID(): Int = R.layout.activity_reason_cancel

    override fun getActivityView(): View = activityView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this, this)
        getInfoIntent()
        setToolbar()
        setAdapter()
        setListeners()
    }

    override fun onBackPressed() {

        // A hidden reasons panel means the free-text form is open, so back only returns to the
        // list.
        if(layoutReasonCancel.visibility == View.GONE) {
            show(layoutReasonCancel)
            hide(layoutOtherReasonCancel)

        } else {
            // Leaving from the list counts as a NOT_NOW answer, sent with needsOK false;
            // goToLoading runs whether or not a ride id exists.
            rideId?.let {
                presenter.sendReason(needsOK = false, reason = Reason.TYPE.NOT_NOW.value, otherReason = null, rideId = it)
            }
            goToLoading()
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }


     private fun getInfoIntent() {
        rideId = intent.getStringExtra(RIDE_ID)
     }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        title = ""
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setAdapter() {
        // Start on the preset list with the form hidden, the state the back handling treats as
        // ready to leave.
        show(layoutReasonCancel)
        hide(layoutOtherReasonCancel)
        rvReasons.layoutManager = LinearLayoutManager(this)
        val adapter = ReasonsCancelServiceAdapter(this)
        adapter.setReasons()
        rvReasons.adapter  = adapter
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener {
            if(layoutReasonCancel.visibility == View.GONE) {
                show(layoutReasonCancel)
                hide(layoutOtherReasonCancel)
            } else {
                // Delegates to onBackPressed, which finds the list visible and so sends NOT_NOW
                // and calls goToLoading.
                onBackPressed()
            }
        }

        btnSendResponse.setOnClickListener {
            var other = etOtherReason.text.toString()
            // Text must be 1 to 249 characters: an empty field or one of 250 or more shows the
            // same INVALID_FIELD snackbar, e.g. 249 passes, 250 fails.
            if(other.isEmpty()) {
                showSnackbar("INVALID_FIELD")
            } else if(other.length >= 250) {
                showSnackbar("INVALID_FIELD")
            } else {
                rideId?.let { rideId ->
                    presenter.sendReason(needsOK = true, reason = Reason.TYPE.OTHER_REASON.value, otherReason = other, rideId = rideId)

                    // Without a ride id there is nothing to send
                } ?: goToLoading()

            }
        }

    }

    override fun buildReasonFromAdapter(msg: String) {
        // Stored before branching, so a value matching none of the cases below still replaces
        // reasonToSend and does nothing else.
        reasonToSend = msg
        // Choosing the other reason sends nothing yet; it opens the form whose button sends the
        // typed text.
        if(msg == Reason.TYPE.OTHER_REASON.value) {
            hide(layoutReasonCancel)
            show(layoutOtherReasonCancel)

        } else if(msg == Reason.TYPE.REASON_WAITING_TIME_DELAY.value) {
            // This and the next two reason types are sent immediately with needsOK true and no
            // free text.
            rideId?.let { rideId ->
                presenter.sendReason(needsOK = true, reason = reasonToSend, otherReason = null, rideId = rideId)

            // Without a ride id there is nothing to send
            } ?: goToLoading()

        } else if(msg == Reason.TYPE.REASON_OTHER_ALTERNATIVE.value){
            rideId?.let { rideId ->
                presenter.sendReason(needsOK = true, reason = reasonToSend, otherReason = null, rideId = rideId)

                // Without a ride id there is nothing to send
            } ?: goToLoading()

        } else if(msg == Reason.TYPE.REASON_DONT_NEED_TO_TRAVEL.value) {
            rideId?.let { rideId ->
                presenter.sendReason(needsOK = true, reason = reasonToSend, otherReason = null, rideId = rideId)

                // Without a ride id there is nothing to send
            } ?: goToLoading()
        }
    }

}
