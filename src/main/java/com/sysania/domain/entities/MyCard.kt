/*
 * Immutable payment card summary in which every field is nullable.
 */
package com.sysania.domain.entities

data class MyCard(
    val id: String?,
    val expMonth: Int?,
    val expYear: Int?,
    val last4: String?,
    val brand: String?
)
