/*
 * Declares an empty View and a Presenter that saves or edits a Place, each with a nullable
 * location and an initFlow string.
 */
package com.sysania.shotl.Presentation.Contracts

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation

interface ISummaryFavorite {

    interface View{

    }

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
        fun saveFavorite(place: Place, currentLocation: ShotlLocation?, initFlow: String)
        fun editFavorite(place: Place, currentLocation: ShotlLocation?, initFlow: String)
    }
}
