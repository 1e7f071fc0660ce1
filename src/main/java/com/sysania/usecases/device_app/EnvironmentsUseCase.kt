/*
 * Switches the two API base URLs kept by the user repository, the first API and the V2 API, to the
 * BETA, PRE, PRO or SANDBOX entries, a local address, or the Config defaults. It also reports
 * which of those names the stored pair matches. The private properties hold no value of their own:
 * every read and write goes straight to the repository, and each setter writes both URLs together.
 */
package com.sysania.usecases.device_app

import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IUserRepository
import com.sysania.utils.Config
import com.sysania.utils.Environments

class EnvironmentsUseCase : IUCEnvironments {

    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()

    private var environment: String
        get() = userRepository.getUrlEnvironment()
        set(value) { userRepository.setUrlEnvironment(value) }
    private var environmentV2: String
        get() = userRepository.getUrlEnvironmentV2()
        set(value) { userRepository.setUrlEnvironmentV2(value) }

    override fun setEnvironmentBETA() {
        environment = Environments.API.BETA.url
        environmentV2 = Environments.APIV2.BETA.url
    }

    override fun setEnvironmentPRE() {
        environment = Environments.API.PRE.url
        environmentV2 = Environments.APIV2.PRE.url
    }

    override fun setEnvironmentPRO() {
        environment = Environments.API.PRO.url
        environmentV2 = Environments.APIV2.PRO.url
    }

    override fun setEnvironmentSANDBOX() {
        environment = Environments.API.SANDBOX.url
        environmentV2 = Environments.APIV2.SANDBOX.url
    }

    override fun setEnvironmentLOCAL(ip: String) {
        val localUrl = "http://$ip" + ":27072/"
        val localUrlV2 = "http://$ip" + ":19000/"
        environment = localUrl
        environmentV2 = localUrlV2
    }

    override fun setEnvironmentDefault() {
        environment = Config.API_URL
        environmentV2 = Config.API_URL_V2
    }

    // BETA PRE PRO SANDBOX LOCAL, otherwise null
    override fun getNameEnvironment(): String? {
        val env = environment; val envV2 = environmentV2
        return if (env.contains("beta") && envV2.contains("beta")) "BETA"
        else if (env.contains("pre") && envV2.contains("pre")) "PRE"
        else if (env.contains("pro") && envV2.contains("pro")) "PRO"
        else if (env.contains("sandbox") && envV2.contains("sandbox")) "SANDBOX"
        else if (env.contains("http://") && envV2.contains("http://")) "LOCAL"
        else null
    }

    override fun getUrlLocal(): String {
        return environment.replace("http://", "").substringBefore(":")
    }

}
