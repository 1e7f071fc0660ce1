/*
 * Screen where the user types an email address to ask for account recovery. The typed text is
 * trimmed and must match an email pattern before it is handed to the presenter; input that does
 * not match only shows a snackbar. The presenter comes from the dependency provider when the
 * activity is constructed. It is attached in onCreate and detached in onDestroy, and it can drive
 * the progress bar through showProgressBar and hideProgressBar.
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
import com.sysania.shotl.Presentation.Contracts.IForgotPassword
import com.sysania.shotl.R
import kotterknife.bindView

class ForgotPasswordActivity : BaseActivity(), IForgotPassword.View {

    private val TAG = "ForgotPasswordActivity"
    private val activityLayout: RelativeLayout by bindView(R.id.activity_forgot_password)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val sendUsername: Button by bindView(R.id.btnSendUsername)
    private val username: EditText by bindView(R.id.username)
    private val presenter: IForgotPassword.Presenter = com.sysania.shotl.Injection.DependencyProvider.provideForgotPasswordPresenter()

    private val EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})${'$'}"

    override fun getActivityView(): View {
        return activityLayout
    }

    override fun getLayoutID(): Int = R.layout.activity_forgot_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before the listeners are set, so a click can only reach an
        // attached presenter.
        presenter.attachView(this, this)
        setToolbar()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        title = ""

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }
        sendUsername.setOnClickListener {
            val text = username.text.toString().trim { it <= ' ' }
            if (isValid(text)) {
                presenter.sendUsername(text)
            } else {
                showSnackbar("EMAIL_NOT_VALID")
            }
        }
    }

    private fun isValid(password: String): Boolean {
        return password.matches(EMAIL_REGEX.toRegex())
    }

    override fun showProgressBar() {
        show(progressBar)
    }

    override fun hideProgressBar() {
        hide(progressBar)
    }

    override fun onDestroy() {
        // Detaching before the superclass teardown stops the presenter from calling back into a
        // destroyed view.
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }
    }

}
