/*
 * Public data class holding an area id, start and end as GeneralBodyAddress, a passenger count and
 * a wheelchair flag.
 */
package com.sysania.domain.api.shotl.bodies.Price

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyAddress

data class BodyPrice(
        val area_id: String,
        val start: GeneralBodyAddress,
        val end:GeneralBodyAddress,
        val passengers:Int,
        val wheelchair:Boolean
)
