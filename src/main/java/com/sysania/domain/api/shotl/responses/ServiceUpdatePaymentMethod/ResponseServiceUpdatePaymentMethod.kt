package com.sysania.domain.api.shotl.responses.ServiceUpdatePaymentMethod

import com.sysania.domain.api.shotl.responses.ServiceRemovePaymentMethod.ResponseServiceRemovePaymentMethod

/**
 * Every change of a payment method is answered the same way: {error}, success when it is null.
 */
typealias ResponseServiceUpdatePaymentMethod = ResponseServiceRemovePaymentMethod
