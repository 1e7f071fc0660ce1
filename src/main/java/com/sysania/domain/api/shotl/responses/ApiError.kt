/*
 * Wraps an optional ShotlNewAPIError; its setter is private, so error stays null unless reflection
 * fills it.
 */
package com.sysania.domain.api.shotl.responses

class ApiError {
    var error: ShotlNewAPIError? = null
        private set
}
