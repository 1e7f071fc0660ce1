/*
 * Data class of contact details for an area, where every field defaults to null.
 */
package com.sysania.domain.entities

data class ContactInfoArea(
        var areaName:String? = null,
        var phone:String? = null,
        var email:String? = null,
        var contactTimes:String? = null,
        var externalInfoUrl:String? = null
)
