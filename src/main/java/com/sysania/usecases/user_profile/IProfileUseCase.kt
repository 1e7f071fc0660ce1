/*
 * Profile operations: server-side name and password changes, a local check of three passwords,
 * access to the stored profile, and setters for wheelchair use, terms acceptance and the
 * later-button day.
 */
package com.sysania.usecases.user_profile

import com.sysania.domain.entities.Profile

interface IProfileUseCase{

    fun updateProfile(fullName: String, username: String)
    fun changePassword(oldPassword: String, newPassword: String)
    fun checkPasswords(oldPassword: String, newPassword1: String, newPassword2: String): String
    fun getProfile(): Profile?
    fun setProfile(profile: Profile?)
    fun checkActivationWheelchairByProfile()
    fun updateWheelchair(checked: Boolean)
    fun acceptNewTermsAndConditions()
    fun updateLastDayLaterButtonClicked()

}
