/*
 * Screen that prompts the user to review updated terms, started through getCallingIntent. onCreate
 * attaches the presenter before asking it about the later button, because the presenter may answer
 * by calling hideLaterButton on this view. detachView in onDestroy ends that link before the base
 * class tears down. Review leads to the accept flow, while not now tells the presenter to record
 * the click and then closes the screen.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import com.sysania.shotl.Presentation.Contracts.INewTermsAndConditions
import com.sysania.shotl.Presentation.Presenter.NewTermsAndConditionsPresenter
import com.sysania.shotl.R

import kotterknife.bindView

class NewTermsAndConditionsActivity : BaseActivity(), INewTermsAndConditions.View {

    private val TAG = NewTermsAndConditionsActivity::class.java.simpleName

    //region Injected Views
    private val activityLayout: RelativeLayout by bindView(R.id.activity_new_terms_and_conditions)
    private val reviewTerms: Button by bindView(R.id.btnReviewTerms)
    private val notNow: Button by bindView(R.id.btnNotNow)

    //endregion

    //region Dependencies
    private val presenter: INewTermsAndConditions.Presenter = NewTermsAndConditionsPresenter()

    //endregion

    //region Overridden members
    override fun getLayoutID(): Int {
        return R.layout.activity_new_terms_and_conditions
    }

    override fun getActivityView(): View {
        return activityLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this, this)
        presenter.checkLaterButtonVisibility()
        setListeners()
    }

    /**
     * Back is swallowed, so the screen can only be left through its two buttons.
     */
    override fun onBackPressed() {}

    private fun setListeners() {
        reviewTerms.setOnClickListener {
            goToAcceptTermsAndConditions()
        }

        notNow.setOnClickListener {
            // The presenter records the click before finish closes the screen.
            presenter.updateDayClickedinLaterButton()
            finish()
        }
    }

    //endregion

    //region Listener
    override fun hideLaterButton() {
        // The cast requires reviewTerms to sit directly in a RelativeLayout, and the params are
        // assigned back so the new bottom margin takes effect.
        val params = reviewTerms.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = resources.getDimension(R.dimen.shotl_button_margin_bottom).toInt()
        reviewTerms.layoutParams = params
        hide(notNow)
    }
    //endregion

    //region Override methods
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
    //endregion

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, NewTermsAndConditionsActivity::class.java)
        }
    }
}
