package com.sysania.domain.exceptions

/**
 * Reported, never thrown, when the device id cannot be read.
 */
class DeviceIdException(message: String) : Exception(message)
