/*
 * Contract for adding a favorite place: the presenter takes typed text and an optional current
 * location, and the view clears or shows matching places or opens a chosen favorite's summary.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation

interface IAddFavorite {
    interface View{
        fun clearList()
        fun goToSummaryFavorite(favoritePlace : Place)
        fun showPlaces(places : List<Place>)
    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view : View)
        fun insertText(text : String, currentLocation : ShotlLocation?)
    }
}
