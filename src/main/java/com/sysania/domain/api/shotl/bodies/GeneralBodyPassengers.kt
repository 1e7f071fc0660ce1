/*
 * Holds regular and wheelchair counts as public integers, with no range check.
 */
package com.sysania.domain.api.shotl.bodies

class GeneralBodyPassengers(val regular: Int, val wheelchair: Int)
