package com.sysania.usecases.user_profile

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IAreasRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation

/**
 * Places use case
 * Support places search and favorites functionality
 */
class UCPlaces() {


    private val TAG = "UCPlaces"


    //Get -----
    private val userRepository : IUserRepository = DependencyProviderData.provideUserRepository()

    private val areasRepository : IAreasRepository = DependencyProviderData.provideAreasRepository()

    /**
     * Search places by search text and current location
     */
    fun searchPlaces(text: String, clientPoint: ShotlLocation?,
                     callback: ShotlCallbacks.SearchPlaces) {

        // The session is read on every search, so a search made after logout sends whatever
        // session the repository then returns.
        areasRepository.searchPlaces(userRepository.getUserSession(), text, clientPoint, callback)

    }

    /**
     * Get favorites
     */
    fun getFavorites(callback: ShotlCallbacks.Favorites.Get) {
        userRepository.getFavorites ( callback)
    }

    /**
     * Adds an empty Favorite placeholder
     * while the list holds fewer than 5 entries
     */
    fun addEmptyFavoriteIfItNecessary(favoritesList: MutableList<Place>, titleFavorite: String, btnAdd: String) : MutableList<Place> {
        // Adds at most one placeholder per call, numbered after the current size. With 3 favorites
        // and title "Fav", it adds "Fav 4"; at 5 or more the list is returned unchanged. The list
        // passed in is changed in place and is also the one returned.
        if (favoritesList.size < 5) {
            // The placeholder has no id, is typed NOT_SAVED and carries the add-button text where
            // a location is expected, so callers can tell it apart from a stored favorite.
            favoritesList.add(Place(null,
                    Place.TYPE.NOT_SAVED.name,
                    "$titleFavorite ${favoritesList.size+1}",
                    ShotlLocation(btnAdd), false))
        }
        return favoritesList
    }

    /**
     * Create new Favorite
     */
    fun createFavorite(place: Place, callback: ShotlCallbacks.Favorites.Create) {
        userRepository.setFavorite(place, callback)
    }

    /**
     * Edit a Favorite
     */
    fun editFavorite(place: Place, callback: ShotlCallbacks.Favorites.Edit) {
        userRepository.editFavorite(place, callback)
    }


    /**
     * Delete a favorite
     */
    fun deleteFavorite(
       place: Place,
       callback: ShotlCallbacks.Favorites.Delete) {
        userRepository.deleteFavorite(place, callback)
    }
}
