/*
 * Loads and deletes favourite places through UCPlaces and receives the results as its own Get and
 * Delete callbacks. Every get outcome (success, server error or failure) ends in showFavorites.
 * The list always passes through addEmptyFavoriteIfItNecessary with the localized favourite and
 * add strings, so the view gets a list even when loading fails. A delete that reports success
 * triggers a fresh get.
 */
package com.sysania.shotl.Presentation.Presenter

import android.content.Context

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.FavoritesDelete.ResponseFavoritesDelete
import com.sysania.domain.api.shotl.responses.FavoritesGet.ResponseFavoritesGet
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.entities.Place
import com.sysania.domain.mappers.PlaceMapper
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IMyFavorites
import com.sysania.shotl.R
import com.sysania.usecases.injection.DependencyProviderUseCases
import com.sysania.usecases.user_profile.UCPlaces

import java.util.ArrayList

/**
 * The context is used only to read the string resources handed to the use case.
 */
class MyFavoritesPresenter(private val context: Context) : IMyFavorites.Presenter,
    ShotlCallbacks.Favorites.Get, ShotlCallbacks.Favorites.Delete {

    private val TAG = "MyFavoritesPresenter"

    private var base: IBase? = null
    private var view: IMyFavorites.View? = null

    private val ucPlaces: UCPlaces = DependencyProviderUseCases.provideUCPlaces()

    override fun attachView(base: IBase, view: IMyFavorites.View) {
        this.base = base
        this.view = view
    }

    override fun getInitFavorites() {
        ucPlaces.getFavorites(this)
    }

    override fun deleteFavorite(place: Place) {
        ucPlaces.deleteFavorite(place, this)
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    /**
     * The mapped places are copied into a mutable list so the use case can add its placeholder
     * entry.
     */
    override fun onGetFavoriteSuccess(responseFavoritesGet: List<ResponseFavoritesGet>) {

        val places = PlaceMapper.transform(responseFavoritesGet).toMutableList()

        val placesReturn = ucPlaces.addEmptyFavoriteIfItNecessary(
            places,
            context.getString(R.string.favorite),
            context.getString(R.string.add)
        )

        view?.showFavorites(placesReturn)
    }

    /**
     * Shows the server message, then builds the displayed list from an empty list.
     */
    override fun onGetFavoriteError(responseError: ShotlNewAPIError) {
        base?.showToast(responseError.message)

        val places = ArrayList<Place>()

        val placesReturn = ucPlaces.addEmptyFavoriteIfItNecessary(
            places,
            context.getString(R.string.favorite),
            context.getString(R.string.add)
        )
        view?.showFavorites(placesReturn)
    }

    /**
     * Shows a toast with a null message, then builds the list from an empty list in the same way
     * as the error path.
     */
    override fun onGetFavoriteFail() {
        base?.showToast(null)

        val places = ArrayList<Place>()

        val placesReturn = ucPlaces.addEmptyFavoriteIfItNecessary(
            places,
            context.getString(R.string.favorite),
            context.getString(R.string.add)
        )
        view?.showFavorites(placesReturn)
    }

    /**
     * A delivered response can still carry success = false. In that case only its error message is
     * shown, and the list is not reloaded.
     */
    override fun onDeleteFavoriteSuccess(responseFavoritesDelete: ResponseFavoritesDelete) {

        if (responseFavoritesDelete.success) {
            ucPlaces.getFavorites(this)
        } else {
            base?.showToast(responseFavoritesDelete.error?.message)
        }
    }

    /**
     * Only shows a toast; the displayed list is left unchanged.
     */
    override fun onDeleteFavoriteError() {
        base?.showToast(null)
    }

}
