/*
 * Describes a card by brand, last4, expiry month and expiry year; equality compares all four.
 */
package com.sysania.domain.api.shotl.bodies.PaymentsCard

data class BodyPaymentsCard(val brand: String, val last4: String, val exp_month: Int, val exp_year: Int)
