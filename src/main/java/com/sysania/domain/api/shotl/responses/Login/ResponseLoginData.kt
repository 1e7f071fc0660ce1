/*
 * Groups what a login returns, such as session, profile, favorites and version details, behind
 * private setters.
 */
package com.sysania.domain.api.shotl.responses.Login

class ResponseLoginData {
    /**
     * Both term flags are vals that start as true.
     */
    val terms_accepted = true
    val can_accept_later_terms = true

    var new_version_available: Boolean = false
        private set

    var profile: ResponseLoginProfile? = null
        private set

    var push_token: String? = null
        private set

    var session: String? = null
        private set

    var user_favorites: List<ResponseLoginFavorites>? = null
        private set

    var version_available: Int = 0
        private set
}
