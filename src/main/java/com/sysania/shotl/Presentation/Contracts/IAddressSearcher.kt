/*
 * Contract for searching addresses and managing favorites: the presenter turns typed text plus an
 * optional location into places for showPlaces, loads the initial favorites and deletes one, while
 * the view can open add-favorite, show a manage popup for a Place or return to main.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation

interface IAddressSearcher{
    interface View{
        fun goToAddFavorite()
        fun showPopupManageFavorite(favoriteToManage: Place)
        fun returnToMain()
        fun showPlaces(places : List<Place>)
    }
    interface Presenter : BasePresenter{
        fun attachView(base: IBase, view : View)
        fun insertText(text : String, shotlLocation: ShotlLocation?)
        fun getInitFavorites()
        fun deleteFavorite(favoriteToDelete: Place)
    }
}
