/*
 * Feeds Gson-parsed geo, config and stop responses through AreaMapper's three transform overloads,
 * each one taking the previous result, and checks the combined areas. The geo feature collection
 * decides which areas exist and in what order. The config attaches only to the area whose id
 * matches area_id, and each stop joins the area named in its "area" field. Coordinates arrive as
 * [longitude, latitude], in GeoJSON order, and must come out swapped into LatLng.
 */
package com.sysania.domain.mappers

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.sysania.domain.api.shotl.responses.areabases.ResponseAreaBases
import com.sysania.domain.api.shotl.responses.areaconfig.ResponseAreaConfig
import com.sysania.domain.api.shotl.responses.areageo.ResponseAreaGeo
import com.sysania.domain.entities.AreaConfig
import com.sysania.domain.entities.PaymentsAreaConfig
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Price
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AreaMapperTest {

    /**
     * The same Gson instance is also passed into the geo transform.
     */
    private val gson = Gson()

    @Test
    fun geoConfigAndBasesBecomeAreasInServerOrder() {
        val geo = gson.fromJson("""{"type":"FeatureCollection","features":[
            {"type":"Feature","properties":{"id":"A1","name":"North","show_stops":true,"center":[2.17,41.39]},
             "geometry":{"type":"Polygon","coordinates":[[2.1,41.3],[2.2,41.3],[2.2,41.4]]}},
            {"type":"Feature","properties":{"id":"A2","name":"South","show_stops":false,"center":[2.0,41.0]},
             "geometry":{"type":"Polygon","coordinates":[[1.9,40.9],[2.1,40.9],[2.1,41.1]]}}]}""", ResponseAreaGeo::class.java)
        val config = gson.fromJson("""{"area_id":"A2","timezone":"Europe/Madrid",
            "payments":{"enabled":true,"in_vehicle":false},"pricing":{"price_per_ticket":1.5,"currency":"EUR"},
            "typeform":{"area_code":"tf2"},"service":{"max_passengers":4,"schedule_ride":true,"ride_now":false,
            "ride_now_confirmation_time":30,"scheduled_ride_maximum_advance_days":7,"wheelchair_available":true}}""",
            ResponseAreaConfig::class.java)
        val bases = gson.fromJson("""[{"id":"S1","area":"A1","address":"Stop 1","loc":{"latitude":41.35,"longitude":2.15},"active":false}]""",
            Array<ResponseAreaBases>::class.java).toList()

        // The calls run in this order: geo builds the areas, config is merged into them, then the
        // bases are added.
        val areas = AreaMapper.transform(bases, AreaMapper.transform(config, AreaMapper.transform(geo, gson)))

        assertEquals(listOf("A1", "A2"), areas.map { it.id })
        val north = areas[0]
        assertEquals("North", north.name)
        assertTrue(north.showStops)
        // center [2.17, 41.39] becomes latitude 41.39 and longitude 2.17.
        assertEquals(41.39, north.center!!.latitude, 1e-9)
        assertEquals(2.17, north.center!!.longitude, 1e-9)
        // Each ring point [lng, lat] becomes LatLng(lat, lng); for example, [2.1, 41.3] becomes
        // LatLng(41.3, 2.1).
        assertEquals(listOf(LatLng(41.3, 2.1), LatLng(41.3, 2.2), LatLng(41.4, 2.2)), north.polygon)
        // Each area keeps its own feature JSON, with the properties intact.
        assertEquals("A1", north.geoJson!!.getJSONObject("properties").getString("id"))
        assertNull(north.config)
        val stop = north.bases.single()
        // A base becomes a Place whose type is the STOP name, whose name is the address, and whose
        // enabled flag mirrors "active".
        assertEquals(listOf("S1", Place.TYPE.STOP.name, "Stop 1", false), listOf(stop.id, stop.type, stop.name, stop.enabled))
        assertEquals(41.35, stop.location!!.latitude, 1e-9)
        assertEquals(2.15, stop.location!!.longitude, 1e-9)

        val south = areas[1]
        assertEquals("Europe/Madrid", south.timezone)
        // 30 and 7 come from ride_now_confirmation_time and scheduled_ride_maximum_advance_days,
        // and the JSON price 1.5 becomes the Float 1.5f.
        assertEquals(AreaConfig(true, false, true, 4, PaymentsAreaConfig(true, false, Price(1.5f, "EUR")), "tf2", 30, 7), south.config)
        // No base names A2, so South gets an empty list rather than null.
        assertTrue(south.bases.isEmpty())
    }
}
