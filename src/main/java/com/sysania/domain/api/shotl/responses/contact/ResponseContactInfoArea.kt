package com.sysania.domain.api.shotl.responses.contact

/**
 * How to reach the operator of one area; any field may be missing.
 */
class ResponseContactInfoArea {
    /**
     * Gson sets these fields by name, so keep the server's snake_case.
     */
    val area_name: String? = null
    val telephone: String? = null
    val email: String? = null
    val contact_times: String? = null
    val external_info_url: String? = null
}
