/*
 * Contract for the loading screen: the presenter logs in and dispatches onward, and the view shows
 * a new version notice or a re-login snackbar, sets the Firebase and Mixpanel user, and animates.
 */
package com.sysania.shotl.Presentation.Contracts

interface ILoading{
    interface View{
        fun showNewVersionAvailable()
        fun showSnackbarReLogin()
        fun setUserFirebaseAndMixPanel(username : String)
        fun animateActivity()
    }
    interface Interactor {
    }
    interface Presenter : BasePresenter{
         fun attachView(base: IBase, view : View)
         fun loginAndDispatch()
    }
}
