package com.sysania.domain.api.shotl.bodies.RegisterSMSCode

/**
 * Registration step: the code received by SMS with the registration token, under "data".
 */
class BodyRegisterSMSCode(token: String, smsCode: String) {
    private val data: BodyRegisterSMSCodeData = BodyRegisterSMSCodeData(token, smsCode)
}

/**
 * sms_code keeps the JSON key's spelling, while the constructor takes it as smsCode.
 */
class BodyRegisterSMSCodeData(private val token: String, private val sms_code: String)
