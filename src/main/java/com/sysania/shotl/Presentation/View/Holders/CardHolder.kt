/*
 * Fills a saved-card row with a MyCard's brand, last four digits and expiry, using BaseHolder's
 * helpers.
 */
package com.sysania.shotl.Presentation.View.Holders

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysania.domain.entities.MyCard
import com.sysania.shotl.R
import com.sysania.utils.DateManagement

class CardHolder(itemView: View): BaseHolder(itemView){

    private val TAG = "CardHolder"

    var holder: RelativeLayout? = itemView.findViewById(R.id.holder_card)
    private var brand: TextView? = itemView.findViewById(R.id.holder_card_brand_txt)
    private var last4: TextView? = itemView.findViewById(R.id.holder_card_last4)
    private var exp: TextView? = itemView.findViewById(R.id.holder_card_exp)

    /**
     * Each field is written only when its value is non-null; a null leaves that view as it was.
     */
    fun render(myCard: MyCard){

        if(myCard.brand != null){
            // The brand gets its first letter capitalised, so "visa" shows as "Visa".
            brand!!.text = myCard.brand!!.capFirstChar()
        }

        if(myCard.last4 != null){
            last4!!.text = myCard.last4.toString()
        }

        if(myCard.expMonth != null && myCard.expYear != null){
            // Month and year each go through DateManagement.addZeroIfItIsLessThanTen and are
            // joined with a slash.
            exp!!.text = DateManagement.addZeroIfItIsLessThanTen(myCard.expMonth!!.toLong()) + "/" + DateManagement.addZeroIfItIsLessThanTen(myCard.expYear!!.toLong())
            // The expiry text is filled in and shown when both values are present.
            exp!!.visibility = View.VISIBLE
        }
    }

    companion object  {
        /**
         * The item layout resource is held on the companion, so it can be read without a holder
         * instance.
         */
        val layoutId = R.layout.item_card
    }
}
