package com.sysania.usecases.areas

import com.sysania.domain.entities.ContactInfoArea

/**
 * Keeps the contact info areas in memory; they come from the presenter, which fetches them.
 */
class ContactInfoUseCase : IContactInfoUseCase {

    private val TAG = "ContactInfoUseCase"

    override var contactInfoAreas: List<ContactInfoArea> = ArrayList()

    override var contactInfoAreaSelected: ContactInfoArea = ContactInfoArea()
        private set

    override val phone: String?
        get() = contactInfoAreaSelected.phone

    // An area without a name keeps its place as an empty name.
    override val areaNames: List<String>
        get() = contactInfoAreas.map { it.areaName ?: "" }

    override fun selectArea(pos: Int) {
        contactInfoAreaSelected = contactInfoAreas[pos]
    }
}
