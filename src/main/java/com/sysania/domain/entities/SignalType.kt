/*
 * Namespaces signal-quality enums; GPS codes run 11 to 14 and connectivity codes 21 to 23, so they
 * never collide.
 */
package com.sysania.domain.entities

class SignalType {
    enum class GPS(val value: Int) {
        NO_SIGNAL(11),
        POOR(12),
        AVERAGE(13),
        FULL(14)
    }

    enum class Connectivity(val value: Int) {
        NO_SIGNAL(21),
        LOW(22),
        FAST(23)
    }
}
