/*
 * Holds the session and the old and new password as private read-only fields.
 */
package com.sysania.domain.api.shotl.bodies.ChangePassword

class BodyChangePasswordData(private val session: String, private val old_password: String, private val new_password: String)
