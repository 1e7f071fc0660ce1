/*
 * Holds the token and code, unchanged, under snake_case field names.
 */
package com.sysania.domain.api.shotl.bodies.CheckResetPassword

class BodyCheckResetPasswordData(private val validation_token: String, private val validation_code: String)
