/*
 * Gathers device, app, locale and request-header values on demand from Android system APIs,
 * reached through the shared Config.context. Header builds user-agent, language and bearer-token
 * strings by constructing fresh Internationalization, Device and App instances on each call, so
 * nothing is cached between calls. Config.context must be set before most of these members run,
 * because it is dereferenced with !! and a null value throws.
 */
package com.sysania.domain.entities

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import com.sysania.utils.Config
import com.onesignal.OneSignal

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Info {

    class Header {
        val shotlPassengerApp = Config.APP

        fun userAgent(): String {
            // Each Device() constructed here also reads the OneSignal player id, and each App()
            // call queries the package manager again.
            return "${Config.APP}/${App().versionName()} (${Config.context!!.packageName}; ${App().compilation()}) android/${Device().osVersion}(${Device().api}) ${Device().model}/${Device().manufacturer} okhttp3/4.5.0"
        }

        fun acceptanceLanguage(): String {
            // The language comes from Locale.getDefault() but the country comes from the context's
            // configuration locale, so for example "en" and "GB" give "en-GB".
            return "${Internationalization().language}-${Internationalization().country()}"
        }

        fun authorization(session: String) = "Bearer $session"
    }

    class Internationalization {
        val language = Locale.getDefault().language
        private fun getCountryCode(country: String): String {
            // For example "en_GB" splits to [en, GB] and gives "GB"; "en" has no second part, so
            // the index error is swallowed and "US" is kept.
            val split = country.split(Regex("_")).dropLastWhile { it.isEmpty() }.toTypedArray()
            var countryCode = "US"

            try {
                countryCode = split[1]

            } catch (e:Exception) {}

            return countryCode
        }

        fun country(): String {
            return getCountryCode(locale().toString())
        }

        fun getTimezone(): String {
            val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
            val currentLocalTime: Date = calendar.getTime()
            // The formatter uses the device's default zone, so the calendar's GMT zone has no
            // effect on the offset; "+0100" becomes "GMT+1" once the zeros are stripped.
            val date: DateFormat = SimpleDateFormat("Z")
            val localTime: String = date.format(currentLocalTime)
            return "GMT${localTime.replace(Regex("0"), "")}"
        }

        fun locale(): Locale {
            // API 24 and later expose a locale list, and its first entry is used; older versions
            // read the single configuration locale, and a null in either path throws.
            return if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                Config.context!!.resources?.configuration?.locales?.get(0)!!
            } else{
                Config.context!!.resources?.configuration?.locale!!
            }
        }
    }

    class Device {
        val osVersion = Build.VERSION.RELEASE
        val api = Build.VERSION.SDK_INT
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val name = Build.DEVICE
        fun id(): String = Settings.Secure.getString(Config.context!!.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        /**
         * This is evaluated when a Device is constructed, so every Device() queries OneSignal.
         */
        val playerId = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
    }

    class App {
        /**
         * On a lookup failure this returns "", versionCode returns 0 and compilation returns ""
         * instead of throwing.
         */
        fun versionName(): String = try {
            val pInfo: PackageInfo = Config.context!!.packageManager.getPackageInfo(Config.context!!.packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        fun versionCode(): Int = try {
            val pInfo: PackageInfo = Config.context!!.packageManager.getPackageInfo(Config.context!!.packageName, 0)
            pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
        fun compilation(): String {
            try {
                val pInfo: PackageInfo = Config.context!!.packageManager.getPackageInfo(Config.context!!.packageName, 0)
                // From API 28 the long version code is used, which also carries the major version
                // bits.
                return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    "${pInfo.longVersionCode}"
                } else {
                    "${pInfo.versionCode}"
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                return ""
            }
        }
    }
}
