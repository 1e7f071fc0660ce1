/*
 * Holds an error code, message and tag, and each defaults to an empty string.
 */
package com.sysania.domain.api.shotl.responses

class ShotlNewAPIError {
    /**
     * Only code is a var, so it alone can be reassigned directly.
     */
    var code: String = ""
    val message: String = ""
    val tag: String = ""
}
