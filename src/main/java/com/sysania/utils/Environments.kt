/*
 * Holds a base URL for each server environment in two enums, one for each API generation, and
 * finds an entry by a substring of its URL.
 */
package com.sysania.utils

class Environments {
    enum class API(val url: String) {
        BETA ("https://beta.mobility.example:27072/"),
        PRE ("https://pre.mobility.example:27072/"),
        PRO ("https://pro.mobility.example:27072/"),
        FABULOS("https://fabulos.mobility.example:27072/"),
        SANDBOX ("https://sandbox.mobility.example:27072/");
    }

    enum class APIV2 (val url: String) {
        BETA ("https://beta.mobility.example:19000/"),
        PRE ("https://pre.passenger.mobility.example:443/"),
        PRO ("https://pro.passenger.mobility.example:443/"),
        FABULOS("https://fabulos.mobility.example:27072/"),
        SANDBOX ("https://sandbox.passenger.mobility.example:443/");
    }

    companion object {
        //Helper to get the first enum element whose url contains the given string
        fun getAPIbyName(name: String) : API? {
            for (shotlAPI : API in API.values()) {
                if (shotlAPI.url.contains(name)) {
                    return shotlAPI
                }
            }

            return null
        }

        /**
         * Matching is case-sensitive and follows declaration order, so "passenger" returns PRE
         * even though PRO and SANDBOX also contain it; no match gives null.
         */
        fun getAPIv2byName(name: String) : APIV2? {
            for (shotlAPI : APIV2 in APIV2.values()) {
                if (shotlAPI.url.contains(name)) {
                    return shotlAPI
                }
            }

            return null
        }
    }

}
