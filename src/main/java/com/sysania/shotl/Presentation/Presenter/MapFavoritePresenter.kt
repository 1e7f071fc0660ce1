/*
 * Keeps the base and view references for the favorite-map screen between attachView and
 * detachView. It stores the Activity passed in but calls nothing on it or on either reference.
 */
package com.sysania.shotl.Presentation.Presenter

import android.app.Activity

import com.sysania.shotl.Presentation.Contracts.IBase
import com.sysania.shotl.Presentation.Contracts.IMapFavorite

class MapFavoritePresenter(val activity: Activity) : IMapFavorite.Presenter {

    private val TAG = MapFavoritePresenter::class.java.simpleName

    private var base: IBase? = null
    private var view: IMapFavorite.View? = null

    override fun attachView(base: IBase, view: IMapFavorite.View) {
        this.base = base
        this.view = view

    }

    override fun detachView() {
        base = null
        view = null
    }

}
