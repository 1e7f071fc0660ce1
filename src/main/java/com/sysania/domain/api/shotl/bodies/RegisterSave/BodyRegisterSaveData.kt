/*
 * Stores the account and contact fields directly. Gender, birthdate, ethnic group, veteran status
 * and ID number move into a nested BodyRegisterSaveOthers object.
 */
package com.sysania.domain.api.shotl.bodies.RegisterSave

class BodyRegisterSaveData(
        token:String,
        phone_number:String,
        country_code:String,
        language:String,
        email:String,
        password:String,
        fullname:String,
        wheelchair:Boolean,
        gender:Int,
        birthdate:Long,
        ethnic_group:Int,
        veteran_status:Boolean,
        id_number:String
) {
    /**
     * These vals are declared without initializers, so each must be assigned exactly once in the
     * init block below.
     */
    private val token:String
    private val phone_number:String
    private val country_code:String
    private val language:String
    private val email:String
    private val password:String
    private val fullname:String
    private val wheelchair:Boolean
    private val others:BodyRegisterSaveOthers

    init {
        this.token = token
        this.phone_number = phone_number
        this.country_code = country_code
        this.language = language
        this.email = email
        this.password = password
        this.fullname = fullname
        this.wheelchair = wheelchair
        // The birthdate argument ends up in a field named birth_date inside the nested object.
        others = BodyRegisterSaveOthers(gender,birthdate,ethnic_group,veteran_status,id_number)
    }
}
