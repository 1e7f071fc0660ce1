package com.sysania.domain.api.shotl.bodies.RegisterInvitationCode

/**
 * Registration step: the invitation code with the registration token, under "data".
 */
class BodyRegisterInvitationCode(token: String, invitationCode: String) {
    private val data: BodyRegisterInvitationCodeData = BodyRegisterInvitationCodeData(token, invitationCode)
}

/**
 * invitation_code is spelled as the JSON key, unlike the constructor's invitationCode.
 */
class BodyRegisterInvitationCodeData(private val token: String, private val invitation_code: String)
