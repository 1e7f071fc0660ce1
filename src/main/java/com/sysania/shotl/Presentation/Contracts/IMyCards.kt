/*
 * Declares the saved-cards contract: View switches between the card list and the add-card layout
 * and shows progress, and Presenter loads, adds and deletes cards. New cards come in as Stripe
 * PaymentMethodCreateParams.
 */
package com.sysania.shotl.Presentation.Contracts

import android.app.Activity
import android.content.Intent
import com.sysania.domain.entities.MyCard
import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethodCreateParams

interface IMyCards {

    interface View{
        fun showCards(myCards: MutableList<MyCard>)
        fun showLayoutAddCard()
        fun hideLayoutAddCard()
        fun hideLayoutMyCards()
        fun showLayoutMyCards()
        fun showProgressBar()
        fun hideProgressBar()
        fun showPopupDeleteCard(myCard: MyCard)
        fun selectCard(myCard: MyCard)
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun getCards()
        fun deleteCard(myCard: MyCard)
        fun addCard(paymentMethodCreateParams: PaymentMethodCreateParams)
        fun initStripe(activity: Activity)
        /**
         * Takes the request code and the result Intent of an Activity result; data is nullable.
         */
        fun responseConfirmSetupIntent(requestCode: Int, data: Intent?, card: Card)
    }
}
