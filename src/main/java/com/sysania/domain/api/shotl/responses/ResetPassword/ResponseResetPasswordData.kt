/*
 * Holds a single nullable validation token; nothing here checks its format.
 */
package com.sysania.domain.api.shotl.responses.ResetPassword

class ResponseResetPasswordData {

	var validation_token: String? = null

}
