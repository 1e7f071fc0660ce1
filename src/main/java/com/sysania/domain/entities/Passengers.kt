/*
 * Holds two mutable passenger counts, regular and wheelchair, without data-class equality.
 */
package com.sysania.domain.entities

class Passengers(var regular: Int, var wheelchair: Int)
