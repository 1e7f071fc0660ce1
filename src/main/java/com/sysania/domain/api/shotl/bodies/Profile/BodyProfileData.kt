/*
 * Holds session, name, email and wheelchair flag as private constructor properties.
 */
package com.sysania.domain.api.shotl.bodies.Profile

class BodyProfileData(
        private val session:String,
        private val fullname:String,
        private val email:String,
        private val wheelchair:Boolean
)
