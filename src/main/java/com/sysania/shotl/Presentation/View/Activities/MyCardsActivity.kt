/*
 * Shows the user's saved payment cards and lets them add a card through a Stripe card widget,
 * delete one by swiping and confirming in a dialog, or pick one to hand back to the screen that
 * opened it. The presenter is attached in onCreate and detached in onDestroy, and in between it
 * drives the screen through the IMyCards.View methods here: pane switching, progress bar, card
 * list and delete popup. One activity holds two panes, the card list and the add-card form, and
 * the layoutAddCardIsVisible flag tracks which one is showing. Pressing Add stores the widget's
 * card in savedCard, and onActivityResult later forwards that card to the presenter together with
 * the returned data.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysania.domain.entities.MyCard
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IMyCards
import com.sysania.shotl.Presentation.View.Adapters.MyCardsAdapter
import com.sysania.shotl.Presentation.View.Components.list.SwipeToDeleteCallback
import com.sysania.shotl.R
import com.sysania.utils.Log
import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.view.CardMultilineWidget

import kotterknife.bindView

class MyCardsActivity : BaseActivity(), IMyCards.View{

    private val TAG: String = "MyCardsActivity"

    /**
     * Set only when Add is pressed with a usable payment method; onActivityResult treats a null
     * value as a failure, so this must be assigned before presenter.addCard runs.
     */
    private  var savedCard : Card? = null

    override fun getLayoutID() = R.layout.activity_my_cards

    private val activityLayout: RelativeLayout by bindView(R.id.activity_my_cards)
    override fun getActivityView(): View = activityLayout

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val progressBar: ProgressBar by bindView(R.id.progress_bar)

    private val layoutMyCards: RelativeLayout by bindView(R.id.layout_my_cards)
    private val layoutAddCard: RelativeLayout by bindView(R.id.layout_add_card)


     val recyclerView: RecyclerView by bindView(R.id.rv_cards)

    private val txtAddCard: TextView by bindView(R.id.txt_add_card)

    private val cardFilled: CardMultilineWidget by bindView(R.id.stripe_card_added)
    private val btnAddCard: Button by bindView(R.id.btn_add_card_stripe)

    /**
     * The swipe handler casts recyclerView.adapter back to MyCardsAdapter, so the RecyclerView
     * must keep this exact adapter type.
     */
    private val adapter = MyCardsAdapter(this)

    private val presenter: IMyCards.Presenter = DependencyProvider.provideMyCardsPresenter()

    /**
     * True only while the add-card form is shown; the toolbar back arrow reads it to decide
     * between going back to the list and closing the screen.
     */
    private var layoutAddCardIsVisible = false

    companion object {

        /**
         * Intent extra key for the origin string; selectCard compares its value against the FROM_*
         * constants below.
         */
        const val FROM = "FROM"
        const val RIDE_TO_USE_PAYMENTS = "RIDE_TO_USE_PAYMENTS"

        const val FROM_MENU = "MAIN_ACTIVITY"
        const val FROM_CHOOSE = "CHOOSE_RIDE_ACTIVITY"
        const val FROM_CONFIRMED_RIDE = "CONFIRMED_RIDE_ACTIVITY"
        const val FROM_CONFIRM_PREBOOKING = "CONFIRM_PREBOOKING_ACTIVITY"
        const val FROM_CURRENT_RIDES = "CURRENT_RIDES"
        const val CARD_ID = "CARD_ID"

        const val MYCARDS_CODE = 1234

        /**
         * Both extras are later copied wholesale into the result by selectCard, so a ride passed
         * here goes back to the caller unchanged; a null ride is stored as a null extra.
         */
        fun getCallingIntent(activity: Activity, from: String, ride: Ride? = null): Intent {
            val i = Intent(activity, MyCardsActivity::class.java)
            i.putExtra(FROM, from)
            i.putExtra(RIDE_TO_USE_PAYMENTS, ride)
            return i
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached first so that view callbacks triggered by initStripe and by later presenter
        // work find a view.
        presenter.attachView(this, this)

        setToolbar()

        setAdapter()

        setListeners()

        // Runs last, after the views, adapter and listeners are wired.
        presenter.initStripe(this)
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        setTitlePaymentMethods()
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setTitlePaymentMethods(){
        title = getString(R.string.payment_methods)
    }
    private fun setTitleAddPaymentMethod(){
        title = getString(R.string.add_payment_method)
    }

    private fun setAdapter(){
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter




        // A swipe does not remove the row itself; it only asks the adapter to confirm deletion for
        // that position, and the row stays until the presenter reloads or deletes.
        val swipeHandler = object : SwipeToDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = recyclerView.adapter as MyCardsAdapter
                adapter.areYouSureYouWantToDelete(viewHolder.adapterPosition)
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    private fun setListeners(){
        toolbar.setNavigationOnClickListener {

            if(layoutAddCardIsVisible){
                layoutAddCardIsVisible = false
                hideLayoutAddCard()
                showLayoutMyCards()
            }else{
                this.finish()
            }
        }

        txtAddCard.setOnClickListener {
            layoutAddCardIsVisible = true
            showLayoutAddCard()
            hideLayoutMyCards()
        }

        btnAddCard.setOnClickListener{


            // Debug output only; nothing below depends on these values.
            Log.d(TAG, "(CARD) ${cardFilled.paymentMethodCard != null}")
            Log.d(TAG, "(CARD) ${cardFilled.card?.brand}")
            Log.d(TAG, "(CARD) ${cardFilled.card?.last4}")
            Log.d(TAG, "(CARD) ${cardFilled.card?.expMonth}")
            Log.d(TAG, "(CARD) ${cardFilled.card?.expYear}")


            // When the widget gives no payment-method card, params stays null and the tap does
            // nothing, with no message shown.
            val params = cardFilled.paymentMethodCard?.let { pm ->
                PaymentMethodCreateParams.create(pm)
            }
            if (params!=null){

                // Stored before addCard so the card is already available when the result comes
                // back through onActivityResult.
                savedCard = cardFilled.card

                presenter.addCard(params)

            }

        }
    }

    override fun showLayoutMyCards() {
        // The toolbar title follows the visible pane: payment methods here, add payment method in
        // showLayoutAddCard.
        setTitlePaymentMethods()
        show(layoutMyCards)
    }
    override fun hideLayoutMyCards() {
        hide(layoutMyCards)
    }

    override fun showLayoutAddCard() {
        setTitleAddPaymentMethod()
        show(layoutAddCard)
    }
    override fun hideLayoutAddCard() {
        // Clearing the flag here keeps it correct even when the presenter hides the form instead
        // of the back arrow doing it.
        layoutAddCardIsVisible = false
        hide(layoutAddCard)
    }

    override fun showProgressBar() {
        show(progressBar)
    }
    override fun hideProgressBar() {
        hide(progressBar)
    }

    override fun showCards(myCards: MutableList<MyCard>) {
        adapter.setCards(myCards)
    }

    override fun selectCard(myCard: MyCard) {

        // Every origin but the menu gets the chosen card id back and the screen closes; from the
        // menu, or with a missing extra, the screen stays open.
        when (intent.getStringExtra(FROM)){

            // Opened from the menu, the screen stays open and nothing is returned; an origin
            // matching no branch behaves the same way.
            FROM_MENU -> {}
            FROM_CHOOSE, FROM_CONFIRMED_RIDE, FROM_CONFIRM_PREBOOKING, FROM_CURRENT_RIDES -> {
                // The result intent carries CARD_ID under the key defined in this class, and the
                // ride it was opened with (CurrentRidesFragment reads it back).
                val i = Intent().putExtras(intent)
                i.putExtra(CARD_ID,myCard.id)
                setResult(Activity.RESULT_OK, i)
                finish()

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.d(TAG, "requestCode: $requestCode - resultCode: $resultCode")

        // The result goes to the presenter only when all four checks pass; for example, resultCode
        // RESULT_CANCELED, null data or a null savedCard all fall to the else branch, which hides
        // the progress bar and calls showToast(null).
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK && data != null && savedCard != null) {
            presenter.responseConfirmSetupIntent(requestCode,data, savedCard!!)

        }else{
            hideProgressBar()
            showToast(null)
        }
    }

    override fun showPopupDeleteCard(myCard: MyCard) {

        //Logica para exibir o Popup
        val dialog = Dialog(this)
        // The popup layout must contain views with ids btnYes and btnNo, otherwise findViewById
        // returns null and setting the listeners fails.
        dialog.setContentView(R.layout.popup_delete_card)
        val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
        val btnNo = dialog.findViewById<TextView>(R.id.btnNo)
        btnYes.setOnClickListener {
           //Chama o metodo de Delete do Card
            presenter.deleteCard(myCard)
            dialog.dismiss()
        }
        btnNo.setOnClickListener {
            // caso o usuario nao queira deletar o Card
            // a lista eh carregada dnv para exibir
            // a lista sem alteracoes
            presenter.getCards()
            dialog.dismiss()
        }
        dialog.show()

    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with attachView in onCreate, so the presenter is detached when the activity is
        // destroyed.
        presenter.detachView()

    }
}
