/*
 * Groups a fixed set of reason codes; each TYPE carries a string value identical to its constant
 * name.
 */
package com.sysania.domain.entities

public class Reason{
    enum class TYPE(val value: String){
        REASON_WAITING_TIME_DELAY("REASON_WAITING_TIME_DELAY"),
        REASON_OTHER_ALTERNATIVE("REASON_OTHER_ALTERNATIVE"),
        REASON_DONT_NEED_TO_TRAVEL("REASON_DONT_NEED_TO_TRAVEL"),
        OTHER_REASON("OTHER_REASON"),
        NOT_NOW("NOT_NOW")
    }
}
