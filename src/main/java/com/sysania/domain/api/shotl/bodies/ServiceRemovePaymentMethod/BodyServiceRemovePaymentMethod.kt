package com.sysania.domain.api.shotl.bodies.ServiceRemovePaymentMethod

/**
 * Serialised as an empty object; the ride is named in the path.
 */
class BodyServiceRemovePaymentMethod
