/*
 * Wraps the registration values under one data field. All thirteen arguments go in order to
 * BodyRegisterSaveData, which moves the demographic ones into a nested object.
 */
package com.sysania.domain.api.shotl.bodies.RegisterSave

class BodyRegisterSave(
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
    private val data: BodyRegisterSaveData = BodyRegisterSaveData(token,phone_number,country_code,language,email,password,fullname,wheelchair,gender,birthdate,ethnic_group,veteran_status,id_number)
}
