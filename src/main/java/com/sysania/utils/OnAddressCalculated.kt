package com.sysania.utils

import android.location.Address

interface OnAddressCalculated {
    /** The first address found for the point, or null when there is none. */
    fun onAddressCalculated(address: Address?)
}
