/*
 * Five notification switches, each a non-null boolean that starts false and has a private setter.
 */
package com.sysania.domain.api.shotl.responses.Login

class ResponseLoginNotifications {
    var arrive_soon = false
        private set

    var arrived = false
        private set

    var booking_on_way = false
        private set

    var next_to_dropoff = false
        private set

    var no_show = false
        private set
}
