/*
 * Searches places so the user can add a favorite. insertText sends text of two or more characters
 * to the places use case and clears the list for anything shorter. Results return through
 * onSearchPlacesSuccess, which maps the places with PlaceMapper and shows them. If the view is
 * already detached, it goes to the loading screen instead. Failed searches and unsuccessful
 * responses leave the list unchanged.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.SearchPlaces.ResponseSearchPlaces
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.mappers.PlaceMapper
import com.sysania.shotl.Presentation.Contracts.IAddFavorite
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.usecases.injection.DependencyProviderUseCases

class AddFavoritePresenter: IAddFavorite.Presenter, ShotlCallbacks.SearchPlaces{
    private val TAG = "AddFavoritePresenter"

    private var base : IBase? = null
    private var view : IAddFavorite.View? = null

    private val ucFavorites = DependencyProviderUseCases.provideUCPlaces()

    override fun attachView(base: IBase, view: IAddFavorite.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun insertText(text: String, currentLocation : ShotlLocation?) {
        // For example, "ab" runs a search, while "a" or an empty string only clears the list.
        if (text.length > 1) ucFavorites.searchPlaces(text, currentLocation, this)
        else  view?.clearList()
    }

    override fun onSearchPlacesSuccess(responseSearchPlaces: ResponseSearchPlaces) {

        if (responseSearchPlaces.isSuccess()){
            view?.apply {
                // The mapping flag is true here, whereas the address searcher passes false for the
                // same response type.
                val newFavorito = PlaceMapper.transform(responseSearchPlaces, true)
                showPlaces(newFavorito)
            } ?:run { base?.goToLoading()}
        }
    }

    override fun onSearchPlacesError() {}
}
