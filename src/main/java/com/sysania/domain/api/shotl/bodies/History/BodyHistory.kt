package com.sysania.domain.api.shotl.bodies.History

/**
 * One page of the ride history, asked for under "data".
 */
class BodyHistory(session: String, page: Int) {
    private val data: BodyHistoryData = BodyHistoryData(session, page)
}

/**
 * page is sent exactly as given, and no lower bound is checked here.
 */
class BodyHistoryData(private val session: String, private val page: Int)
