/*
 * Holds the demographic and identity values nested inside the registration data, with birth date
 * stored as a Long.
 */
package com.sysania.domain.api.shotl.bodies.RegisterSave

class BodyRegisterSaveOthers(
    private val gender:Int,
    private val birth_date:Long,
    private val ethnic_group:Int,
    private val veteran_status:Boolean,
    private val id_number:String
) {
}
