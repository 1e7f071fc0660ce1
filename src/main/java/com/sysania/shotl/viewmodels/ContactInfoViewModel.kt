package com.sysania.shotl.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysania.domain.entities.ContactInfoArea

/**
 * Contact data of the area chosen on the contact-us screen, as activity_contact_us binds it: the
 * phone, email and contact times, and which of the optional rows to show.
 */
class ContactInfoViewModel : ViewModel() {

    /** Read by the binding as getContacInfoData(). */
    val contacInfoData = MutableLiveData<ContactInfoArea>()
    val informationTextSpanned = MutableLiveData<String>()
    val visibilityExternalInfoUrl = MutableLiveData<Boolean>()
    val visibilityContactTimes = MutableLiveData<Boolean>()
    val visibilityEmail = MutableLiveData<Boolean>()

    /** Setting the area also hands it to the binding. */
    var contactInfoAreaSelected: ContactInfoArea? = null
        set(value) {
            field = value
            contacInfoData.value = value
        }

    fun hideEmailIfNoData() {
        visibilityEmail.value = !contactInfoAreaSelected?.email.isNullOrBlank()
    }

    fun hideContactTimesIfNoData() {
        visibilityContactTimes.value = !contactInfoAreaSelected?.contactTimes.isNullOrBlank()
    }

    /** Shows [text] as the link to the area's external info page, when the area has one. */
    fun hideExternalInfoUrlIfNoData(text: String) {
        val hasUrl = !contactInfoAreaSelected?.externalInfoUrl.isNullOrBlank()
        visibilityExternalInfoUrl.value = hasUrl
        informationTextSpanned.value = if (hasUrl) text else null
    }
}
