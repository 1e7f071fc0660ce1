/*
 * Drives a multi-screen registration form one screen at a time, keeping the entered values in a
 * shared ModelRegister. A caller sets the active screen with workflow, copies widget values into
 * the model with updateModelRegister, then asks canGoToNextScreen whether it may advance.
 * Validation reads only the model, so updateModelRegister must run before canGoToNextScreen for
 * the same screen. Screens that need a server check hand the value and the model's token to the
 * callback and never advance by themselves. Errors are reported through callback.showError as
 * string keys.
 */
package com.sysania.usecases.user_profile.Register

import com.sysania.domain.entities.FormType
import com.sysania.domain.entities.Info
import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Singleton
import com.sysania.utils.AppSignatureHelper
import com.sysania.utils.Config
import com.sysania.utils.DateConverter
import com.sysania.utils.Log
import com.sysania.utils.Validations

import java.util.Locale

/**
 * The constructor list seeds formTypes, and the callback receives every validation outcome and
 * every server request the workflow starts.
 */
class UCRegisterWorkflow (formTypes: List<FormType>, callback: CallbackRegisterWorkflow) : IRegisterWorkflowUseCase {
    private val TAG = UCRegisterWorkflow::class.java.simpleName

    /**
     * The property initializer runs before the init block below, so the empty list is replaced
     * right away by the constructor argument.
     */
    private var formTypes: List<FormType> = mutableListOf<FormType>()
    override var modelRegister = ModelRegister()
    /**
     * Until workflow is first called, updateModelRegister and canGoToNextScreen act on the
     * GPS_LOCATION screen.
     */
    private var currentScreen:FormType = FormType.GPS_LOCATION
    private val callback    = callback
    /**
     * The located position is also written here in updateModelRegister, so other code reading the
     * singleton sees the same location.
     */
    private val singleton   = Singleton.getInstance()

    init {
        this.formTypes= formTypes
    }

    /**
     * Must be called whenever the visible screen changes, because both updateModelRegister and
     * canGoToNextScreen branch on the screen stored here.
     */
    override fun workflow(formTypes: List<FormType>, currentScreen: FormType) {
        this.formTypes= formTypes
        this.currentScreen = currentScreen
        setDefaultData()
    }

    /**
     * Only the phone screen gets a prefilled value; it asks the callback for the number from the
     * SIM, and every other screen leaves the model untouched.
     */
    private fun setDefaultData() {
        when(currentScreen){
                FormType.PHONE_NUMBER -> modelRegister.phoneFromSIM = this.callback.getPhoneFromSIM()
                else -> {}
        }
    }

    override fun getCurrentScreen(): FormType {
        return currentScreen
    }

    /**
     * Copies the widgets that belong to the current screen into the model; screens with empty
     * branches keep no values of their own.
     */
    override fun updateModelRegister(views: RegisterViews, currentLocation:ShotlLocation?) {
        when(currentScreen){
            FormType.INVITATION_CODE -> modelRegister.invitationCode = views.input1?.text.toString()
            FormType.USERNAME -> modelRegister.username = views.input1?.text.toString()
            FormType.EMAIL -> modelRegister.email = views.input1?.text.toString()
            FormType.PASSWORD -> {
                modelRegister.password = views.input2a?.text.toString()
                modelRegister.password2 = views.input2b?.text.toString()
            }
            FormType.TERMS_CONDITIONS -> {
                modelRegister.termsAccepteds = views.checkBox1?.isChecked ?: false
                modelRegister.policyAccepted = views.checkBox2?.isChecked ?: false
            }
            FormType.ETNY -> {
                // The timestamp is derived from the typed text and the country from Info, and
                // hasMiniumAge later checks that timestamp rather than the text.
                modelRegister.birthdateTimestamp = DateConverter.getTimestampByDateAndCountry(views.birthdate?.text.toString(), Info.Internationalization().country())
                modelRegister.birthdate = views.birthdate?.text.toString()
                modelRegister.veteran = views.switch1?.isChecked ?: false
                modelRegister.policyEtnyAccepted = views.checkBox3?.isChecked ?: false
            }
            FormType.PAYMENT -> {
            }
            FormType.PHONE_NUMBER -> {
                modelRegister.countryCode           = views.ccp?.selectedCountryNameCode
                // Builds the international number from the picker's dialing code and the typed
                // digits, for example code "34" and phone "600111222" give "+34600111222".
                modelRegister.phoneWithCountryCode  = "+" + views.ccp?.selectedCountryCode + views.phone?.text
                // The device's default language is stored with the number and sent with it to the
                // phone callbacks.
                modelRegister.language              = Locale.getDefault().getLanguage()
            }
            FormType.SMS_CODE -> {
                val text1 : String = views.input3_1?.text.toString()
                val text2 : String = views.input3_2?.text.toString()
                val text3 : String = views.input3_3?.text.toString()
                val text4 : String = views.input3_4?.text.toString()
                // Each of the four boxes holds one part of the code; "1", "2", "3", "4" join to
                // "1234", which the SMS check later requires to be exactly four characters.
                modelRegister.smsCode   = text1+text2+text3+text4
            }
            FormType.DATE_BIRTH -> {
                modelRegister.birthdateTimestamp = DateConverter.getTimestampByDateAndCountry(views.dateBirth?.text.toString(), Info.Internationalization().country())
                modelRegister.birthdate = views.dateBirth?.text.toString()
            }
            FormType.ID_NUMBER -> {
                modelRegister.idNumber = views.input1?.text.toString()
            }
            FormType.FAVORITES -> {
            }
            FormType.GPS_LOCATION -> {
                modelRegister.currentLocation = currentLocation
                singleton.currentLocation=currentLocation
            }
            FormType.PUSH_NOTIFICATIONS -> {
            }
            FormType.WHEELCHAIR -> {
            }
        }
    }


    /**
     * Returns true only for screens that can be checked on the device. Branches that send data to
     * the server always return false after calling the callback, so progress past them depends on
     * how the callback's result is handled.
     */
    override fun canGoToNextScreen(): Boolean {
        when(currentScreen){
            FormType.INVITATION_CODE -> {
                // A null field becomes an empty string, so Validations.isEmpty rejects it instead
                // of the value being dereferenced.
                val invitationCode = if (modelRegister.invitationCode != null) modelRegister.invitationCode!! else ""
                if (!Validations.hasAnySpace(invitationCode) && !Validations.isEmpty(invitationCode) && Validations.hasMoreThanXcharacters(1, invitationCode)) {
                    // The model's token, or an empty string when none is set, goes with each
                    // server request.
                    callback.invitationCode(modelRegister.token ?: "", invitationCode)
                }
                else {
                    callback.showError("INVALID_FIELD")
                }
                return false
            }
            FormType.USERNAME -> {
                val username = if (modelRegister.username != null) modelRegister.username!! else ""
                if (!Validations.isEmpty(username) && Validations.hasMoreThanXcharacters(1, username)) {
                    return true
                }
                callback.showError("INVALID_FIELD")
                return false
            }
            FormType.EMAIL -> {
                val email = if (modelRegister.email    != null) modelRegister.email!!    else ""
                if (!Validations.hasAnySpace(email) && !Validations.isEmpty(email) && Validations.hasMoreThanXcharacters(1, email)) {
                    callback.email(modelRegister.token ?: "", email)
                }
                else {
                    callback.showError("INVALID_FIELD")
                }
                return false
            }
            FormType.PASSWORD -> {
                val password  = if (modelRegister.password  != null) modelRegister.password!!  else ""
                val password2 = if (modelRegister.password2 != null) modelRegister.password2!! else ""
                // Only password is checked for length; password2 just has to be non-empty and free
                // of spaces, and the equality test below covers the rest.
                if (!Validations.hasAnySpace(password) && !Validations.isEmpty(password) && !Validations.hasAnySpace(password2) && !Validations.isEmpty(password2) && Validations.hasMoreThanXcharacters(3, password)) {
                    if (Validations.isEqual(password, password2)) {
                        callback.password(modelRegister.token ?: "", password)
                    }
                    else {
                        // A mismatch gets its own error key, separate from INVALID_FIELD, so the
                        // screen can show a specific message.
                        callback.showError("PASSWORDS_NOT_MATCH")
                    }
                }
                else {
                    callback.showError("INVALID_FIELD")
                }
                return false
            }
            FormType.TERMS_CONDITIONS -> {
                // Both boxes must be ticked; no error is shown when they are not.
                return modelRegister.termsAccepteds && modelRegister.policyAccepted
            }
            FormType.ETNY -> {
                val birthdate    = if (modelRegister.birthdate    != null) modelRegister.birthdate!!    else ""
                // The consent checkbox for this screen is part of the first test, so a valid date
                // without consent still produces INVALID_FIELD.
                if (!Validations.hasAnySpace(birthdate) && !Validations.isEmpty(birthdate) && modelRegister.policyEtnyAccepted) {
                    if (!Validations.hasMiniumAge(modelRegister.birthdateTimestamp, modelRegister.minAge)) {
                        callback.showError("AGE_NOT_ENOUGHT")
                        return false
                    }
                    return true
                }
                else {
                    callback.showError("INVALID_FIELD")
                }
                return false
            }
            FormType.PAYMENT -> {
                return true
            }
            FormType.PHONE_NUMBER -> {
                val phoneWithCountryCode    = if (modelRegister.phoneWithCountryCode    != null) modelRegister.phoneWithCountryCode!!    else ""
                val countryCode             = if (modelRegister.countryCode             != null) modelRegister.countryCode!!             else ""
                val language                = if (modelRegister.language                != null) modelRegister.language!!                else ""
                // The && chain short-circuits, so substring(1), which drops the leading "+", only
                // runs on a non-empty value; the digit and length checks apply to the part after
                // the plus sign.
                if (!Validations.hasAnySpace(phoneWithCountryCode) && !Validations.isEmpty(phoneWithCountryCode) && Validations.hasOnlyNumbers(phoneWithCountryCode.substring(1)) && Validations.hasMoreThanXcharacters(2, phoneWithCountryCode.substring(1))) {
                    // Requires Config.context to be set, since the !! throws when it is null.
                    val helper = AppSignatureHelper(Config.context!!)
                    Log.d(TAG, "hashes: "+helper.getAppSignatures().size)
                    for (hash in helper.getAppSignatures()) {
                        Log.d(TAG, "hash: "+hash)
                    }

                    // Only the first app signature from the helper is sent with the phone number.
                    callback.phoneNumber(modelRegister.token ?: "", phoneWithCountryCode, countryCode, language, helper.getAppSignatures().get(0))
                }
                else {
                    callback.showError("INVALID_FIELD")
                }
                return false
            }
            // The code is sent for server verification only when it is exactly four characters
            // with no spaces; otherwise INVALID_FIELD is shown.
            FormType.SMS_CODE -> {
                val smsCode  = if (modelRegister.smsCode  != null) modelRegister.smsCode!! else ""
                if (!Validations.hasAnySpace(smsCode) && !Validations.isEmpty(smsCode) && Validations.hasExactlyXcharacters(4, smsCode)) {
                    callback.smsCode(modelRegister.token ?: "", smsCode)
                }
                else {
                    callback.showError("INVALID_FIELD")
                }
                return false
            }
            FormType.DATE_BIRTH -> {
                val birthdate = if (modelRegister.birthdate != null) modelRegister.birthdate!! else ""
                if (!Validations.hasAnySpace(birthdate) && !Validations.isEmpty(birthdate)) {
                    if (!Validations.hasMiniumAge(modelRegister.birthdateTimestamp, modelRegister.minAge)) {
                        callback.showError("AGE_NOT_ENOUGHT")
                        return false
                    }
                    return true
                }
                else {
                    callback.showError("INVALID_FIELD")
                }
                return false
            }
            FormType.ID_NUMBER -> {
                val idNumber = if (modelRegister.idNumber    != null) modelRegister.idNumber!!    else ""
                if (!Validations.isEmpty(idNumber) && Validations.hasMoreThanXcharacters(1, idNumber)) {
                    return true
                }
                else {
                    callback.showError("INVALID_FIELD")
                }
                return false
            }
            FormType.FAVORITES -> {
                return true
            }
            FormType.GPS_LOCATION -> {
                if (modelRegister.currentLocation != null) {
                    return true
                }
                else {
                    // This is the only branch that passes null to showError instead of an error
                    // key.
                    callback.showError(null)
                }
                return false
            }
            FormType.PUSH_NOTIFICATIONS -> {
                return true
            }
            FormType.WHEELCHAIR -> {
                return true
            }
        }
    }

    /**
     * Sends the phone data again using the values stored when the phone screen was last updated;
     * it does not validate them again, and null fields are sent as empty strings.
     */
    override fun requestNewSMSCode(){
        val phoneWithCountryCode    = if (modelRegister.phoneWithCountryCode    != null) modelRegister.phoneWithCountryCode!!    else ""
        val countryCode             = if (modelRegister.countryCode             != null) modelRegister.countryCode!!             else ""
        val language                = if (modelRegister.language                != null) modelRegister.language!!                else ""

        // Like the phone screen branch, this needs a non-null Config.context and sends the first
        // app signature.
        val helper = AppSignatureHelper(Config.context!!)
        Log.d(TAG, "hashes: "+helper.getAppSignatures().size)
        for (hash in helper.getAppSignatures()) {
            Log.d(TAG, "hash: "+hash)
        }

        callback.resendPhoneNumber(modelRegister.token ?: "", phoneWithCountryCode, countryCode, language, helper.getAppSignatures().get(0))
    }

}
