package com.sysania.domain.api.shotl.bodies.RegisterPhoneNumber

/**
 * Registration step that sends the SMS code; hashSmsCode lets the app read the SMS by itself.
 */
class BodyRegisterPhoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hashSmsCode: String) {
    private val data: BodyRegisterPhoneNumberData = BodyRegisterPhoneNumberData(token, phoneNumber, countryCode, language, hashSmsCode)
}

/**
 * The camelCase constructor arguments land in snake_case fields because the field names are the
 * JSON keys.
 */
class BodyRegisterPhoneNumberData(
    private val token: String,
    private val phone_number: String,
    private val country_code: String,
    private val language: String,
    private val hash_sms_code: String
)
