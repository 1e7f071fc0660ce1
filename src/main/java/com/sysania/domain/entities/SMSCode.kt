/*
 * Holds four separate string parts, compared by value as a data class.
 */
package com.sysania.domain.entities

data class SMSCode(val n1: String, val n2: String, val n3: String, val n4: String)
