/*
 * Maps server contact-info area responses to domain ContactInfoArea entities, copying each
 * response's fields positionally into one entity.
 */
package com.sysania.domain.mappers

import com.sysania.domain.api.shotl.responses.contact.ResponseContactInfoArea
import com.sysania.domain.entities.ContactInfoArea

class ContactInfoMapper {
    companion object {
        /**
         * One ContactInfoArea per area, in the server's order.
         */
        fun transform(responseContactInfoAreas: List<ResponseContactInfoArea>): List<ContactInfoArea> {
            return responseContactInfoAreas.map {
                // Arguments are positional, so their order must follow the order of the
                // ContactInfoArea constructor's parameters.
                ContactInfoArea(it.area_name, it.telephone, it.email, it.contact_times, it.external_info_url)
            }
        }
    }
}
