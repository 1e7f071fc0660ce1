/*
 * Holds shared compile-time values: delays, API and app error codes, distances, map zoom levels,
 * route-leg identifiers, booking limits and test coordinates. As const vals in an object they are
 * inlined where used, so callers must be recompiled after a change. Units differ between groups,
 * so check them before reusing a value.
 */
package com.sysania.utils

object Constants {
    const val HTTP = "http://"
    const val HTTPS = "https://"
    const val HTML = ".html"

    /**
     * The L suffix makes these delays Long; most other time values here are Int.
     */
    const val DELAY_USER_EXIST = 1500L
    const val DELAY_SEARCHER = 500L

    const val DELAY_CLOSE_POPUP_CHANGE_PAYMENT_METHOD = 2000L

    //Api error codes
    const val VERSION_DEPRECATED = "NG0033"
    const val INVALID_CONTENT_TYPE = "NG0001"
    const val INVALID_SESSION_NG = "NG0002"
    const val INVALID_USER_PASSWORD = "NG0003"
    const val INCORRECT_FORMAT = "NG0004"
    const val ALL_FIELDS_REQUIRED = "NG0005"
    const val USER_TEMPORARILY_BLOCKED = "NG0019"

    //Generic codes
    const val ERROR_NETWORK = "ERROR_NETWORK"
    const val AUTHENTICATION_ERROR = "AUTHENTICATION_ERROR"

    const val GENERAL_ERROR = "GE0000"
    const val CREATE_FAVORITE = "CREATE_FAVORITE"
    const val EDIT_FAVORITE = "EDIT_FAVORITE"

    /**
     * Meters, matching ONE_KM = 1000; TWO_SECONDS is milliseconds, matching ONE_SECOND = 1000.
     */
    const val FIVE_HUNDRED_METERS = 500
    const val TWO_SECONDS = 2000

    const val OK = "OK"

    const val EMAIL_NOT_VALID = "EMAIL_NOT_VALID"
    const val PASSWORD_INVALID = "PASSWORD_INVALID"
    const val USERNAME_INVALID = "USERNAME_INVALID"
    const val PAYMENT_UNSUCCESSFUL = "PAYMENT_UNSUCCESSFUL"
    const val PASSWORDS_NOT_MATCH = "PASSWORDS_NOT_MATCH"

    /**
     * Decimal degrees, latitude then longitude in each pair.
     */
    const val TEST_LOCATION_SAN_SIRO_LAT = 45.4781236
    const val TEST_LOCATION_SAN_SIRO_LONG = 9.1217733

    const val TEST_LOCATION_ALLIANZ_ARENA_LAT = 48.2187997
    const val TEST_LOCATION_ALLIANZ_ARENA_LONG = 11.6225185

    const val TEST_LOCATION_CAMP_NOU_LAT = 41.380896
    const val TEST_LOCATION_CAMP_NOU_LONG = 2.1206311

    const val ACKNOWLEDGMENTS = "ACKNOWLEDGMENTS"
    const val TERMS_CONDITIONS = "TERMS_CONDITIONS"
    const val IMPRINT = "IMPRINT"
    const val UPDATE_NOTIFICATIONS_SETTINGS_SUCCESSFULLY = "UPDATE_NOTIFICATIONS_SETTINGS_SUCCESSFULLY"
    const val PRIVACY_POLICY = "PRIVACY_POLICY"

    const val INVALID_FIELD = "INVALID_FIELD"

    const val AGE_NOT_ENOUGHT = "AGE_NOT_ENOUGHT"

    /**
     * Both step pairs reuse 1 and 2, so a step value means something only within its own pair.
     */
    const val STEP_PHONE_NUMBER = 1
    const val STEP_RESEND_PHONE_NUMBER = 2
    const val STEP_HISTORY = 1
    const val STEP_MORE_HISTORY = 2

    /**
     * Meters: 1000 km × 1000 = 1000000, well within Int range.
     */
    const val ONE_THOUSAND_KM = 1000000

    //Distance
    const val TEN_KM = 10000
    const val ONE_KM = 1000

    //Map Zoom Level
    const val MAP_ZOOM_LEVEL_MYLOCATION = 17.0F
    const val MAP_ZOOM_LEVEL_STREETS = 15.0F
    const val MAP_ZOOM_LEVEL_TOWN = 13.0F
    const val MAP_ZOOM_LEVEL_CITY = 10.0F

    //Time
    const val ONE_SECOND = 1000
    const val FIVE_SECONDS = 5000
    const val TEN_SECONDS = 10000
    const val THREE_SECONDS = 3000
    const val ONE_DAY = 60 * 60 * 24

    //Maps Directions
    const val GET_DIRECTIONS_START_PICKUP = 1
    const val GET_DIRECTIONS_PICKUP_DROPOFF = 2
    const val GET_DIRECTIONS_DROPOFF_END = 3

    const val TYPE_START_PICKUP = 0
    const val TYPE_PICKUP_DROPOFF = 1
    const val TYPE_DROPOFF_END = 2

    /**
     * These reuse 1 and 2 as well, so they must not share a field with the identifiers above.
     */
    const val CONFIRMED_PREBOOKING = 1
    const val CANCEL_RIDE = 2

    //Service check interval (in milliseconds)
    const val DELAY_CHECK_SERVICE = 30000L

    //In milliseconds
    const val ONE_SECOND_AND_A_HALF = 1500

    //TIME to exit
    const val TIME_TO_EXIT = 2000

    /**
     * Equal to TEN_SECONDS but separate, so changing it leaves that value alone.
     */
    const val DELAY_REQUEST_RIDE_STATUS = 10000

    //Error Ride API
    const val ERR_SAME_STOP = "shotl-not-possible-same-stop"
    const val ERR_DESIRED_RIDE_OUT_OF_HOURS = "desired-ride-out-of-hours"
    const val ERR_QUOTE_RIDE_OUT_OF_HOURS = "quoted-ride-out-of-hours"
    const val ERR_BAD_REQUEST = "bad-request"
    const val ERR_NO_SHOW_PENALTY = "no-show-penalty"
    const val ERR_AREA_NOT_PROVIDE_SERVICE = "area-not-providing-service"
    const val ERR_ALREADY_USING_SERVICE = "passenger-concurrent-rides"
    const val ERR_OVERBOOKING = "overbooking"
    const val ERR_NO_ONLINE_VEHICLES = "no-online-vehicles-available"

    //Publishable keys
    const val PUBLISHABLE_KEY_PRO = "YOUR_PUBLISHABLE_KEY_PRO"
    const val PUBLISHABLE_KEY_TEST = "YOUR_PUBLISHABLE_KEY_TEST"

    // Define the max advance days to make SmartR with payments predeterminate
    const val MAX_ADVANCE_DAYS_SR_WITH_PAYMENTS_PREDETERMINATE = 7

    // Define the max advance days to make SmartR without payments predeterminate
    const val MAX_ADVANCE_DAYS_SR_PREDETERMINATE = 15
    const val MAX_PASSENGERS_PREDETERMINATE = 5

    const val SECONDS_TO_BOOK_PREDETERMINATE = 30

    const val SHOTL = "Shotl"
    const val MOVE_SHUTTLE = "Move Shuttle"

    const val SCOTTURB_SHUTTLE = "Scotturb Shuttle"

    const val PRONTOBUS = "ProntoBus"
    const val MIOBUS = "Miobus"
    const val ELMEUBUS = "elMeuBus"
    const val SHUTTLEME = "ShuttleMe"
    const val XBUS = "XBus"
    const val MYBUXI = "mybuxi"
    const val SHOTLAV = "ShotlAV"
    const val CARLES = "Carles"
    const val KINTO = "Kinto"
    const val ELARABY = "Elaraby"
    const val ADAPTIVE = "Adaptive"
    const val CLICCAT = "Clic"
    const val DEMOIPAD = "DemoIpad"

}
