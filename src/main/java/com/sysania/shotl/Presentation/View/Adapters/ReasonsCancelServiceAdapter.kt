/*
 * Lists four fixed cancellation reasons and forwards the one picked to the activity. setReasons
 * reads the texts from string resources, so nothing shows until it is called, and it replaces the
 * list in one step before notifying. Each of the four reason methods passes a different
 * Reason.TYPE value to the activity's buildReasonFromAdapter, and each holder receives this
 * adapter to call them.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Reason
import com.sysania.shotl.Presentation.View.Activities.ReasonCancelActivity
import com.sysania.shotl.Presentation.View.Holders.ReasonHolder
import com.sysania.shotl.R

/**
 * activity must be a ReasonCancelActivity, because every reason method casts it to that class.
 */
class ReasonsCancelServiceAdapter(val activity: Activity) :
    RecyclerView.Adapter<ReasonHolder>() {

    private val TAG = "ReasonsCancelServiceAdapter"

    private var reasons: MutableList<String> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                ReasonHolder.layoutId,
                parent,
                false
            )
        return ReasonHolder(view, this)
    }

    override fun onBindViewHolder(holder: ReasonHolder, position: Int) {
        val reason: String = reasons[position]
        holder.render(reason)
    }


    override fun getItemCount(): Int {
        return reasons.size
    }


    /**
     * The order is fixed at positions 0 to 3: waiting time, alternative found, no need to ride,
     * another reason. Calling it again rebuilds the same four entries.
     */
    fun setReasons() {
        val reasons = mutableListOf<String>()
        var reasonString = activity.getString(R.string.waiting_time_too_long)
        reasons.add(reasonString)

        reasonString = activity.getString(R.string.found_alternative)
        reasons.add(reasonString)

        reasonString = activity.getString(R.string.no_need_ride)
        reasons.add(reasonString)

        reasonString = activity.getString(R.string.another_reason)
        reasons.add(reasonString)


        this.reasons = reasons;
        notifyDataSetChanged()
    }


    fun reasonWaitingTimeDelay() {
        (activity as ReasonCancelActivity).buildReasonFromAdapter(Reason.TYPE.REASON_WAITING_TIME_DELAY.value)
    }

    fun reasonOtherAlternative() {
        (activity as ReasonCancelActivity).buildReasonFromAdapter(Reason.TYPE.REASON_OTHER_ALTERNATIVE.value)
    }

    fun reasonDontNeedToTravel() {
        (activity as ReasonCancelActivity).buildReasonFromAdapter(Reason.TYPE.REASON_DONT_NEED_TO_TRAVEL.value)
    }

    fun openOtherReason() {
        (activity as ReasonCancelActivity).buildReasonFromAdapter(Reason.TYPE.OTHER_REASON.value)
    }

}
