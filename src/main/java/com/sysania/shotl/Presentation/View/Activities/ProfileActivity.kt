/*
 * Android screen that shows the profile returned by an IProfile.Presenter and lets the user edit
 * the name, the email and a wheelchair flag, or log out. The presenter comes from
 * DependencyProvider when the activity is constructed and is attached in onCreate. Each onStart
 * refills the fields from presenter.getProfile(). Text watchers and the wheelchair toggle compare
 * the current input with the baseline values oldName/shownName, oldEmail and initWheelchair to
 * enable or disable the update button. The presenter drives the progress bar, the initial
 * wheelchair state and the success popup through the View callbacks.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.sysania.domain.entities.Profile
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IProfile
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.DrawableManagement
import com.sysania.utils.StringManagement

import android.app.Dialog

import kotterknife.bindView

class ProfileActivity : BaseActivity(), IProfile.View {

    private val TAG = "ProfileActivity"

    private val activityLayout: RelativeLayout by bindView(R.id.activity_profile)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val mTextPhone: TextView by bindView(R.id.txt_phone_number)
    private val logout: Button by bindView(R.id.btn_logout)
    private val mFullName: EditText by bindView(R.id.profileFullName)
    private val mEmail: EditText by bindView(R.id.profileEmail)
    private val mChangePassword: TextView by bindView(R.id.profileChangePassword)
    private val mBtnUpdate: Button by bindView(R.id.btnUpdate)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val relativeWheelchair: RelativeLayout by bindView(R.id.relative_wheelchair)
    private val imgWheelchair: ImageView by bindView(R.id.img_wheelchair)
    private val btnWheelchair: ImageView by bindView(R.id.btn_wheelchair)

    private var presenter: IProfile.Presenter

    /**
     * oldName holds the full stored name and oldEmail the stored email; printProfile and a
     * successful validateForm refresh them, and canUpdate compares input against them.
     */
    private var oldName: String = ""
    private var oldEmail: String = ""
    private var shownName: String = ""

    /**
     * wheelchairActivated is the toggle's current state; initWheelchair is the state passed to
     * setInitWheelchair and serves as the baseline for change detection.
     */
    private var wheelchairActivated: Boolean = false
    private var initWheelchair: Boolean = false

    init {
        // Created at construction, so the presenter already exists when onCreate attaches the
        // view.
        presenter = DependencyProvider.provideProfilePresenter()
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_profile
    }

    override fun getActivityView(): View {
        return activityLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onStart's printProfile, which queries the presenter.
        presenter.attachView(this, this)

        setToolbar()
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        // Refilling here reloads the fields every time the screen becomes visible again, which
        // discards unsaved edits.
        printProfile()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        setTitle(R.string.my_profile)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun printProfile() {
        val profile : Profile? = presenter.getProfile()

        // A null profile or null fields fall back to empty strings.
        oldName = profile?.fullname?: ""
        oldEmail = profile?.email?: ""

        // Only the displayed name is cut to 45 characters; oldName keeps the full value, and
        // shownName keeps the displayed one for the change check.
        shownName = StringManagement.cutTextIfItPassOfXCharacters(oldName, 45)
        mFullName.setText(shownName)
        mEmail.setText(oldEmail)
        mTextPhone.text = profile?.phone?: ""

        // The wheelchair option is not offered in this app build
        if(Config.APP == "mybuxi"){
            deactivateWheelchair()
            hideWheelchair()
        } else{
            presenter.checkActivationWheelchairByProfile()
        }

        mChangePassword.text = toSpanned(getString(R.string.change_password))

        // The watchers registered in onCreate fire during setText above and may have enabled the
        // button mid-fill, so it is forced off once the fields match the baseline.
        deactivateBtnUpdate()
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }

        logout.setOnClickListener { openDialogCloseSession() }
        mChangePassword.setOnClickListener { goToChangePassword() }
        mBtnUpdate.setOnClickListener {
            if (validateForm()){
                // An untouched field still holds the cut text, so the full oldName is sent
                // instead; e.g. a 60-character name shown as its first 45 characters is submitted
                // with all 60. validateForm has already run, so an edited name has become the new
                // oldName.
                val fullname = if (mFullName.text.toString() == shownName) oldName else mFullName.text.toString()
                val email = mEmail.text.toString()

                // The flag is handed over before updateProfile so the presenter has it when the
                // update runs.
                presenter.setWheelchair(wheelchairActivated)

                presenter.updateProfile(fullname, email)
            }
        }

        mFullName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                canUpdate()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        mEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                canUpdate()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        btnWheelchair.setOnClickListener {
            // activateWheelchair and deactivateWheelchair also write wheelchairActivated, and they
            // set the same value as this flip.
            wheelchairActivated = !wheelchairActivated

            if(wheelchairActivated){
                activateWheelchair()
            } else{
                deactivateWheelchair()
            }

            // Because the comparison is with initWheelchair, toggling twice disables the button
            // again if nothing else changed.
            canUpdate()
        }
    }

    private fun openDialogCloseSession() {
        val dialog = Dialog(this)

        dialog.setContentView(R.layout.popup_close_session)

        val nameUser = dialog.findViewById(R.id.nameUser) as TextView
        val btnYes = dialog.findViewById(R.id.btnYes) as TextView
        val btnNo = dialog.findViewById(R.id.btnNo) as TextView

        val profile = presenter.getProfile()
        // The name comes from a fresh getProfile call, not from the possibly edited field.
        nameUser.text = profile?.fullname?: ""

        btnYes.setOnClickListener {
            presenter.logout()
            dialog.dismiss()
        }
        btnNo.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Checks only that both fields are non-empty; on success it moves the baseline to the
     * submitted values before the request is sent.
     */
    private fun validateForm() : Boolean {

        // Name of the empty field shown in the message; the email field wins when both are empty
        var field = ""
        var valid = true

        if (mFullName.text.isEmpty()) {
            valid = false
            field = getString(R.string.full_name)
        }

        if (mEmail.text.isEmpty()) {
            valid = false
            field = getString(R.string.email)
        }


        if(!valid){
            showSnackbar(getString(R.string.invalid_input, field))
            return false
        } else{
            // The name baseline is replaced only when the text differs from the displayed cut, so
            // an untouched long name keeps its full stored value.
            if (mFullName.text.toString() != shownName) {
                oldName = mFullName.text.toString()
                shownName = oldName
            }
            oldEmail = mEmail.text.toString()
            return true
        }
    }

    private fun canUpdate() {
        // Any single difference enables the button; e.g. the email unchanged, the name unchanged
        // and the wheelchair flipped from false to true still enables it.
        if (mFullName.text.toString() != shownName
                || mEmail.text.toString() != oldEmail
                || initWheelchair != wheelchairActivated) {
            activateBtnUpdate()
        } else {
            deactivateBtnUpdate()
        }
    }

    private fun hideWheelchair() {
        hide(relativeWheelchair)
    }

    override fun setInitWheelchair(wheelchairActivated: Boolean) {
        // Records the baseline and also sets the current toggle and its images to match it.
        initWheelchair = wheelchairActivated

        if(initWheelchair){
            activateWheelchair()
        } else{
            deactivateWheelchair()
        }
    }

    private fun activateWheelchair() {
        wheelchairActivated = true

        btnWheelchair.setImageResource(R.drawable.round_checkbox_on)
        // The on image is tinted with colorPrimary through DrawableManagement, while the off state
        // just sets the plain resource.
        DrawableManagement.setImageDrawable(this, imgWheelchair, R.drawable.mini_wheelchair_on, R.color.colorPrimary)
    }

    private fun deactivateWheelchair() {
        wheelchairActivated = false

        btnWheelchair.setImageResource(R.drawable.round_checkbox_off)
        imgWheelchair.setImageResource(R.drawable.mini_wheelchair_off)
    }

    private fun activateBtnUpdate() {
        mBtnUpdate.alpha = 1.0f
        mBtnUpdate.isEnabled = true
    }

    private fun deactivateBtnUpdate() {
        // Half transparency shows the disabled state, and isEnabled=false blocks clicks.
        mBtnUpdate.alpha = 0.5f
        mBtnUpdate.isEnabled = false
    }

    override fun showProgressBar() {
        show(progressBar)
    }

    override fun hideProgressBar() {
        hide(progressBar)
    }

    override fun showPopupSuccessfully() {

        val dialog : AlertDialog = AlertDialog.Builder(this, R.style.myDialog)
                .setTitle(R.string.profile_updated_successfully)
                .setNeutralButton(R.string.accept) {p: DialogInterface, p1: Int ->  printProfile() }
                .create()

        dialog.show()
    }

    override fun onDestroy() {
        // The view is detached before the activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back simply finishes the activity, as the toolbar's up button does.
        finish()
    }

    companion object {

        fun getCallingIntent(context: Context): Intent {
            // Explicit intent for callers that open this screen; it carries no extras.
            return Intent(context, ProfileActivity::class.java)
        }
    }
}
