package com.sysania.usecases.areas

import com.sysania.domain.entities.ContactInfoArea

/**
 * Holds the contact info of the areas found for the user and which one of them is selected.
 */
interface IContactInfoUseCase {

    var contactInfoAreas: List<ContactInfoArea>

    /**
     * An empty ContactInfoArea until selectArea is called.
     */
    val contactInfoAreaSelected: ContactInfoArea

    /**
     * The phone of the selected area.
     */
    val phone: String?

    /**
     * One name per area, in the order of contactInfoAreas, so a position in this list is the one
     * selectArea takes.
     */
    val areaNames: List<String>

    fun selectArea(pos: Int)
}
