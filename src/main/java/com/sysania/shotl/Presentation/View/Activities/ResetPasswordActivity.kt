/*
 * Shows a form for entering a new password twice, using a validation token that the launching
 * Intent must carry. onCreate attaches the presenter first, then passes it the token, then wires
 * the listeners. Tapping accept sends both typed strings to the presenter. The presenter calls
 * back through showProgressBar, hideProgressBar and openDialogSuccessfully, and onDestroy detaches
 * it.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IResetPassword
import com.sysania.shotl.R

import kotterknife.bindView

class ResetPasswordActivity : BaseActivity(), IResetPassword.View{
    private val TAG = "ResetPasswordActivity"

    /**
     * ButterKnife Views
     */
    private val activityView: RelativeLayout by bindView(R.id.activity_reset_password)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val mNewPassword1: EditText by bindView(R.id.new_password1)
    private val mNewPassword2: EditText by bindView(R.id.new_password2)
    private val accept: Button by bindView(R.id.btnAccept)
    private val view: RelativeLayout by bindView(R.id.activity_reset_password)

    /**
     * Presenter
     */
    private val presenter: IResetPassword.Presenter = DependencyProvider.provideResetPasswordPresenter()

    override fun getActivityView(): View = activityView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before getDataFromIntent so that setValidationToken reaches a
        // presenter that already holds this view.
        presenter.attachView(this, this)

        setToolbar()

        getDataFromIntent()

        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        // An empty title keeps the action bar from showing any title text beside the up arrow.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun getDataFromIntent() {
        val extras = intent.getStringExtra(VALIDATION_TOKEN)
        // The !! throws a NullPointerException if the Intent lacks the extra, for example when the
        // activity is started without getCallingIntent.
        presenter.setValidationToken(extras!!)
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }
        // Both fields are read when the button is tapped and passed as raw strings; this activity
        // does not compare or check them itself.
        accept.setOnClickListener { presenter.sendNewPassword(mNewPassword1.text.toString(), mNewPassword2.text.toString()) }
    }

    override fun showProgressBar() {
        show(progressBar)
    }

    override fun hideProgressBar() {
        hide(progressBar)
    }

    override fun openDialogSuccessfully() {
        // The single neutral button leads to login through BaseActivity's goToLogin.
        AlertDialog.Builder(this,R.style.myDialog)
                .setMessage(R.string.password_updated_successfully)
                .setNeutralButton(R.string.accept, { _: DialogInterface, _: Int -> super.goToLogin() })
                .create()
                .show()
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy means the presenter stops referencing this activity
        // before teardown.
        presenter.detachView()
        super.onDestroy()
    }

    override fun getLayoutID(): Int = R.layout.activity_reset_password

    companion object {
        /**
         * This private key is shared by getCallingIntent and getDataFromIntent, so callers must
         * build the Intent with getCallingIntent.
         */
        private const val VALIDATION_TOKEN = "INTENT_VALIDATION-TOKEN"

        fun getCallingIntent(context: Context, validationToken: String)
                : Intent = Intent(context, ResetPasswordActivity::class.java).apply {
            putExtra(VALIDATION_TOKEN, validationToken)
        }
    }
}
