/*
 * Turns place-search results and saved favorites into Place entities that carry a ShotlLocation. A
 * search result gets one of four TYPE names, chosen by the favorite flag and by whether the result
 * is a stop. Favorites are always tagged FAVORITE.
 */
package com.sysania.domain.mappers

import com.sysania.domain.api.shotl.responses.FavoritesGet.ResponseFavoritesGet
import com.sysania.domain.api.shotl.responses.SearchPlaces.ResponseSearchPlaces
import com.sysania.domain.api.shotl.responses.SearchPlaces.ResponseSearchPlacesDataPlaces
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation

class PlaceMapper {
    companion object{
        fun transform(responseSearchPlaces: ResponseSearchPlaces, favorite: Boolean): List<Place> {
            val places = ArrayList<Place>()
            // data.places is forced non-null with !!, so a response without data or places throws
            // rather than returning an empty list.
            responseSearchPlaces.data?.places!!.forEach {
                // A result is kept only when geo has exactly two coordinates. Element 0 and
                // element 1 fill the second and third ShotlLocation arguments in that order.
                if (it.geo?.coordinates!=null && it.geo.coordinates.size==2) {
                    val place = Place()
                    place.id = it.id
                    // Example: type "stop" with favorite true gives STOP_FAVORITES. Any other
                    // type, including null, gives SEARCHER_FAVORITES, or SEARCHER when favorite is
                    // false.
                    place.type = if (favorite) {
                        if (it.type == "stop") Place.TYPE.STOP_FAVORITES.name
                        else Place.TYPE.SEARCHER_FAVORITES.name
                    } else {
                        if (it.type == "stop") Place.TYPE.STOP.name
                        else Place.TYPE.SEARCHER.name
                    }
                    place.name = it.name
                    // In searched places, there are some where the address is null
                    val address = if (it.addr!=null) it.addr else "Address not found"
                    var location = ShotlLocation(address, it.geo.coordinates?.get(0)?.toDouble()!!, it.geo.coordinates?.get(1)?.toDouble()!!)
                    place.location = location
                    places.add(place)
                }
            }
            return places
        }
        fun transform(responseFavoritesGet: List<ResponseFavoritesGet>): List<Place> {
            val places = ArrayList<Place>()
            responseFavoritesGet.forEach {
                // A favorite without a location is dropped. Its address is passed through
                // unchanged.
                val p1 = it.location?.let { location ->
                    ShotlLocation(it.address, location.latitude, location.longitude)
                }
                if (p1!=null) {
                    val place = Place(it.id, Place.TYPE.FAVORITE.name, it.name, p1)
                    places.add(place)
                }
            }
            return places
        }
    }
}
