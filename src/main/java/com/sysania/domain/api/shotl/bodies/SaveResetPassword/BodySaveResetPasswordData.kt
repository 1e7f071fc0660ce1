/*
 * Holds the validation token and the new password as private fields with no accessors, so only
 * reflection, such as a JSON serializer, can read them.
 */
package com.sysania.domain.api.shotl.bodies.SaveResetPassword

class BodySaveResetPasswordData(private val validation_token: String, private val password: String)
