/*
 * Shows a list of places and turns a tap on one into navigation on the host activity. setPlaces
 * swaps the list and clears linePrinted, and onBindViewHolder then passes true only to the first
 * SEARCHER or STOP place bound after that. goToPlace and manageFavorite choose an action from the
 * place's type and from tag, then cast the activity to the contract interface for that tag. Each
 * holder gets this adapter so it can call those methods.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.Presentation.Contracts.IAddFavorite
import com.sysania.shotl.Presentation.Contracts.IAddressSearcher
import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IMyFavorites
import com.sysania.shotl.Presentation.View.Activities.AddFavoriteActivity
import com.sysania.shotl.Presentation.View.Activities.AddressSearcherActivity
import com.sysania.shotl.Presentation.View.Activities.MyFavoritesActivity
import com.sysania.shotl.Presentation.View.Holders.PlaceHolder

/**
 * tag must equal the TAG of the host activity for any goToPlace branch to act, and the activity
 * must implement the matching View interface or the cast throws ClassCastException.
 */
class PlaceAdapter(private val activiy: Activity, val tag: String) :
    RecyclerView.Adapter<PlaceHolder>() {

    private val TAG = "PlaceAdapter"

    private var places: MutableList<Place> = mutableListOf()
    private val singleton: Singleton = Singleton.getInstance()
    /**
     * Set after the first SEARCHER or STOP place is rendered with true. Only setPlaces clears it,
     * so every later bind passes false, including rebinds while scrolling.
     */
    var linePrinted: Boolean = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                PlaceHolder.layoutId,
                parent,
                false
            )
        return PlaceHolder(view, this)
    }

    override fun onBindViewHolder(holder: PlaceHolder, position: Int) {
        val place: Place = places[position]
        if ((place.type == Place.TYPE.SEARCHER.name || place.type == Place.TYPE.STOP.name) && !linePrinted) {
            holder.render(place, true)
            linePrinted = true
        } else
            holder.render(place, false)
    }


    override fun getItemCount(): Int {
        return places.size
    }


    fun setPlaces(places: MutableList<Place>) {
        linePrinted = false
        this.places = places
        notifyDataSetChanged()
    }

    /**
     * A negative position has no list entry. For the favorites and searcher hosts it goes back to
     * main, and for any other tag it does nothing; both return before places is indexed.
     */
    fun goToPlace(position: Int) {
        if (position < 0) {
            if (tag == MyFavoritesActivity.TAG) {
                (activiy as IMyFavorites.View).returnToMain()
            } else if (tag == AddressSearcherActivity.TAG) {
                (activiy as IAddressSearcher.View).returnToMain()
            }
            return
        }
        val selectedPlace = places[ position ];
        // Types are matched by enum name strings, and a type that matches no branch falls through
        // to IBase.goToMain. Inside a branch, a tag that is not listed does nothing; for example,
        // a FAVORITE tapped in AddFavoriteActivity.
        if(selectedPlace.type == Place.TYPE.NOT_SAVED.name) {

            if (tag == MyFavoritesActivity.TAG) {
                (activiy as IMyFavorites.View).goToAddFavorite()
            } else if (tag == AddressSearcherActivity.TAG) {
                (activiy as IAddressSearcher.View).goToAddFavorite()
            }
        } else if(selectedPlace.type == Place.TYPE.SEARCHER_FAVORITES.name ||
            selectedPlace.type == Place.TYPE.STOP_FAVORITES.name) {

            if (tag == AddFavoriteActivity.TAG) {
                (activiy as IAddFavorite.View).goToSummaryFavorite(places[position])
            }

        } else if (selectedPlace.type == Place.TYPE.FAVORITE.name) {
            //Favorite

            if (tag == MyFavoritesActivity.TAG) {
                manageFavorite(position)
            } else if (tag == AddressSearcherActivity.TAG) {
                // The chosen place goes to the singleton's setPlaceSelected before the activity is
                // sent back to main.
                singleton.setPlaceSelected(places[position])
                (activiy as IAddressSearcher.View).returnToMain()
            }

        } else if (selectedPlace.type == Place.TYPE.SEARCHER.name ||
            selectedPlace.type == Place.TYPE.STOP.name) {
            //Found place

            if (tag == MyFavoritesActivity.TAG) {
                (activiy as IMyFavorites.View).returnToMain()
            } else if (tag == AddressSearcherActivity.TAG) {
                singleton.setPlaceSelected(places[position])
                (activiy as IAddressSearcher.View).returnToMain()
            }

        } else {
            //Any other type
            (activiy as IBase).goToMain()
        }
    }

   fun manageFavorite(position: Int) {
        if (tag == MyFavoritesActivity.TAG) {
            (activiy as IMyFavorites.View).showPopupManageFavorite(places[position])
        } else if (tag == AddressSearcherActivity.TAG) {
            (activiy as IAddressSearcher.View).showPopupManageFavorite(places[position])
        }
    }

}
