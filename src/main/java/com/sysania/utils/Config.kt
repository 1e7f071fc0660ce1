package com.sysania.utils

import android.content.Context

/**
 * Flavor configuration. context and isDebug are fields with a function of the same name beside
 * them, so both call forms work: Config.context / Config.getContext(), Config.isDebug /
 * Config.isDebug().
 */
object Config {
    /** Debug build: the environment switcher is shown and Log prints. */
    @JvmField
    var isDebug = true

    @JvmField
    var context: Context? = null

    var APP = Constants.SHOTL
    var API_URL = Environments.API.PRO.url
    var API_URL_V2 = Environments.APIV2.PRO.url

    var PUBLISHABLE_KEY = Constants.PUBLISHABLE_KEY_PRO
    /** Google Directions API key; empty unless set. */
    var KEY_API_DIRECTIONS = ""
    /** Base URL of the Google Directions API; settable so runs can point it elsewhere. */
    var GMAPS_DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/"

    /** Base names of the bundled documents, read as assets "<name>_<lang>.html". */
    const val FILENAME_IMPRINT = "imprint"
    const val FILENAME_ACKNOWLEDGMENTS = "acknowledgments"
    const val FILENAME_TERMS_CONDITIONS = "terms_conditions"
    const val FILENAME_PRIVACY_POLICY = "privacy_policy"
    const val FILENAME_PRIVACY_POLICY_ETNY = "privacy_policy_etny"

    /**
     * Fixed area centre the "Move Shuttle" app searches addresses around. The "shotl" flavor
     * doesn't read it, so it holds the Barcelona test location from Constants.
     */
    const val LATITUDE_AREA = Constants.TEST_LOCATION_CAMP_NOU_LAT
    const val LONGITUDE_AREA = Constants.TEST_LOCATION_CAMP_NOU_LONG

    const val NAME_PREFERENCES_BUILD = "build"
    var VERSION_CONTROL_ENABLE = true

    fun isDebug(): Boolean = isDebug

    fun getContext(): Context? = context

    fun setShotlApplicationContext(ctx: Context) {
        context = ctx
    }

    /**
     * Applies the flavor's app name, key and production URLs. The URLs are set again each time,
     * since ShotlServiceGenerator overwrites them with the stored environment.
     */
    fun setConfigByFlavor(flavor: String) {
        when (flavor) {
            "shotl" -> {
                APP = Constants.SHOTL
                PUBLISHABLE_KEY = Constants.PUBLISHABLE_KEY_PRO
                API_URL = Environments.API.PRO.url
                API_URL_V2 = Environments.APIV2.PRO.url
            }
        }
    }
}
