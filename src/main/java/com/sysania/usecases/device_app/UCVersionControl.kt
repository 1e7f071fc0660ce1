/*
 * Decides whether to announce a new version, making exactly one callback call on every path
 * through check. A disabled version control always answers OK.
 */
package com.sysania.usecases.device_app

import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IDeviceRepository
import com.sysania.utils.Config
import com.sysania.utils.Log

class UCVersionControl(private val callback: VersionControlCallback) {

    private val TAG = UCVersionControl::class.java.simpleName
    private val deviceRepository: IDeviceRepository = DependencyProviderData.provideDeviceRepository()

    fun check(isNewVersionAvailable: Boolean, build: Int) {
        if (!Config.VERSION_CONTROL_ENABLE) {
            callback.versionControlOK()
            return
        }
        // When no new version is flagged, the current build is stored, so later flags are compared
        // against it.
        if (!isNewVersionAvailable) {
            deviceRepository.storeBuild(build)
            callback.versionControlOK()
            return
        }
        val buildSaved = deviceRepository.getBuild()
        Log.d(TAG, "build saved: $buildSaved")
        Log.d(TAG, "build: $build")
        // Only a build above the stored one triggers the notice, and that build is then stored.
        // For example, with 40 stored, build 41 notifies and stores 41, and a later check with 41
        // answers OK.
        if(build > buildSaved) {
            callback.newVersionAvailable()
            deviceRepository.storeBuild(build)
        } else {
            callback.versionControlOK()
        }
    }

}
