/*
 * Lists prebookings for confirmation, and ConfirmPrebookingHolder renders each row with the shared
 * roundTrip flag and its position. A row's delete control opens a confirmation dialog. On Yes, the
 * prebooking is removed from the adapter's list, the whole list is redrawn, and the hosting
 * context, which must be a ConfirmPrebookingActivity, gets cancelPrebooking for it. The list
 * passed to setPrebookings must be mutable, because removal casts it to MutableList.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Prebooking
import com.sysania.shotl.Presentation.View.Activities.ConfirmPrebookingActivity
import com.sysania.shotl.Presentation.View.Holders.ConfirmPrebookingHolder
import com.sysania.shotl.R

class ConfirmPrebookingsAdapter   constructor( private val context: Context):RecyclerView.Adapter<ConfirmPrebookingHolder>() {
    private val TAG = "RequestPrebookingsAdapter"

    private var prebookings: List<Prebooking> = mutableListOf()
    private val holders = mutableListOf<ConfirmPrebookingHolder>()
    /**
     * Every bind reads this flag, so after it changes the rows update only when they are rebound,
     * for example through setPrebookings.
     */
    var roundTrip: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmPrebookingHolder {
        val layoutId = ConfirmPrebookingHolder.layoutId
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ConfirmPrebookingHolder(view)
    }

    override fun onBindViewHolder(holder: ConfirmPrebookingHolder, position: Int) {
        val prebooking = prebookings[position]
        holder.render(context, prebooking, roundTrip, position)
        holders.add(holder)

        holder.delete?.setOnClickListener {

            // The prebooking captured at bind time is the one offered for deletion, so a recycled
            // row offers the item it was last bound to.
            showPopUpDelete(prebooking)
        }

    }

    override fun getItemCount(): Int {
        return prebookings.size
    }

    fun setPrebookings(prebookingList: List<Prebooking>) {
        this.prebookings = prebookingList
        notifyDataSetChanged()
    }

    /**
     * Removes the item by equality from the list handed to setPrebookings, so that list is changed
     * in place for its owner too. If the item isn't found, the list stays the same but is still
     * redrawn.
     */
    private fun removePrevookingHolder(prebooking: Prebooking) {
        (prebookings as MutableList).remove(prebooking)
        notifyDataSetChanged()
    }

    private fun showPopUpDelete(prebooking: Prebooking) {
        val dialog = Dialog(context)
        // The popup layout must contain txt_are_you_sure_cancel_prebooking, btnYes and btnNo as
        // TextViews, or the casts below fail.
        dialog.setContentView(R.layout.popup_delete_booking)

        val txtAreYouSureYouWantToCancelThisPrebooking = dialog.findViewById(R.id.txt_are_you_sure_cancel_prebooking) as TextView
        val btnYes = dialog.findViewById(R.id.btnYes) as TextView
        val btnNo = dialog.findViewById(R.id.btnNo) as TextView

        txtAreYouSureYouWantToCancelThisPrebooking.text = context.getString(R.string.are_you_sure_cancel_a_booking)

        btnYes.setOnClickListener {
            // The row is gone from the list before cancelPrebooking runs in the activity.
            removePrevookingHolder(prebooking)
            (context as ConfirmPrebookingActivity).cancelPrebooking(prebooking)
            dialog.dismiss()
        }

        btnNo.setOnClickListener {
            dialog.dismiss()
        }

        // Each delete tap builds a new Dialog, and either button closes it.
        dialog.show()
    }

}
