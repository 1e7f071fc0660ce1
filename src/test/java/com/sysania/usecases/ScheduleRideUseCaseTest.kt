package com.sysania.usecases

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ScheduleRideProperties
import com.sysania.domain.entities.ShotlLocation
import com.sysania.usecases.rides.scheduleride.CallbackScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.ScheduleRideUseCase
import com.sysania.usecases.rides.scheduleride.ShoppingCartScheduleRides
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J12: an hour the server offers for a day goes into the cart; the day list then shows that day as
 * prebooked, and for the return leg allows only the outbound day and the day after.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleRideUseCaseTest {

    private val local = LocalServer()
    private var hours: List<String>? = null
    private var added = false

    private val presenter = object : CallbackScheduleRideUseCase.IAddPrebookingCallback {
        override fun printHours(prebookingDayMarked: PrebookingDay) { hours = prebookingDayMarked.hours }
        override fun prebookingAddedToCartSuccessfully(ride: Ride, shoppingCart: ShoppingCartScheduleRides) { added = true }
        override fun showErrorMsg() {}
        override fun showPrebookingNotAvailable() {}
        override fun showProgressBar() {}
        override fun hideProgressBar() {}
        override fun showSnackbar(msg: String?) {}
        override fun goToError() {}
    }

    private val days = listOf("20270315", "20270316", "20270317").map {
        PrebookingDay(it.takeLast(2), it, "", "March 2027", emptyList(), isMarked = false, isPrebooked = false, isAllowed = false)
    }

    private val uc = ScheduleRideUseCase(presenter)

    @Before
    fun setUp() {
        local.start()
        local.answer("POST shotl/client/booking/pre-booking/time-ranges", """{"time_ranges":[{"start":36000},{"start":37800}]}""")
        val ride = Ride(
            desiredPickupLocation = ShotlLocation("Plaça Major", 41.38, 2.17),
            desiredDropoffLocation = ShotlLocation("Estació", 41.39, 2.16),
            area = Area(id = "A1", timezone = "Europe/Madrid"),
            scheduleRideProperties = ScheduleRideProperties(isRoundTrip = true)
        )
        uc.setShoppingCartAndRide(null, ride)
        // The outbound leg: the first day, at the second hour offered.
        uc.getTimeRangesByDay(days[0])
        local.awaitUntil { hours != null }
        assertEquals(listOf("10:00", "10:30"), hours)
        uc.addPrebookingToCart(1)
        assertEquals(true, added)
    }

    @After
    fun tearDown() = local.shutdown()

    @Test
    fun dayInTheCartIsMarkedPrebooked() {
        val marked = uc.checkWhichDayIsAlreadyPrebooked(days)

        assertEquals(listOf(true, false, false), marked.map { it.isPrebooked })
    }

    @Test
    fun returnIsAllowedOnTheOutboundDayAndTheNext() {
        val marked = uc.checkWhichDaysArePossiblesForReturn(days)

        assertEquals(listOf(true, true, false), marked.map { it.isAllowed })
    }
}
