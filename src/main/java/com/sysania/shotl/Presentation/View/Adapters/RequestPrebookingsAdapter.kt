/*
 * Shows prebookings and lets the user delete one through a confirmation dialog. setPrebookings
 * keeps the caller's list object itself and redraws. Each bind renders the item with the current
 * roundTrip value and wires the holder's delete view to the dialog. Confirming removes the
 * prebooking from that shared list, redraws, then asks the activity to delete it.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Prebooking
import com.sysania.shotl.Presentation.View.Activities.RequestPrebookingsActivity
import com.sysania.shotl.Presentation.View.Holders.RequestPrebookingHolder
import com.sysania.shotl.R

/**
 * context must be a RequestPrebookingsActivity, because confirming a delete casts it to that
 * class.
 */
class RequestPrebookingsAdapter(private val context: Context) :
    RecyclerView.Adapter<RequestPrebookingHolder>() {

    private val TAG = "RequestPrebookingsAdapter"

    private var prebookings  = mutableListOf<Prebooking>()
    private var holders  = mutableListOf<RequestPrebookingHolder>()
    /**
     * Read only in onBindViewHolder, so a change appears on an item only once that item is bound
     * again.
     */
    var roundTrip = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestPrebookingHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                RequestPrebookingHolder.layoutId,
                parent,
                false
            )
        return RequestPrebookingHolder(view)
    }

    override fun onBindViewHolder(holder: RequestPrebookingHolder, position: Int) {
            val prebooking: Prebooking = prebookings[position]
            holder.render(context, prebooking, roundTrip, position)
            this.holders.add(holder)
            // delete is nullable; if the holder has none, no listener is set and the item cannot
            // be deleted from here.
            holder.delete?.setOnClickListener{ showPopUpDelete(prebooking)}
    }

    override fun getItemCount(): Int {
        return prebookings.size
    }

    fun setPrebookings(prebookingList: MutableList<Prebooking>) {
        prebookings = prebookingList
        notifyDataSetChanged()
    }

    private fun removePrevookingHolder(prebooking: Prebooking){
        // remove drops the first entry equal to the prebooking. If none matches, the list stays
        // unchanged but is still redrawn.
        prebookings.remove(prebooking)
        notifyDataSetChanged()
    }

     private fun showPopUpDelete(  prebooking: Prebooking) {
        val dialog =  Dialog(context)
        dialog.setContentView(R.layout.popup_delete_booking)
         val message = dialog.findViewById(R.id.txt_are_you_sure_cancel_prebooking) as TextView
         val yesButton = dialog.findViewById(R.id.btnYes) as TextView
        val nobutton = dialog.findViewById(R.id.btnNo) as TextView

        message.text = context.getString(R.string.are_you_sure_cancel_a_booking)


         yesButton.setOnClickListener {
            removePrevookingHolder(prebooking)
            (context as RequestPrebookingsActivity).deletePrebooking(prebooking)
            dialog.dismiss()
        }
        nobutton.setOnClickListener {
            dialog.dismiss()
        }



        dialog.show()

    }

}
