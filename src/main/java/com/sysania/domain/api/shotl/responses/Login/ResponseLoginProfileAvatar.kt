/*
 * Avatar identified by an optional code and an optional URL string.
 */
package com.sysania.domain.api.shotl.responses.Login

class ResponseLoginProfileAvatar {
    var avatar_code: String? = null
        private set

    var avatar_url: String? = null
        private set
}
