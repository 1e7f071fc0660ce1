/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.sysania.domain.api.shotl.responses.cancelride

class ResponseCancelRide {
}
