/*
 * Connects the cards screen to the payments use case. initStripe shows the progress bar, sets
 * Stripe up with the activity and then loads the cards. getCards passes this presenter as the
 * callback, and the callbacks cardAdded and cardDeleted both reload the list through getCards.
 * showCards, showError and goToError hide the progress bar again. View and base are nullable, so a
 * callback that arrives after detachView does nothing to the screen.
 */
package com.sysania.shotl.Presentation.Presenter

import android.app.Activity
import android.content.Intent

import com.sysania.domain.entities.MyCard
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IMyCards
import com.sysania.usecases.injection.DependencyProviderUseCases
import com.sysania.usecases.payments.CallbackChooseCard
import com.sysania.usecases.payments.UCPayments
import com.sysania.utils.Log
import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethodCreateParams

class MyCardsPresenter : IMyCards.Presenter, CallbackChooseCard {


    private val TAG = "MyCardsPresenter"

    private var view: IMyCards.View? = null
    private var base: IBase? = null

    /**
     * Taken from the use-case provider when the presenter is built, not when the view is attached.
     */
    private val ucPayments: UCPayments = DependencyProviderUseCases.provideUCPayments()


    override fun attachView(base: IBase, view: IMyCards.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    /**
     * The progress bar shown here is hidden only by showCards, showError or goToError.
     */
    override fun initStripe(activity: Activity) {

        view?.showProgressBar()
        ucPayments.initStripe(activity)

        getCards()
    }

    /**
     * No progress bar is shown here; when cardDeleted is called, it reloads the list.
     */
    override fun deleteCard(myCard: MyCard) {
        ucPayments.deleteCard(myCard)
    }


    /**
     * Forwards the activity result together with the card the user entered.
     */
    override fun responseConfirmSetupIntent(requestCode: Int, data: Intent?, card: Card) {
        ucPayments.confirmSetupIntentResponse(requestCode, data, card)

    }

    override fun getCards() {
        ucPayments.getCards(this)
    }

    override fun addCard(paymentMethodCreateParams: PaymentMethodCreateParams) {
        view?.showProgressBar()
        ucPayments.setupIntent(paymentMethodCreateParams)
    }

    /**
     * Switches from the add-card layout back to the list, then fetches the cards again so the new
     * one appears.
     */
    override fun cardAdded() {
        view?.hideLayoutAddCard()
        view?.showLayoutMyCards()
        getCards()
    }

    override fun showCards(myCards: MutableList<MyCard>) {
        view?.hideProgressBar()
        view?.showCards(myCards)
    }

    override fun cardDeleted() {
        getCards()
    }

    override fun showError(msg: String?) {
        Log.d(TAG, "ERROR payments $msg")
        view?.hideProgressBar()
        base?.showToast(msg)
    }

    override fun goToError() {
        view?.hideProgressBar()
        base?.goToError()
    }
}
