/*
 * Converts a login response into a User holding the session, push token and a Profile filled from
 * the nested profile data. A missing level leaves the matching fields null unless a default is
 * given.
 */
package com.sysania.domain.mappers

import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.User

class UserMapper {
    companion object{
        fun transform(responseLogin: ResponseLogin): User {
            val user = User()
            user.session = responseLogin.data?.session
            user.push_token = responseLogin.data?.push_token
            val profile = Profile()
            profile.fullname = responseLogin.data?.profile?.fullname
            profile.email = responseLogin.data?.profile?.email
            profile.phone = responseLogin.data?.profile?.phone
            profile.avatar_url = responseLogin.data?.profile?.avatar?.avatar_url
            // Absent terms flags default to true, so a response without data counts the terms as
            // accepted and later acceptance as allowed.
            profile.termsAccepteds = responseLogin.data?.terms_accepted ?: true
            profile.canAcceptLaterTerms = responseLogin.data?.can_accept_later_terms ?: true
            // Only an explicit true sets wheelchair; null or a missing profile gives false.
            profile.wheelchair = responseLogin.data?.profile?.wheelchair == true
            // Unlike wheelchair, paymentsEnabled stays null when the profile or flag is missing.
            profile.paymentsEnabled = responseLogin.data?.profile?.payments
            user.profile = profile
            return user
        }
    }
}
