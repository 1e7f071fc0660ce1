/*
 * A price answer: the price or the server's error, each possibly null.
 */
package com.sysania.domain.api.shotl.responses.Price

import com.sysania.domain.api.shotl.responses.GeneralResponsePrice
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponsePrice {
    val price: GeneralResponsePrice? = null

    val error: ShotlNewAPIError? = null
}
