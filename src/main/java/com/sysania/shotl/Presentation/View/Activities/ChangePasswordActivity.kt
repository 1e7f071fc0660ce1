/*
 * Screen where a signed-in user types the current password and the new one twice, then submits all
 * three to a presenter. The presenter comes from DependencyProvider when the activity is
 * constructed. It is attached in onCreate with this activity as both arguments and detached in
 * onDestroy. Through the IChangePassword.View methods the presenter drives the progress bar and
 * the success dialog. The activity itself checks none of the input. Its part ends with the
 * dialog's accept button, which hands off to the base class's goToLoading.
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

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IChangePassword
import com.sysania.shotl.R

import kotterknife.bindView

class ChangePasswordActivity: BaseActivity(), IChangePassword.View {

    private val TAG: String = "ChangePasswordActivity"
    private val activityLayout : RelativeLayout by bindView(R.id.activity_change_password)
    private val toolbar : Toolbar by bindView(R.id.toolbar)
    private val view : View by bindView(R.id.activity_change_password)
    private val mPassword: EditText by bindView(R.id.password)
    private val mNewPassword1: EditText by bindView(R.id.new_password1)
    private val mNewPassword2: EditText by bindView(R.id.new_password2)
    private val mUpdate: Button by bindView(R.id.btnUpdate)
    private val progressBar : ProgressBar by bindView(R.id.progress_bar)


    /**
     * Created together with the activity, before onCreate runs. It cannot be used until attachView
     * has been called.
     */
    private val presenter: IChangePassword.Presenter = DependencyProvider.provideChangePasswordPresenter()

    override fun getActivityView(): View { return activityLayout }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching before setListeners means the presenter already has its view when the first
        // update click can arrive.
        presenter.attachView(this, this)
        setToolbar()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        setTitle(R.string.password)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener() {
            finish()
        }
        mUpdate.setOnClickListener() {
            // The fields are read at click time, so each click sends the current contents. Empty
            // fields are passed on as empty strings, and whether both new passwords match is left
            // to the presenter.
            val password: String = mPassword.text.toString()
            val newPassword1: String = mNewPassword1.text.toString()
            val newPassword2: String = mNewPassword2.text.toString()
            presenter.changePassword(password, newPassword1, newPassword2)
        }

    }

    override fun openDialogSuccessfully() {
        AlertDialog.Builder(this, R.style.myDialog)
            .setMessage(R.string.password_updated_successfully)
            .setNeutralButton(R.string.accept) { _, _ -> run {
                // The explicit super call makes the dialog's accept button always take the base
                // class's loading route.
                super.goToLoading()
            } }.create().show()
    }


    override fun showProgressBar() {
        this.show(progressBar)
    }

    override fun hideProgressBar() {
        this.hide(progressBar)
    }



    override fun onDestroy() {
        // Detaching before super.onDestroy keeps the presenter from calling back into a view that
        // is being torn down.
        presenter.detachView()
        super.onDestroy()
    }


    override fun getLayoutID(): Int { return R.layout.activity_change_password }

    companion object {
        /**
         * Builds an intent with no extras. The screen needs nothing from its caller.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ChangePasswordActivity::class.java)
        }
    }
}
