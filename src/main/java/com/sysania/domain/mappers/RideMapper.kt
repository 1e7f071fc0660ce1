/*
 * Converts ride-service responses into domain Ride and Prebooking objects. The two list methods
 * build a fresh Ride for each response element, tagged with the current or history tab. The
 * ride-status and new-ride methods write into the Ride the caller passes and return that same
 * instance. The prebooking method reads passengers, wheelchair and area timezone from a supplied
 * Ride. Enum strings go through valueOf, and an unknown or missing value becomes null or
 * NOT_APPLICABLE rather than an error. Payment properties are set only when the area's payments
 * configuration reports active.
 */
package com.sysania.domain.mappers

import com.sysania.domain.api.shotl.responses.PrebookingNew.ResponsePrebookingNew
import com.sysania.domain.api.shotl.responses.getcurrentrides.ResponseGetCurrentRides
import com.sysania.domain.api.shotl.responses.gethistoryrides.ResponseGetHistoryRides
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.api.shotl.responses.newride.ResponseNewRide
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.AreaConfig
import com.sysania.domain.entities.PaymentsAreaConfig
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.Price
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Stop
import com.sysania.domain.entities.Vehicle
import com.google.android.gms.maps.model.LatLng

/**
 * Holds no state; all mapping goes through the companion's functions.
 */
class RideMapper {
    /**
     * Callers use these functions as RideMapper.transform and RideMapper.transformHistory, without
     * creating an instance.
     */
    companion object {

        /**
         * Maps each current-ride response to a new Ride in input order, so an empty list gives an
         * empty list. Passengers is the sum of the regular and wheelchair counts, each 0 when
         * missing: regular 2 and wheelchair 1 give 3, and no passengers object gives 0.
         */
        fun transform(responseGetCurrentRides: List<ResponseGetCurrentRides>): List<Ride>{
            val rides = ArrayList<Ride>()

            responseGetCurrentRides.forEach { ride ->


                val newRide = Ride()

                //TAB
                newRide.tab = Ride.TAB.CURRENT

                //ID
                newRide.id = ride.id

                //AREA
                val areaName = ride.area_name
                val areaTimezone = ride.timezone
                // With no payments configuration in the response, both flags are false, so the
                // payments block further down is skipped.
                val areaPaymentsConfiguration = PaymentsAreaConfig(
                        ride.area_payments_configuration?.active ?: false,
                        ride.area_payments_configuration?.enable_in_vehicle ?: false)
                val areaConfig = AreaConfig(
                        payments = areaPaymentsConfiguration
                )
                val area = Area(
                        name = areaName,
                        timezone = areaTimezone,
                        config = areaConfig
                )
                newRide.area = area

                //TYPE
                newRide.type = ride.type?.let {
                    // valueOf throws when the string matches no constant name exactly, case
                    // included; the catch turns that into null, so an unknown type never stops the
                    // rest of the list from mapping.
                    try {
                        Ride.TYPE.valueOf(it)
                    } catch (ex: Exception) {
                        null
                    }
                }

                //STATUS
                newRide.status = ride.status?.let {
                    try {
                        Ride.STATUS.valueOf(it)

                    } catch (ex: Exception) {
                        null
                    }
                }

                //PICKUP
                ride.scheduled_pickup_place?.let{
                    // Inside let, the plain property access compiles because the place was just
                    // checked for null. A location is set only when both coordinates are present;
                    // otherwise pickupStopLocation keeps whatever the new Ride starts with.
                    if(ride.scheduled_pickup_place.latitude != null && ride.scheduled_pickup_place.longitude != null){
                        newRide.pickupStopLocation = ShotlLocation(
                                address = ride.scheduled_pickup_place.address,
                                lat = ride.scheduled_pickup_place.latitude,
                                lon = ride.scheduled_pickup_place.longitude
                        )
                    }
                }

                //DROPOFF
                ride.scheduled_dropoff_place?.let{
                    // Same rule as pickup: a dropoff with only one coordinate leaves
                    // dropoffStopLocation at its initial value.
                    if(ride.scheduled_dropoff_place.latitude != null && ride.scheduled_dropoff_place.longitude != null){
                        newRide.dropoffStopLocation = ShotlLocation(
                                address = ride.scheduled_dropoff_place.address,
                                lat = ride.scheduled_dropoff_place.latitude,
                                lon = ride.scheduled_dropoff_place.longitude
                        )
                    }
                }

                //expectedPickupTime
                newRide.expectedPickupTime = ride.expected_pickup

                //passengers
                newRide.passengers = (ride.passengers?.regular ?: 0) + (ride.passengers?.wheelchair ?: 0)

                //code
                newRide.code = ride.code

                //Payments ride properties if aply
                if(ride.area_payments_configuration?.active == true){

                    // Amount and currency may each be null here; Price receives them as they are.
                    val price = Price(
                            ride.price?.amount,
                            ride.price?.currency
                    )

                    // A missing payment status and a string matching no STATUS constant both fall
                    // back to NOT_APPLICABLE, so paymentStatus is always a constant whenever this
                    // object is built.
                    val paymentsRideProperties = PaymentsRideProperties(
                            paymentStatus = ride.payment_status?.let{
                                try {
                                    PaymentsRideProperties.STATUS.valueOf(it)
                                } catch (ex: Exception) {
                                    PaymentsRideProperties.STATUS.NOT_APPLICABLE
                                }
                            } ?: PaymentsRideProperties.STATUS.NOT_APPLICABLE,
                            totalPrice = price
                    )
                    newRide.paymentsRideProperties = paymentsRideProperties
                }

                // Each Ride is added only after all of its fields are set, so the returned list
                // holds only complete objects.
                rides.add(newRide)
            }

            return rides
        }

        /**
         * Works like the current-ride transform, with three differences. It tags rides HISTORY, it
         * also copies the area id, and it copies the effective pickup and dropoff times.
         * Passengers is summed the same way, with 0 standing in for a missing count.
         */
        fun transformHistory(responseGetHistoryRides: List<ResponseGetHistoryRides>): List<Ride>{
            val rides = ArrayList<Ride>()

            responseGetHistoryRides.forEach { ride ->
                val newRide = Ride()

                //TAB
                newRide.tab = Ride.TAB.HISTORY

                //ID
                newRide.id = ride.id

                //AREA
                val areaId = ride.area_id
                val areaName = ride.area_name
                val areaTimezone = ride.timezone
                val areaPaymentsConfiguration = PaymentsAreaConfig(
                        ride.area_payments_configuration?.active ?: false,
                        ride.area_payments_configuration?.enable_in_vehicle ?: false)
                val areaConfig = AreaConfig(
                        payments = areaPaymentsConfiguration
                )
                val area = Area(
                        id = areaId,
                        name = areaName,
                        timezone = areaTimezone,
                        config = areaConfig
                )
                newRide.area = area

                //TYPE
                newRide.type = ride.type?.let {
                    try {
                        Ride.TYPE.valueOf(it)
                    } catch (ex: Exception) {
                        // An unrecognised type string leaves type null instead of failing the
                        // whole history list.
                        null
                    }
                }

                //STATUS
                newRide.status = ride.status?.let {
                    try {
                        Ride.STATUS.valueOf(it)

                    } catch (ex: Exception) {
                        null
                    }
                }

                //PICKUP
                ride.scheduled_pickup_place?.let{
                    // Both coordinates must be present before a pickup location is built.
                    if(ride.scheduled_pickup_place.latitude != null && ride.scheduled_pickup_place.longitude != null){
                        newRide.pickupStopLocation = ShotlLocation(
                                address = ride.scheduled_pickup_place.address,
                                lat = ride.scheduled_pickup_place.latitude,
                                lon = ride.scheduled_pickup_place.longitude
                        )
                    }
                }

                //DROPOFF
                ride.scheduled_dropoff_place?.let{
                    if(ride.scheduled_dropoff_place.latitude != null && ride.scheduled_dropoff_place.longitude != null){
                        newRide.dropoffStopLocation = ShotlLocation(
                                address = ride.scheduled_dropoff_place.address,
                                lat = ride.scheduled_dropoff_place.latitude,
                                lon = ride.scheduled_dropoff_place.longitude
                        )
                    }
                }

                //expectedPickupTime
                newRide.expectedPickupTime = ride.expected_pickup

                //effectivePickupTime
                newRide.effectivePickupTime = ride.effective_pickup

                //effectiveDropoffTime
                newRide.effectiveDropoffTime = ride.effective_dropoff

                //passengers
                newRide.passengers = (ride.passengers?.regular ?: 0) + (ride.passengers?.wheelchair ?: 0)

                //code
                newRide.code = ride.code

                //Payments ride properties if aply
                if(ride.area_payments_configuration?.active == true){

                    val price = Price(
                            ride.price?.amount,
                            ride.price?.currency
                    )

                    // Only totalPrice is passed, so paymentStatus takes the constructor's default.
                    // The payment_status parse used for current rides does not happen here.
                    val paymentsRideProperties = PaymentsRideProperties(
                            totalPrice = price
                    )
                    newRide.paymentsRideProperties = paymentsRideProperties
                }

                rides.add(newRide)
            }

            return rides
        }

        /**
         * Writes into currentRide and returns it. Missing values get defaults: id "", passengers
         * 1, wheelchair false, and times 0. Pickup, dropoff, start and end need their geo
         * coordinates, and so do the assigned vehicle's position, the timeline, other_vehicles and
         * each other vehicle's position. If any of these is missing, a NullPointerException is
         * thrown.
         */
        fun transform(responseGetRideStatus: ResponseGetRideStatus, currentRide: Ride): Ride{
            // This is the caller's object, not a copy, so the caller's Ride sees every assignment
            // below.
            val ride = currentRide

            //ID
            ride.id = responseGetRideStatus.service?:""

            //STATUS
            ride.status = responseGetRideStatus.status?.let{
                // An unknown status string sets status to null, replacing any status the Ride had
                // before.
                try{
                    Ride.STATUS.valueOf(it)
                }catch (ex: Exception){
                    null
                }
            }

            //PASSENGERS
            ride.passengers = responseGetRideStatus.passengers?:1

            //WHEELCHAIR
            ride.wheelchair = responseGetRideStatus.wheelchair?:false

            //PICKUP LOCATION
            val pickupLocation = ShotlLocation()
            pickupLocation.addr = responseGetRideStatus.pickup?.addr
            // Element 0 of the coordinates array goes to latitude and element 1 to longitude. The
            // array needs at least two elements.
            pickupLocation.latitude = responseGetRideStatus.pickup?.geo?.coordinates!![0]
            // The plain dot access compiles because the line above throws if pickup, geo or
            // coordinates is null, so a null is never reached here.
            pickupLocation.longitude = responseGetRideStatus.pickup.geo.coordinates!![1]
            pickupLocation.stopId  = responseGetRideStatus.pickup.station
            ride.pickupStopLocation = pickupLocation

            //DROPOFF LOCATION
            val dropoffLocation = ShotlLocation()
            dropoffLocation.addr = responseGetRideStatus.dropoff?.addr
            // Same coordinate order as the pickup: index 0 is latitude, index 1 is longitude.
            dropoffLocation.latitude = responseGetRideStatus.dropoff?.geo?.coordinates!![0]
            dropoffLocation.longitude = responseGetRideStatus.dropoff.geo.coordinates!![1]
            dropoffLocation.stopId  = responseGetRideStatus.dropoff.station
            ride.dropoffStopLocation = dropoffLocation

            //DESIRED PICKUP LOCATION
            val desiredPickupLocation = ShotlLocation()
            desiredPickupLocation.addr = responseGetRideStatus.start?.addr
            // start and end fill the desired locations, which are kept apart from the scheduled
            // pickup and dropoff stops above.
            desiredPickupLocation.latitude = responseGetRideStatus.start?.geo?.coordinates!![0]
            desiredPickupLocation.longitude = responseGetRideStatus.start.geo.coordinates!![1]
            desiredPickupLocation.stopId  = responseGetRideStatus.start.station
            ride.desiredPickupLocation = desiredPickupLocation

            //DESIRED DROPOFF LOCATION
            val desiredDropoffLocation = ShotlLocation()
            desiredDropoffLocation.addr = responseGetRideStatus.end?.addr
            desiredDropoffLocation.latitude = responseGetRideStatus.end?.geo?.coordinates!![0]
            desiredDropoffLocation.longitude = responseGetRideStatus.end.geo.coordinates!![1]
            desiredDropoffLocation.stopId  = responseGetRideStatus.end.station
            ride.desiredDropoffLocation = desiredDropoffLocation

            //TIMES
            ride.serverTimeRequest = responseGetRideStatus.service_times?.timestamp?:0
            // eta goes to expectedDropoffTime and etd to expectedPickupTime, each 0 when missing
            // or when service_times is absent.
            ride.expectedDropoffTime = responseGetRideStatus.service_times?.eta?:0
            ride.expectedPickupTime = responseGetRideStatus.service_times?.etd?:0

            //VEHICLE MY VEHICLE
            val myVehicle = Vehicle()
            val myVehicleCurrentLocation = ShotlLocation()
            // The !! throws if current_vehicle, its position or its geo is null. That lets the
            // following lines read current_vehicle without safe calls.
            myVehicleCurrentLocation.latitude = responseGetRideStatus.current_vehicle?.position?.geo?.coordinates!![0]
            myVehicleCurrentLocation.longitude = responseGetRideStatus.current_vehicle.position.geo.coordinates!![1]
            myVehicle.currentLocation = myVehicleCurrentLocation
            myVehicle.id = responseGetRideStatus.current_vehicle.id
            myVehicle.driver = responseGetRideStatus.current_vehicle.name
            myVehicle.model = responseGetRideStatus.current_vehicle.car
            val myVehicleRoute = ArrayList<Stop>().apply {
                // Builds the route as one Stop per timeline entry, in timeline order; an empty
                // timeline gives an empty route. The checks run in order, so an entry flagged for
                // both pickup and dropoff becomes PICKUP_HERE. special_event must equal "BREAK" or
                // "SHIFT_CHANGE" exactly.
                responseGetRideStatus.timeline!!.forEach { timeline ->
                    add(Stop().apply {

                        //action
                        if(timeline.pickup_here){
                            action = Stop.ACTION.PICKUP_HERE

                        } else if (timeline.dropoff_here){
                            action = Stop.ACTION.DROPOFF_HERE

                        } else if (timeline.special_event == "BREAK"){
                            action = Stop.ACTION.BREAK

                        } else if (timeline.special_event == "SHIFT_CHANGE"){
                            action = Stop.ACTION.SHIFT_CHANGE

                        } else{
                            // Any entry with neither flag set and any other special_event, null
                            // included, becomes OTHER.
                            action = Stop.ACTION.OTHER
                        }
                        addr = timeline.stop
                        passengers_pickups = timeline.pickups
                        passengers_dropoffs = timeline.dropoffs
                        stopHour = timeline.time
                    })
                }
            }
            myVehicle.route = myVehicleRoute

            // The new vehicle is stored on the Ride's existing vehiclesProperties object, which
            // must already be present.
            ride.vehiclesProperties.myVehicle = myVehicle

            //VEHICLES OTHERS
            val otherVehicles = ArrayList<Vehicle>().apply {
                // other_vehicles must be non-null; an empty list clears the stored other vehicles.
                responseGetRideStatus.other_vehicles!!.forEach { vehicle ->
                    add(Vehicle().apply {
                        val otherCurrentVehicle = ShotlLocation()
                        // Each other vehicle needs a position with geo coordinates, read with the
                        // same index order as above.
                        otherCurrentVehicle.latitude = vehicle.position?.geo?.coordinates!![0]
                        otherCurrentVehicle.longitude = vehicle.position.geo.coordinates!![1]
                        currentLocation = otherCurrentVehicle
                        id = vehicle.id
                        driver = vehicle.name
                        model = vehicle.car
                    })
                }
            }
            ride.vehiclesProperties.otherVehicles = otherVehicles

            //Payments ride properties if aply
            if(responseGetRideStatus.area_payments_configuration?.active == true){

                // Only paymentStatus is given here, so totalPrice takes the constructor's default.
                // When payments are inactive, this block is skipped and the Ride keeps any
                // paymentsRideProperties it already had.
                val paymentsRideProperties = PaymentsRideProperties(
                        paymentStatus = responseGetRideStatus.payment_status?.let{
                            try {
                                PaymentsRideProperties.STATUS.valueOf(it)
                            } catch (ex: Exception) {
                                PaymentsRideProperties.STATUS.NOT_APPLICABLE
                            }
                        } ?: PaymentsRideProperties.STATUS.NOT_APPLICABLE
                )
                ride.paymentsRideProperties = paymentsRideProperties
            }

            //CODE
            ride.code = responseGetRideStatus.ride_id


            return ride

        }

        /**
         * Writes into currentRide and returns it. Wheelchair is true when the wheelchair count is
         * above 0. For example, regular 1 and wheelchair 2 give passengers 3 and wheelchair true,
         * while a missing passengers object gives 0 and false.
         */
        fun transform(responseNewRide: ResponseNewRide, currentRide: Ride): Ride{
            val ride = currentRide

            //ID
            ride.id = responseNewRide.id?:""


            //PICKUP LOCATION
            val pickupLocation = ShotlLocation()
            pickupLocation.addr = responseNewRide.scheduled_pickup_place?.name
            // A missing place or location sets the coordinate to 0.0 instead of leaving it unset.
            pickupLocation.latitude = responseNewRide.scheduled_pickup_place?.location?.latitude?:0.0
            pickupLocation.longitude = responseNewRide.scheduled_pickup_place?.location?.longitude?:0.0
            ride.pickupStopLocation = pickupLocation

            //DROPOFF LOCATION
            val dropoffLocation = ShotlLocation()
            dropoffLocation.addr = responseNewRide.scheduled_dropoff_place?.name
            dropoffLocation.latitude = responseNewRide.scheduled_dropoff_place?.location?.latitude?:0.0
            dropoffLocation.longitude =responseNewRide.scheduled_dropoff_place?.location?.longitude?:0.0
            ride.dropoffStopLocation = dropoffLocation

            //VEhICLE
            ride.vehiclesProperties.myVehicle = Vehicle().apply {
                // Replaces any previous vehicle with a fresh Vehicle that carries only the id, so
                // a route or location set by the status transform is dropped.
                id = responseNewRide.vehicle_id
            }

            //PASSENGERS
            ride.passengers = (responseNewRide.passengers?.regular?:0) + (responseNewRide.passengers?.wheelchair?:0)

            //WHEELCHAIR
            ride.wheelchair = (responseNewRide.passengers?.wheelchair ?: 0) > 0


            //TIMES
            ride.serverTimeRequest = responseNewRide.petition_time?:0
            // Expected times are copied without a default.
            ride.expectedPickupTime = responseNewRide.user_expected_pickup_time
            ride.expectedDropoffTime = responseNewRide.user_expected_dropoff_time


            return ride
        }

        /**
         * Builds one Prebooking per booking. All of them share the same pickup and dropoff
         * ShotlLocation instances, and passengers, wheelchair and timezone come from the given
         * ride. If bookings is null, the result is an empty list.
         */
        fun transform(responsePrebookingNew: ResponsePrebookingNew, ride: Ride): List<Prebooking>{
            val prebookings = ArrayList<Prebooking>()

            // Returns an empty list when either endpoint is missing, before any booking is read.
            if(responsePrebookingNew.start == null || responsePrebookingNew.end == null) return prebookings
            // This also returns early when any of the four coordinates is null. That check lets
            // the LatLng constructors below use them as non-null values.
            if(responsePrebookingNew.start.coordinates?.latitude == null || responsePrebookingNew.start.coordinates?.longitude == null || responsePrebookingNew.end.coordinates?.latitude == null || responsePrebookingNew.end.coordinates?.longitude == null) return prebookings

            //pickupLocation
            val pickupLocation = ShotlLocation(
                    latLng = LatLng(
                            responsePrebookingNew.start.coordinates.latitude,
                            responsePrebookingNew.start.coordinates.longitude
                    ),
                    addr = responsePrebookingNew.start.address?:"Address not found"
            )

            //dropoffLocation
            val dropoffLocation = ShotlLocation(
                    latLng = LatLng(
                            responsePrebookingNew.end.coordinates.latitude,
                            responsePrebookingNew.end.coordinates.longitude
                    ),
                    addr = responsePrebookingNew.end.address?:"Address not found"
            )

            //priority
            var priority = 0

            // priority is incremented before each add, so rideN numbers bookings from 1 in list
            // order: three bookings get 1, 2 and 3.
            responsePrebookingNew.bookings?.forEach { booking ->
                priority++
                prebookings.add(Prebooking(
                    id = booking.id,
                    start = pickupLocation,
                    end = dropoffLocation,
                    passengers = ride.passengers,
                    wheelchair = ride.wheelchair,
                    pickupTimeRequested = booking.time_range_requested?.start?:0,
                    positionHour = 0,
                    pickupTimeOffered = booking.time_offered?:0,
                    dropoffTimeOffered = booking.predicted_dropoff_time?:0,
                    isAvailable = booking.available,
                    timezone = ride.area?.timezone,
                    amount = booking.price?.amount,
                    currency = booking.price?.currency,
                    rideN = priority
                ))
            }

            // The list is empty if there were no bookings, or if either earlier check returned
            // first.
            return prebookings
        }
    }
}
