/*
 * Holds the session as its only private field.
 */
package com.sysania.domain.api.shotl.bodies.Logout

class BodyLogoutData(private val session: String)
