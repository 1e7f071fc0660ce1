/*
 * Renders one cancellation-reason row and turns a tap into an adapter callback chosen only by the
 * row's position. `render` sets just the title. `onClick` maps positions 0 to 3 to four separate
 * adapter methods.
 */
package com.sysania.shotl.Presentation.View.Holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysania.shotl.Presentation.View.Adapters.ReasonsCancelServiceAdapter
import com.sysania.shotl.R

class ReasonHolder(itemView: View, private val mAdapter: ReasonsCancelServiceAdapter) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val TAG = "ReasonHolder"

    private var title: TextView? = null

    init {
        title = itemView.findViewById(R.id.title) as TextView?
        itemView.setOnClickListener(this)
    }

    fun render(reason: String) {
        title?.text = reason
    }

    override fun onClick(v: View) {
        // Dispatch depends on list order, so the adapter's reasons must keep these positions. Any
        // other position, including `RecyclerView.NO_POSITION` (-1), triggers no call.
        when (adapterPosition) {
            0 -> mAdapter.reasonWaitingTimeDelay()
            1 -> mAdapter.reasonOtherAlternative()
            2 -> mAdapter.reasonDontNeedToTravel()
            3 -> mAdapter.openOtherReason()
        }
    }

    companion object {
        val layoutId: Int
            get() = R.layout.item_reason_cancel_service
    }
}
