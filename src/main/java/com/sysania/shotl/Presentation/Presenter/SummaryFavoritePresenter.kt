/*
 * Saves a new or edited favorite place through the places use case, then returns to the screen the
 * flow started from. saveFavorite and editFavorite record the current location and the starting
 * screen's tag before the call, because successExit reads them when the callback arrives. Failures
 * stay on this screen and show a toast, which carries the server's message when an edit reply
 * reports success false.
 */
package com.sysania.shotl.Presentation.Presenter

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.api.shotl.responses.FavoritesCreate.ResponseFavoritesCreate
import com.sysania.domain.api.shotl.responses.FavoritesEdit.ResponseFavoritesEdit
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.ISummaryFavorite
import com.sysania.shotl.Presentation.View.Activities.AddressSearcherActivity
import com.sysania.shotl.Presentation.View.Activities.MyFavoritesActivity
import com.sysania.usecases.injection.DependencyProviderUseCases
import com.sysania.usecases.user_profile.UCPlaces

class SummaryFavoritePresenter : ISummaryFavorite.Presenter, ShotlCallbacks.Favorites.Create, ShotlCallbacks.Favorites.Edit {

    private val TAG: String = "SummaryFavoritePresenter"
    private var view: ISummaryFavorite.View? = null
    private var base: IBase? = null

    private val ucFavorites: UCPlaces = DependencyProviderUseCases.provideUCPlaces()

    private var currentLocation: ShotlLocation? = null
    private var initFlow: String? = null

    override fun attachView(base: IBase, view: ISummaryFavorite.View) {
        this.base = base
        this.view = view
    }

    override fun detachView() {
        this.base = null
        this.view = null
    }

    override fun saveFavorite(place: Place, currentLocation: ShotlLocation?, initFlow: String) {
        this.currentLocation = currentLocation
        this.initFlow = initFlow
        ucFavorites.createFavorite(place, this)
    }

    override fun editFavorite(place: Place, currentLocation: ShotlLocation?, initFlow: String) {
        this.currentLocation = currentLocation
        this.initFlow = initFlow
        ucFavorites.editFavorite(place, this)
    }

    override fun onCreateFavoriteSuccess(responseFavoritesCreate: ResponseFavoritesCreate) {
        successExit()
    }

    override fun onCreateFavoriteError() {
        this.base?.showToast(null)
    }

    override fun onEditFavoriteSuccess(responseFavoritesEdit: ResponseFavoritesEdit) {
        // A reply can arrive and still report failure; only success true leaves the screen.
        if (responseFavoritesEdit.success) {
            successExit()
        } else {
            this.base?.showToast(responseFavoritesEdit.error?.message)
        }
    }

    override fun onEditFavoriteError() {
        this.base?.showToast(null)
    }

    private fun successExit() {
        // Matches the starting tag: MyFavoritesActivity returns to the favorites list, and
        // AddressSearcherActivity reopens the searcher at the saved location, or main if none was
        // given. Any other tag triggers no navigation.
        if (initFlow == MyFavoritesActivity.TAG) {
            this.base?.goToMyFavorites()
        } else if (initFlow == AddressSearcherActivity.TAG) {
            if (currentLocation != null) {
                // !! is needed because currentLocation is a mutable property, so the null check
                // above does not smart-cast it.
                this.base?.goToAddressSearcher(currentLocation!!)
            } else {
                this.base?.goToMain()
            }

        }
    }

}
