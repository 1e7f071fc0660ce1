/*
 * Hosts the screen where the user types the received code, and hands each action to an IInsertCode
 * presenter, which drives the progress bar through this view. onCreate attaches the presenter,
 * then gives it the validation token and username from the launching intent, then wires the
 * buttons; onDestroy detaches it. The intent must come from getCallingIntent, because only it
 * writes the two private extra keys.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IInsertCode
import com.sysania.shotl.R
import kotterknife.bindView

/**
 * Second step of the password reset: the code sent by SMS is checked against the validation
 * token, and a new code can be asked for with the username.
 */
class InsertCodeActivity : BaseActivity(), IInsertCode.View {

    private val TAG = "InsertCodeActivity"
    /**
     * kotterknife resolves each bound view on first access, so these fields must not be read
     * before the layout is in place.
     */
    private val activityView: RelativeLayout by bindView(R.id.activity_insert_code)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val code: EditText by bindView(R.id.et_code)
    private val sendCode: Button by bindView(R.id.btnSendCode)
    private val requestNewCode: Button by bindView(R.id.btnRequestNewCode)
    /**
     * Obtained from DependencyProvider when the activity object is constructed, before onCreate
     * runs.
     */
    private val presenter: IInsertCode.Presenter = DependencyProvider.provideInsertCodePresenter()

    override fun getActivityView(): View = activityView

    override fun getLayoutID(): Int = R.layout.activity_insert_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before the setters and listeners below, so the presenter already holds this
        // view when it gets the token or a click.
        presenter.attachView(this, this)
        setToolbar()
        getDataFromIntent()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Both extras are put by getCallingIntent; the presenter needs them before any request.
     */
    private fun getDataFromIntent() {
        // The !! makes a missing extra throw here rather than pass null on to the presenter.
        presenter.setValidationToken(intent.getStringExtra(VALIDATION_TOKEN)!!)
        presenter.setUsernameToRequestNewCode(intent.getStringExtra(USERNAME)!!)
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }
        // Trimming drops surrounding spaces, so " 1234 " is sent as "1234"; an empty field sends
        // an empty string.
        sendCode.setOnClickListener { presenter.sendCode(code.text.toString().trim()) }
        requestNewCode.setOnClickListener { presenter.requestNewCode() }
    }

    override fun showProgressBar() {
        show(progressBar)
    }

    override fun hideProgressBar() {
        hide(progressBar)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val VALIDATION_TOKEN = "INTENT_VALIDATION-TOKEN"
        private const val USERNAME = "INTENT_USERNAME"

        fun getCallingIntent(context: Context, validationToken: String, username: String): Intent =
                Intent(context, InsertCodeActivity::class.java).apply {
                    putExtra(VALIDATION_TOKEN, validationToken)
                    putExtra(USERNAME, username)
                }
    }
}
