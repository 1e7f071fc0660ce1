/*
 * Forwards session, name, email and wheelchair flag into a nested BodyProfileData held in data.
 */
package com.sysania.domain.api.shotl.bodies.Profile

class BodyProfile(
        session:String, fullname:String, email:String, wheelchair:Boolean
) {

    private val data = BodyProfileData(
            session, fullname, email, wheelchair
    )

}
