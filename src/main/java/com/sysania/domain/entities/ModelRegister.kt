/*
 * Mutable holder for the values a registration flow collects, from credentials and consent flags
 * to profile details and saved locations. Fields start as null or false, except
 * allowNotifications, which starts as true, and percentageScreen, which starts at 0. Gender and
 * Etny attach a fixed integer type code to each constant.
 */
package com.sysania.domain.entities

class ModelRegister {

    private val TAG = "ModelRegister"
    var token: String? = null
    var invitationCode: String? = null
    var username: String? = null
    var email: String? = null
    var emailFromGoogle: String? = null
    var password: String? = null
    var password2: String? = null

    var phoneFromSIM: String? = null
    var idNumber: String? = null
    var wheelchair: Boolean = false
    var gender: Gender? = null
    var birthdate: String? = null
    var birthdateTimestamp: Long? = null

    var phoneWithCountryCode: String? = null

    var termsAccepteds: Boolean = false
    var policyAccepted: Boolean = false
    var allowNotifications: Boolean = true
    var language: String? = null
    var countryCode: String? = null
    var smsCode:String? = null
    var minAge: Int? = null
    var percentageScreen: Int = 0
    var currentLocation: ShotlLocation? = null
    var favorite1: ShotlLocation? = null
    var favorite2: ShotlLocation? = null
    var etny: Etny? = null
    var policyEtnyAccepted: Boolean = false

    var veteran: Boolean = false


    /**
     * The codes are stored explicitly, so reordering the constants does not change their type
     * values.
     */
    enum class Gender(val type: Int) {
        MALE(0),
        FEMALE(1),
        OTHER(2)
    }

    /**
     * As with Gender, each type value is set explicitly rather than taken from the constant's
     * ordinal.
     */
    enum class Etny(val type: Int) {
        OTHER(0),
        WHITE_CAUCASIAN(1),
        HISPANIC (2),
        AFRICAN_AMERICAN (3),
        NATIVE_AMERICAN (4),
        ASIAN_AMERICAN (5),
        PACIFIC_ISLANDER_AMERICAN (6),
        MIXED_RACE (7)
    }
}
