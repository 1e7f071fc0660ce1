/*
 * Contract for a favorite map screen whose view declares no methods.
 */
package com.sysania.shotl.Presentation.Contracts

interface IMapFavorite {
    interface View

    interface Presenter : BasePresenter {
        fun attachView(base: IBase, view: View)
    }
}
