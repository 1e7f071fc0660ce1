/*
 * Builds Retrofit services for two API base URLs. The constructor picks the environment URLs
 * stored in shared preferences when they are non-empty, otherwise the Config defaults, and writes
 * the choice back into Config. Each create method then reads Config, not the private fields, and
 * builds a new Retrofit and OkHttp client on every call.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.data.datamanager.sharedpreferences.SharedPreferencesManager
import com.sysania.utils.Config
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ShotlServiceGenerator {

    private val apiBaseUrl: String
    private val apiBaseUrlV2: String

    /**
     * Holds only the most recently built Retrofit, so after createServiceV2 it points at the V2
     * base URL rather than the first one.
     */
    var retrofit: Retrofit? = null

    // Logging
    // -------
    private val logs: OkHttpClient
        get() {
            // This getter runs on every access, so each create call gets its own client with full
            // body logging and 60-second read and connect timeouts.
            val loggingInterceptor = HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY)
            // Keep the session token out of the logs
            loggingInterceptor.redactHeader("Authorization")

            val httpClient = OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build()

            return httpClient
        }

    init {

        val urlEnv = SharedPreferencesManager.getUrlEnvironment()
        val urlEnvV2 = SharedPreferencesManager.getUrlEnvironmentV2()

        apiBaseUrl = if (urlEnv.isNotEmpty()) urlEnv else Config.API_URL
        apiBaseUrlV2 = if (urlEnvV2.isNotEmpty()) urlEnvV2 else Config.API_URL_V2

        // createService reads Config.API_URL, so writing the choice back here is what makes a
        // stored environment URL take effect there.
        Config.API_URL = apiBaseUrl
        Config.API_URL_V2 = apiBaseUrlV2

    }

    // Service
    // -------
    fun createService(): ShotlService {

        retrofit = Retrofit.Builder()
                .baseUrl(Config.API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(logs)
                .build()

        return retrofit!!.create(ShotlService::class.java)
    }

    fun createServiceV2(): ShotlServiceV2 {

        retrofit = Retrofit.Builder()
                .baseUrl(Config.API_URL_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .client(logs)
                .build()

        return retrofit!!.create(ShotlServiceV2::class.java)
    }

}
