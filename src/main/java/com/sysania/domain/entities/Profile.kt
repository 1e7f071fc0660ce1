/*
 * Mutable profile record with contact fields, an avatar link and flags; both terms flags default
 * to true and paymentsEnabled to null.
 */
package com.sysania.domain.entities

class Profile(
        var fullname: String? = null,
        var email: String? = null,
        var phone: String? = null,
        var avatar_url: String? = null,
        var termsAccepteds: Boolean= true,
        var canAcceptLaterTerms: Boolean= true,
        var lastDayLaterButtonClicked: Long = 0L,
        var wheelchair: Boolean = false,
        var paymentsEnabled: Boolean? = null
)
