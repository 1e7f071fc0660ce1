/*
 * Holds the prebookings chosen for scheduled rides in a Serializable cart. addItem stamps each
 * entry with an id from a running counter, and removeItem and updateItem find entries by that id.
 * Day lookups match either on the formatted pickup time or on the longDay field.
 */
package com.sysania.usecases.rides.scheduleride

import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.PrebookingDay
import com.sysania.utils.DateConverter
import java.io.Serializable

class ShoppingCartScheduleRides : Serializable {

    private val TAG = "ShoppingCartScheduleRides"
    private var prebookings: MutableList<Prebooking>? = null
    /**
     * Last id handed out by addItem; empty resets it to 0 and addItems can raise it.
     */
    private var i: Int = 0

    init {
        prebookings = ArrayList()
    }

    fun addItem(prebooking: Prebooking) {
        // The counter is pre-incremented and a copy is stored, so after empty the first item gets
        // id "1" and the next gets "2".
        prebookings!!.add(prebooking.copy( id = "${++i}"))
    }

    /**
     * Keeps the caller's id as it is and leaves the counter unchanged.
     */
    fun addItemForRoundTrip(prebooking: Prebooking) {
        prebookings!!.add(prebooking)
    }

    fun addItems(prebookings: MutableList<Prebooking>) {
        // Replaces the whole list by reference and advances the id counter past any numeric ids
        // in the new list, so later addItem ids stay distinct.
        this.prebookings = prebookings
        // Example: with the counter at 2 and new ids "5", "x", "3", the counter becomes 5, because
        // "x" counts as 0.
        i = prebookings.fold(i) { acc, p -> maxOf(acc, p.id.toIntOrNull() ?: 0) }
    }
    fun removeItem(prebooking: Prebooking) {
        for (prebookingItem in prebookings!!) {
            if (prebookingItem.id == prebooking.id) {
                // Breaking right after the removal stops the for-each iterator before it moves
                // over the changed list, so at most the first match is removed.
                prebookings!!.remove(prebookingItem)
                break
            }
        }
    }

    fun updateItem(prebookingOld: Prebooking, prebookingNew: Prebooking) {
        val size = prebookings!!.size
        if (size > 0) {
            for (j in 0 until size) {
                if (prebookings!![j].id == prebookingOld.id) {
                    // Every entry with the old id is replaced, not only the first one.
                    prebookings!![j] = prebookingNew
                }
            }
        }
    }


    fun getItemByDay(longDay: String, timezone: String?) : Prebooking? {
        for (prebookingItem in prebookings!!) {
            // Returns the first entry whose pickup time, formatted as yyyyMMdd in the given
            // timezone, equals longDay, and null when none match.
            if (DateConverter.getDateByTimestampAndFormatAndTimezone(prebookingItem.pickupTimeRequested, "yyyyMMdd", timezone) == longDay) {
                return prebookingItem
            }
        }
        return null
    }

    fun exist(prebookingDay: PrebookingDay, timezone: String?): Boolean {
        for (prebooking in prebookings!!) {
            if (prebooking.longDay == prebookingDay.longDay) {
                return true
            }
        }
        return false
    }

    fun getItems(): List<Prebooking>? {
        return prebookings
    }

    fun getItemsCount(): Int {
        return prebookings!!.size
    }

    fun isEmpty(): Boolean {
        return prebookings!!.isEmpty()
    }

    fun empty() {
        i = 0
        prebookings = ArrayList()
    }

}
