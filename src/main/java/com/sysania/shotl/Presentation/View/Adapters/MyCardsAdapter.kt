/*
 * Lists the user's saved cards as CardHolder rows for a context that must be a MyCardsActivity.
 * Tapping a row selects its card in the activity, and areYouSureYouWantToDelete lets a caller ask
 * the activity for its delete popup by position.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.MyCard
import com.sysania.shotl.Presentation.View.Activities.MyCardsActivity
import com.sysania.shotl.Presentation.View.Holders.CardHolder

class MyCardsAdapter   constructor( private val context: Context):RecyclerView.Adapter<CardHolder>() {

    private val TAG = "MyCardsAdapter"

    private var myCards: List<MyCard> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val layoutId = CardHolder.layoutId
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return CardHolder(view)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {

        holder.render(myCards[position])

        // holder!! throws if the holder's row view is null. The click looks up myCards[position]
        // with the bind-time position when tapped, so it reads whichever card sits at that index
        // in the current list.
        holder.holder!!.setOnClickListener { (context as MyCardsActivity).selectCard(myCards[position]) }

    }

    override fun getItemCount(): Int {
        return myCards.size
    }

    fun setCards(cardsList: List<MyCard>) {
        this.myCards = cardsList
        notifyDataSetChanged()
    }

    /**
     * position must be a valid index into the current cards, or the lookup throws; this method
     * only hands the card to showPopupDeleteCard.
     */
    fun areYouSureYouWantToDelete(position: Int) {
        (context as MyCardsActivity).showPopupDeleteCard(myCards[position])
    }

}
