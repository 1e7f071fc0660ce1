/*
 * Declares the terms checks for whether to show the new terms screen and its later button, and for
 * saving the terms through a callback.
 */
package com.sysania.usecases.device_app

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks

interface IUCNewTermsAndConditions {

    fun haveToShowNewTermsScreen(): Boolean

    fun haveToShowLaterButtonInNewTermsScreen(): Boolean

    fun saveTerms(callback: ShotlCallbacks.SaveTerms)

}
