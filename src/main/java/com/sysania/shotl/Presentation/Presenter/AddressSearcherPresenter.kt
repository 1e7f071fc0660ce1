/*
 * Searches addresses and mixes in the user's favorites. getInitFavorites loads the favorites, and
 * onGetFavoriteSuccess caches them in getFavoritesResult and shows them with a placeholder entry
 * that the use case adds when needed. Failed loads show only the placeholder and leave the cache
 * unchanged. insertText searches for text of two or more characters and shows the cached favorites
 * followed by the found places. Shorter text shows the cache alone. A successful delete reloads
 * the favorites, which refreshes both the cache and the list. The context is used only to read the
 * placeholder labels.
 */
package com.sysania.shotl.Presentation.Presenter

import android.content.Context

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.FavoritesDelete.ResponseFavoritesDelete
import com.sysania.domain.api.shotl.responses.FavoritesGet.ResponseFavoritesGet
import com.sysania.domain.api.shotl.responses.SearchPlaces.ResponseSearchPlaces
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.mappers.PlaceMapper
import com.sysania.shotl.Presentation.Contracts.IAddressSearcher
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.R
import com.sysania.usecases.injection.DependencyProviderUseCases

class AddressSearcherPresenter(private val context: Context): IAddressSearcher.Presenter,
        ShotlCallbacks.SearchPlaces,
        ShotlCallbacks.Favorites.Get,
        ShotlCallbacks.Favorites.Delete{
    private val TAG = "AddressSearcherPresenter"

    private var base : IBase? = null
    private var view : IAddressSearcher.View? = null

    private val ucPlaces = DependencyProviderUseCases.provideUCPlaces()
    /**
     * The cache starts empty, so a search before favorites load shows only found places. It is
     * replaced on each successful fetch, including the one after a delete.
     */
    private var getFavoritesResult: List<Place> = mutableListOf() //para evitar repetir la llamada al hacer un searchPlaces

    override fun attachView(base: IBase, view: IAddressSearcher.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun getInitFavorites() {
        ucPlaces.getFavorites(this)
    }

    override fun insertText(text: String, shotlLocation: ShotlLocation?) {
        // For example, "ab" runs a search, while "a" shows the cached favorites without the
        // placeholder entry.
        if (text.length > 1) ucPlaces.searchPlaces(text, shotlLocation, this)
        else view?.showPlaces(getFavoritesResult)
    }

    override fun deleteFavorite(favoriteToDelete: Place) {
        ucPlaces.deleteFavorite(favoriteToDelete, this)
    }

    override fun onSearchPlacesSuccess(responseSearchPlaces: ResponseSearchPlaces) {

        if (responseSearchPlaces.isSuccess()){

            view?.apply {
                val placesFounded: List<Place> = PlaceMapper.transform(responseSearchPlaces, false)

                val placesToShow : MutableList<Place> = mutableListOf()
                // Favorites come first, then found places. The two lists are not deduplicated
                // against each other.
                placesToShow.addAll(getFavoritesResult)
                placesToShow.addAll(placesFounded)
                showPlaces(placesToShow)
            } ?:run { base?.goToLoading()}
        }

    }

    override fun onGetFavoriteSuccess(responseFavoritesGet: List<ResponseFavoritesGet>) {
        getFavoritesResult = PlaceMapper.transform(responseFavoritesGet)

        // The placeholder is added to this copy, never to the cached list, so later searches do
        // not include it.
        val favoritesList = getFavoritesResult.toMutableList()

        val resultFavoritesMutableList = ucPlaces.addEmptyFavoriteIfItNecessary(favoritesList, context.getString(R.string.favorite), context.getString(R.string.add))

        view?.showPlaces(resultFavoritesMutableList)

    }

    /**
     * The cache keeps its previous contents, and only the placeholder list is shown.
     */
    override fun onGetFavoriteError(responseError: ShotlNewAPIError) {
        base?.showToast(responseError.message)
        val resultFavoritesMutableList = ucPlaces.addEmptyFavoriteIfItNecessary(mutableListOf(), context.getString(R.string.favorite), context.getString(R.string.add))
        view?.showPlaces(resultFavoritesMutableList)
    }

    override fun onGetFavoriteFail() {
        // The toast gets a null message here.
        base?.showToast(null)
        val resultFavoritesMutableList = ucPlaces.addEmptyFavoriteIfItNecessary(mutableListOf(), context.getString(R.string.favorite), context.getString(R.string.add))
        view?.showPlaces(resultFavoritesMutableList)
    }

    override fun onDeleteFavoriteSuccess(responseFavoritesDelete: ResponseFavoritesDelete) {
        // On success, fetching again lets onGetFavoriteSuccess refresh both the cache and the
        // list.
        if (responseFavoritesDelete.success) ucPlaces.getFavorites(this)
        else {
            val errorMsg = responseFavoritesDelete.error?.message
            base?.showToast(errorMsg)
        }
    }

    override fun onDeleteFavoriteError() { base?.showToast(null) }

    /**
     * A failed search leaves the shown list as it is.
     */
    override fun onSearchPlacesError() {}


}
