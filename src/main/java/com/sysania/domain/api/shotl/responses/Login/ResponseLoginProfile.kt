/*
 * User profile attached to login data; payments is nullable while wheelchair is a plain boolean
 * defaulting to false.
 */
package com.sysania.domain.api.shotl.responses.Login

class ResponseLoginProfile {
    var avatar: ResponseLoginProfileAvatar? = null
        private set

    var email: String? = null
        private set

    var fullname: String? = null
        private set

    var payments: Boolean? = null
        private set

    var phone: String? = null
        private set

    var wheelchair = false
        private set
}
