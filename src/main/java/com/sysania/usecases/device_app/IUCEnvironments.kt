/*
 * Declares the environment operations: setting both API base URLs to a named or local target, and
 * reading back the environment name and the local host.
 */
package com.sysania.usecases.device_app

interface IUCEnvironments {

    fun setEnvironmentBETA()

    fun setEnvironmentPRE()

    fun setEnvironmentPRO()

    fun setEnvironmentSANDBOX()

    fun setEnvironmentLOCAL(ip: String)

    fun setEnvironmentDefault()

    fun getUrlLocal(): String

    fun getNameEnvironment(): String?
}
