/*
 * Three contact text fields, each declared as a val starting empty.
 */
package com.sysania.domain.api.shotl.responses.Area

class ResponseAreaContactInfo {
    val telephone: String = ""

    val email: String = ""

    val contact_times: String = ""
}
