/*
 * Declares the favorites contract: Presenter loads and deletes Place entries, and View shows them,
 * opens a manage popup or navigates.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Place

interface IMyFavorites {

    interface View{
        fun showFavorites(favoritesWithNext: MutableList<Place>)
        fun showPopupManageFavorite(favoriteToManage: Place)
        fun returnToMain()
        fun goToAddFavorite()
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun getInitFavorites()
        fun deleteFavorite(place: Place)
    }
}
