/*
 * Receives the outcome of a version check: either a new version is available or everything is OK.
 */
package com.sysania.usecases.device_app

interface VersionControlCallback {

    fun newVersionAvailable()

    fun versionControlOK()

}
