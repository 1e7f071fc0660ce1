/*
 * Decides from the stored profile whether the new terms screen and its later button should appear,
 * and hands saving the terms to the user repository. It builds its own ProfileUseCase with itself
 * as the callback and reads the profile directly through getProfile.
 */
package com.sysania.usecases.device_app

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IUserRepository
import com.sysania.usecases.user_profile.CallbackProfile
import com.sysania.usecases.user_profile.IProfileUseCase
import com.sysania.usecases.user_profile.ProfileUseCase
import com.sysania.utils.DateManagement
import com.sysania.utils.Log

class UCTermsAndConditions : IUCNewTermsAndConditions, CallbackProfile {

    private val TAG = UCTermsAndConditions::class.java.simpleName

    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()
    private val ucProfile: IProfileUseCase = ProfileUseCase(this)

    override fun haveToShowNewTermsScreen(): Boolean {
        // With no profile the screen is not shown, and once the terms are accepted it never shows
        // again.
        val profile = ucProfile.getProfile() ?: return false
        if(profile.termsAccepteds) {
            return false
        }
        val lastDateUserPressedLaterButton = profile.lastDayLaterButtonClicked
        // The screen is hidden only when the stored later-button date counts as today, so it
        // reappears on any other day.
        return if(DateManagement.isToday(lastDateUserPressedLaterButton)) {
            false
        } else {
            true
        }
    }

    override fun haveToShowLaterButtonInNewTermsScreen(): Boolean {
        // With no profile the later button is shown, the opposite default to the screen check
        // above.
        val profile = ucProfile.getProfile() ?: return true
        Log.d(TAG, "[PROFILE] can accept later terms? ${profile.canAcceptLaterTerms}")
        if(profile.canAcceptLaterTerms) {
            return true
        }
        return false
    }

    override fun saveTerms(callback: ShotlCallbacks.SaveTerms) {
        userRepository.saveTerms(callback)
    }

}
