/*
 * Carries one area's configuration, nesting coordinate, contact and place types; every property
 * except center has a private setter.
 */
package com.sysania.domain.api.shotl.responses.Area

import com.sysania.domain.api.shotl.responses.Location.GeneralResponseCoordinatesType
import com.sysania.domain.api.shotl.responses.NewService.ResponseNewServiceMarkPoint

class ResponseAreaData {
    /**
     * Unlike the other properties, center can be reassigned from outside this class.
     */
    var center: GeneralResponseCoordinatesType? = null

    var contact_info: ResponseAreaContactInfo? = null
        private set

    var id: String? = null
        private set

    var max_passengers: Int? = null
        private set

    /**
     * Non-null and false by default, while payments_in_vehicle below stays null until set.
     */
    var payments = false
        private set

    var payments_account_id: String? = null
        private set

    var payments_in_vehicle: Boolean? = null
        private set

    var places: List<ResponseNewServiceMarkPoint>? = null
        private set

    var points: List<Array<Double?>>? = null
        private set

    var schedule_available = false
        private set

    var timezone: String? = null
        private set

    var typeform_area_code: String? = null
        private set

    var wheelchair_service_available = false
        private set
}
