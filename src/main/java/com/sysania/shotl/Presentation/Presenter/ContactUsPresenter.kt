/*
 * Loads contact details for the areas around a location and lets the user pick one. The request
 * goes through the areas repository with the stored user session, and the response arrives in the
 * ContactInfo callbacks. The areas are then mapped and kept in the contact-info use case, which
 * also holds the selected area, its phone and the area names. Both error paths hide the spinner
 * and the info panel.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IAreasRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.contact.ResponseContactInfoArea
import com.sysania.domain.entities.ContactInfoArea
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.mappers.ContactInfoMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IContactUs
import com.sysania.usecases.areas.ContactInfoUseCase
import com.sysania.usecases.areas.IContactInfoUseCase
import com.sysania.utils.Validations

class ContactUsPresenter : IContactUs.Presenter, ShotlCallbacks.ContactInfo {

    private val TAG = "ContactUsPresenter"

    private var base: IBase? = null
    private var view: IContactUs.View? = null
    private val areasRepository: IAreasRepository = DependencyProviderData.provideAreasRepository()
    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()
    private val ucContactInfo: IContactInfoUseCase = ContactInfoUseCase()


    override fun attachView(base: IBase, view: IContactUs.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }


    override fun getContactInfoAreas(currentLocation: ShotlLocation?) {
        view?.showProgressBar()
        areasRepository.getContactInfoAreas(userRepository.getUserSession(), currentLocation, this)
    }


    /**
     * pos is passed to the use case as given and is expected to be an index into the area names
     * shown in the spinner.
     */
    override fun selectArea(pos: Int) {
        ucContactInfo.selectArea(pos)
        view?.showInfoArea(ucContactInfo.contactInfoAreaSelected)
    }

    override fun getPhoneSelectedArea(): String? {
        return ucContactInfo.phone
    }

    override fun checkHasNumbers(phoneArea: String?): Boolean {
        // A null phone counts as having no numbers, so it is never passed to Validations.
        return if (phoneArea == null) {
            false
        } else Validations.hasNumbers(phoneArea)

    }

    override fun onContactInfoSuccess(responseContactInfoAreas: List<ResponseContactInfoArea>) {
        view?.hideProgressBar()
        val contactInfoAreas: List<ContactInfoArea> =
                ContactInfoMapper.transform(responseContactInfoAreas)

        // The list is stored before any selection, because selectArea and areaNames read from it.
        ucContactInfo.contactInfoAreas = contactInfoAreas

        // No areas hides everything. One area skips the spinner and selects index 0. More than one
        // shows the spinner and preselects the first area, so some details are always visible.
        if (contactInfoAreas.isEmpty()) {
            view?.hideSpinnerAreas()
            view?.hideInfoArea()

        } else if (contactInfoAreas.size == 1) {
            view?.hideSpinnerAreas()

            ucContactInfo.selectArea(0)
            view?.showInfoArea(ucContactInfo.contactInfoAreaSelected)

        } else {
            view?.showSpinnerAreas(ucContactInfo.areaNames)

            ucContactInfo.selectArea(0)
            view?.showInfoArea(ucContactInfo.contactInfoAreaSelected)

        }
    }

    override fun onContactInfoError(responseError: ShotlNewAPIError) {
        view?.hideProgressBar()
        view?.hideSpinnerAreas()
        view?.hideInfoArea()
        // An API error shows its own message in a toast, while a failed request shows a snackbar
        // with a null message.
        base?.showToast(responseError.message)

    }

    override fun onContactInfoFail() {
        view?.hideProgressBar()
        view?.hideSpinnerAreas()
        view?.hideInfoArea()
        base?.showSnackbar(null)
    }
}
