/*
 * Presenter-facing contract for the password reset: a local check of a password pair that returns
 * a status string, the three network steps, and accessors for the token and username those steps
 * share.
 */
package com.sysania.usecases.user_profile

interface IForgotPasswordUseCase {
    fun checkPasswords(newPassword1: String, newPassword2: String): String
    fun forgotPassword()
    fun sendSMSCode(code: String)
    fun sendNewPassword(newPassword: String)
    fun getValidationToken(): String
    fun setValidationToken( validationToken: String)
    fun setUsername( username: String)
    fun getUsername(): String



}
