/*
 * Parses one full ride-status JSON with Gson, maps it onto a new Ride through
 * RideMapper.transform, and checks each group of fields. It covers four places (the assigned
 * pickup and dropoff stops and the desired start and end) and the three service times. It also
 * covers the assigned vehicle, whose timeline becomes its route, the other vehicles and the
 * payment status. Unlike the area geometry, these coordinates are read as [latitude, longitude],
 * so 41.1 becomes the latitude.
 */
package com.sysania.domain.mappers

import com.google.gson.Gson
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.Stop
import org.junit.Assert.assertEquals
import org.junit.Test

class RideMapperTest {

    @Test
    fun rideStatusFillsRideVehicleAndStops() {
        val response = Gson().fromJson("""{"service":"r1","ride_id":"438","status":"ON_BOARD","passengers":2,"wheelchair":true,
            "pickup":{"addr":"Stop A","station":"s1","geo":{"coordinates":[41.1,2.1]}},
            "dropoff":{"addr":"Stop B","station":"s2","geo":{"coordinates":[41.2,2.2]}},
            "start":{"addr":"Home","geo":{"coordinates":[41.0,2.0]}},
            "end":{"addr":"Work","geo":{"coordinates":[41.3,2.3]}},
            "service_times":{"timestamp":1000,"etd":1300,"eta":2000},
            "current_vehicle":{"id":"v1","name":"Ana","car":"Van","position":{"geo":{"coordinates":[41.05,2.05]}}},
            "other_vehicles":[{"id":"v2","position":{"geo":{"coordinates":[41.5,2.5]}}}],
            "timeline":[{"time":1300,"stop":"Stop A","pickups":2,"pickup_here":true},
                        {"time":1700,"special_event":"BREAK"},
                        {"time":2000,"stop":"Stop B","dropoffs":2,"dropoff_here":true}],
            "area_payments_configuration":{"active":true},"payment_status":"PAID"}""", ResponseGetRideStatus::class.java)

        // The second argument is the Ride to fill in; a fresh one starts from its defaults.
        val ride = RideMapper.transform(response, Ride())

        assertEquals("r1", ride.id)
        // code comes from ride_id, while id comes from service.
        assertEquals("438", ride.code)
        assertEquals(Ride.STATUS.ON_BOARD, ride.status)
        assertEquals(2, ride.passengers)
        assertEquals(true, ride.wheelchair)
        // stopId is taken from the pickup's station field.
        assertEquals(listOf("Stop A", "s1", 41.1, 2.1), ride.pickupStopLocation!!.let { listOf(it.addr, it.stopId, it.latitude, it.longitude) })
        assertEquals(listOf("Stop B", 41.2, 2.2), ride.dropoffStopLocation!!.let { listOf(it.addr, it.latitude, it.longitude) })
        assertEquals(listOf("Home", 41.0, 2.0), ride.desiredPickupLocation!!.let { listOf(it.addr, it.latitude, it.longitude) })
        assertEquals(listOf("Work", 41.3, 2.3), ride.desiredDropoffLocation!!.let { listOf(it.addr, it.latitude, it.longitude) })
        // timestamp, etd and eta become the request time, the expected pickup and the expected
        // dropoff: 1000, 1300 and 2000.
        assertEquals(listOf<Long?>(1000, 1300, 2000), listOf(ride.serverTimeRequest, ride.expectedPickupTime, ride.expectedDropoffTime))

        val vehicle = ride.vehiclesProperties.myVehicle!!
        // The vehicle's name field becomes driver, and car becomes model.
        assertEquals(listOf("v1", "Ana", "Van", 41.05, 2.05), listOf(vehicle.id, vehicle.driver, vehicle.model, vehicle.currentLocation!!.latitude, vehicle.currentLocation!!.longitude))
        // A timeline entry's action comes from its pickup_here or dropoff_here flag, or from
        // special_event for the break.
        assertEquals(listOf(Stop.ACTION.PICKUP_HERE, Stop.ACTION.BREAK, Stop.ACTION.DROPOFF_HERE), vehicle.route!!.map { it.action })
        assertEquals(listOf(1300L, 1700L, 2000L), vehicle.route!!.map { it.stopHour })
        // A missing pickups or dropoffs count maps to 0, so the break entry gives 0 for both.
        assertEquals(listOf(2, 0, 0), vehicle.route!!.map { it.passengers_pickups })
        assertEquals(listOf(0, 0, 2), vehicle.route!!.map { it.passengers_dropoffs })
        assertEquals(listOf("v2"), ride.vehiclesProperties.otherVehicles.map { it.id })
        assertEquals(41.5, ride.vehiclesProperties.otherVehicles[0].currentLocation!!.latitude, 1e-9)
        // payment_status "PAID" maps to the enum constant of the same name.
        assertEquals(PaymentsRideProperties.STATUS.PAID, ride.paymentsRideProperties!!.paymentStatus)
    }
}
