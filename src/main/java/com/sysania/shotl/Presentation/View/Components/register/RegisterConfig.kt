/*
 * Supplies everything needed to draw one registration screen, chosen by the FormType given at
 * construction. It picks a RegisterRender subclass once, and provides getters for the title,
 * subtitle, placeholder, icon, input type, prefill value, checkbox texts and spinner adapters. A
 * caller invokes render, which passes this config, the views and a model to the chosen renderer,
 * and the renderer reads these getters back. Getters that need a string look it up through the
 * global Config.context on every read, so that context must be set before they are read, or the !!
 * throws. Most getters fall back to an empty string, 0 or GONE for screens they don't list.
 */
package com.sysania.shotl.Presentation.View.Components.register

import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import com.sysania.domain.entities.FormType
import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews
import com.sysania.shotl.R
import com.sysania.utils.Config

class RegisterConfig (private val currentScreen: FormType?, private val modelRegister: ModelRegister){

    private val TAG = "RegisterConfig"

    /**
     * Chosen once from the constructor's screen. Every branch of getRenderClass builds an
     * instance, so this is never null despite its type, and the safe call in render always runs.
     */
    private var renderClass: RegisterRender? = getRenderClass(currentScreen)

    /**
     * Several screens share one renderer: EMAIL, USERNAME, PASSWORD and others all use
     * RenderTextInputField, and a null or unlisted screen falls back to it too. The getters below
     * supply what differs between the screens.
     */
    private fun getRenderClass(formType: FormType?): RegisterRender? {
        return when (formType) {
            FormType.GPS_LOCATION -> RenderSpinning()
            FormType.EMAIL -> RenderTextInputField()
            FormType.USERNAME -> RenderTextInputField()
            FormType.PASSWORD -> RenderTextInputField()
            FormType.PHONE_NUMBER -> RenderPhone()
            FormType.INVITATION_CODE -> RenderTextInputField()
            FormType.SMS_CODE -> RenderSeparateInputs()
            FormType.TERMS_CONDITIONS -> RenderCentralImg()
            FormType.FAVORITES -> RenderCentralImg()
            FormType.ETNY -> RenderTextInputField()
            FormType.PAYMENT -> RenderTextInputField()
            FormType.PUSH_NOTIFICATIONS -> RenderCentralImg() // its like central image
            FormType.WHEELCHAIR -> RenderCentralImg() // its like central image
            FormType.DATE_BIRTH -> RenderDatePicker()
            FormType.ID_NUMBER -> RenderTextInputField()
            else -> RenderTextInputField()
        }
    }

    /**
     * The renderer gets this config so it can pull the title, placeholder and the rest from the
     * getters. The modelRegister passed here is forwarded as is; data, subtitle and msgSentNewCode
     * read the one given to the constructor instead.
     */
    fun render(views: RegisterViews, modelRegister: ModelRegister){
        renderClass?.rendering(this, views, modelRegister)
    }

    /**
     * Recomputed on every read, not cached. A screen with no title, including null, gets the
     * literal "Not found" rather than an empty string.
     */
    val title: String get() {
        return when(currentScreen){
            FormType.GPS_LOCATION -> Config.context!!.getString(R.string.service_needs_to_know_your_location)
            FormType.EMAIL -> Config.context!!.getString(R.string.whats_your_email)
            FormType.USERNAME -> Config.context!!.getString(R.string.whats_your_name)
            FormType.PASSWORD -> Config.context!!.getString(R.string.create_your_password)
            FormType.PHONE_NUMBER -> Config.context!!.getString(R.string.whats_your_mobile)
            FormType.INVITATION_CODE -> Config.context!!.getString(R.string.whats_your_invitation_code)
            FormType.SMS_CODE -> Config.context!!.getString(R.string.whats_the_code)
            FormType.TERMS_CONDITIONS -> Config.context!!.getString(R.string.legal_conditions)
            FormType.FAVORITES -> Config.context!!.getString(R.string.type_less_ride_more)
            FormType.ETNY -> Config.context!!.getString(R.string.recollect_anonymised_data)
            FormType.PAYMENT -> Config.context!!.getString(R.string.pick_how_to_pay)
            FormType.PUSH_NOTIFICATIONS -> Config.context!!.getString(R.string.track_with_push_notifications)
            FormType.WHEELCHAIR -> Config.context!!.getString(R.string.i_use_wheelchair)
            FormType.DATE_BIRTH -> Config.context!!.getString(R.string.date_of_birth)
            FormType.ID_NUMBER -> Config.context!!.getString(R.string.id_number)
            else ->  "Not found"
        }
    }

    /**
     * GPS_LOCATION, FAVORITES, ETNY, PAYMENT, PUSH_NOTIFICATIONS and WHEELCHAIR have no subtitle
     * and get an empty string.
     */
    val subtitle: String get() {
        return when(currentScreen){
            FormType.EMAIL -> Config.context!!.getString(R.string.well_send_you_updates)
            FormType.USERNAME -> Config.context!!.getString(R.string.drivers_need_your_name_to_verify)
            FormType.PASSWORD -> Config.context!!.getString(R.string.enter_your_password)
            FormType.PHONE_NUMBER -> Config.context!!.getString(R.string.well_text_a_code)
            FormType.INVITATION_CODE -> Config.context!!.getString(R.string.insert_your_invitation_code)
            // The model's phoneWithCountryCode is formatted into the text at read time, so it
            // shows the model's value at that moment.
            FormType.SMS_CODE -> Config.context!!.getString(R.string.enter_the_code, modelRegister.phoneWithCountryCode)
            FormType.TERMS_CONDITIONS -> Config.context!!.getString(R.string.do_you_agree_our_terms_and_privacy)
            FormType.DATE_BIRTH -> Config.context!!.getString(R.string.select_your_birth_date)
            FormType.ID_NUMBER -> Config.context!!.getString(R.string.type_your_id_number)
            else ->  ""
        }
    }

    /**
     * Replaces the title on screen once a location is found, overwriting what title set.
     */
    fun setTitleLocationActivated(views: RegisterViews){ // action, set field
        views.title?.text = Config.context!!.getString(R.string.we_have_found_your_location)
    }

    /**
     * Only the four screens drawn by RenderCentralImg get an image; 0 means none.
     */
    val centralImg: Int get() {
        return when(currentScreen){
            FormType.TERMS_CONDITIONS -> R.drawable.terms_register
            FormType.FAVORITES -> R.drawable.favorites_register
            FormType.PUSH_NOTIFICATIONS -> R.drawable.notifications_register
            FormType.WHEELCHAIR -> R.drawable.wheelchair_register
            else ->  0
        }
    }

    val isPassword: Boolean get() {
        return currentScreen == FormType.PASSWORD
    }

    /**
     * WHEELCHAIR is the only screen flagged for two buttons.
     */
    val isDoubleButtons: Boolean get() {
        return currentScreen == FormType.WHEELCHAIR
    }

    /**
     * PHONE_NUMBER gets R.drawable.no_flat rather than a mini icon; screens with no icon get 0.
     */
    fun iconInInput(): Int{
        return when(currentScreen){
            FormType.EMAIL -> R.drawable.mini_icon_mail
            FormType.USERNAME -> R.drawable.mini_icon_name
            FormType.PASSWORD -> R.drawable.mini_icon_password
            FormType.PHONE_NUMBER -> R.drawable.no_flat
            FormType.PAYMENT -> R.drawable.mini_icon_add
            else ->  0
        }
    }

    val placeHolder: String get() {
        return when(currentScreen){
            FormType.EMAIL -> Config.context!!.getString(R.string.your_email)
            FormType.USERNAME -> Config.context!!.getString(R.string.full_name)
            FormType.PASSWORD -> Config.context!!.getString(R.string.password)
            FormType.PHONE_NUMBER -> Config.context!!.getString(R.string.your_mobile_phone)
            FormType.INVITATION_CODE -> Config.context!!.getString(R.string.your_invitation_code)
            FormType.ID_NUMBER -> Config.context!!.getString(R.string.your_id_number)
            else -> ""
        }
    }

    /**
     * A second placeholder for the confirmation field, shown only on PASSWORD; every other screen
     * gets an empty string.
     */
    fun getPlaceHolder2():String{
        return if (currentScreen == FormType.PASSWORD) {
            Config.context!!.getString(R.string.confirm_password)
        }else
            ""
    }

    /**
     * Values are android.text.InputType constants. Unlisted screens get 0, which equals
     * InputType.TYPE_NULL.
     */
    val inputType: Int get() {
        return when(currentScreen){
            FormType.ID_NUMBER -> InputType.TYPE_CLASS_TEXT
            FormType.EMAIL -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            FormType.USERNAME -> InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            FormType.PASSWORD -> InputType.TYPE_TEXT_VARIATION_PASSWORD
            FormType.PHONE_NUMBER -> InputType.TYPE_CLASS_PHONE
            FormType.INVITATION_CODE -> InputType.TYPE_CLASS_TEXT
            FormType.SMS_CODE -> InputType.TYPE_CLASS_NUMBER
            else -> 0
        }
    }

    /**
     * Prefill value for the input. For EMAIL, a typed email wins over emailFromGoogle: if email is
     * null and emailFromGoogle is set, the Google one is returned, and if both are null the result
     * is "". PHONE_NUMBER prefills only from phoneFromSIM.
     */
    val data: String get() {

        return when (currentScreen) {
            FormType.EMAIL -> modelRegister.email ?: modelRegister.emailFromGoogle ?: ""
            FormType.USERNAME -> modelRegister.username ?: ""
            FormType.PHONE_NUMBER -> modelRegister.phoneFromSIM ?: ""
            FormType.INVITATION_CODE -> modelRegister.invitationCode ?: ""
            FormType.ID_NUMBER -> modelRegister.idNumber ?: ""
            else -> ""
        }
    }

    /**
     * Returns a View visibility constant for the caller to apply; only TERMS_CONDITIONS shows the
     * checkboxes that carry textCheckbox1 and textCheckbox2.
     */
    val checkboxVisibility: Int get() {
        return if(currentScreen == FormType.TERMS_CONDITIONS){
            View.VISIBLE
        }else{
            View.GONE
        }

    }

    val textCheckbox1: String get() {
        return if(currentScreen == FormType.TERMS_CONDITIONS){
            Config.context!!.getString(R.string.accept_terms_and_conditions)
        }else{
            ""
        }
    }

    val textCheckbox2: String get() {
        return if(currentScreen == FormType.TERMS_CONDITIONS){
            Config.context!!.getString(R.string.accept_privacy_policy)
        }else{
            ""
        }
    }

    /**
     * The third checkbox text exists only for ETNY, the same screen isOtherScreen flags.
     */
    val textCheckbox3: String get() {
        return if(currentScreen == FormType.ETNY){
            Config.context!!.getString(R.string.consent_processing_personal_data_racial)
        }else{
            ""
        }
    }

    val isOtherScreen: Boolean get() {
        return currentScreen == FormType.ETNY
    }

    /**
     * Builds a new adapter on every read, with three labels in a fixed order: male, female, other.
     * A spinner position of 0, 1 or 2 maps to that order.
     */
    val genderAdapter: ArrayAdapter<String> get() {
        val labels = ArrayList<String>()
        labels.add(Config.context!!.getString(R.string.male))
        labels.add(Config.context!!.getString(R.string.female))
        labels.add(Config.context!!.getString(R.string.other))
        // The collapsed spinner uses the support layout, while the open list uses the platform
        // single-line item set on the next line.
        val adapter = ArrayAdapter(Config.context!!, R.layout.support_simple_spinner_dropdown_item, labels)
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        return adapter
    }


    /**
     * Eight labels in a fixed order, with "other" last at position 7. As with genderAdapter, every
     * read returns a new adapter, so keep the instance if it must be reused.
     */
    val ethnicityAdapter: ArrayAdapter<String> get() {
        val labels = ArrayList<String>()
        labels.add(Config.context!!.getString(R.string.white_or_caucasian))
        labels.add(Config.context!!.getString(R.string.hispanic))
        labels.add(Config.context!!.getString(R.string.african_american))
        labels.add(Config.context!!.getString(R.string.native_american))
        labels.add(Config.context!!.getString(R.string.asian_american))
        labels.add(Config.context!!.getString(R.string.pacific_islander_american))
        labels.add(Config.context!!.getString(R.string.mixed_race))
        labels.add(Config.context!!.getString(R.string.other))
        val adapter = ArrayAdapter(Config.context!!, R.layout.support_simple_spinner_dropdown_item, labels)
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        return adapter
    }

    /**
     * Confirmation text shown after the SMS code is resent, formatted with the model's current
     * phoneWithCountryCode.
     */
    val msgSentNewCode: String get() {
        return Config.context!!.getString(R.string.new_code_sent_to, modelRegister.phoneWithCountryCode)
    }

}
