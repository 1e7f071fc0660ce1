package com.sysania.domain.entities

/**
 * The signed-in user: server session, push token and profile, all unset until login fills them.
 */
class User(
        var session: String? = null,
        var push_token: String? = null,
        var profile: Profile? = null
)
