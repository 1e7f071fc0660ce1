/*
 * Shows the user's saved places as a vertical list and lets them edit or delete one through a pair
 * of dialogs. The presenter is built from DependencyProvider when the activity is constructed and
 * attached in onCreate before the toolbar, list and listeners are set up. setAdapter binds the
 * list and then asks the presenter for the first favorites, which come back through showFavorites
 * into PlaceAdapter. The manage dialog either opens the summary screen in edit mode or leads to a
 * confirmation dialog whose Yes button asks the presenter to delete. The toolbar's up arrow and
 * returnToMain both close the activity.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IMyFavorites
import com.sysania.shotl.Presentation.View.Adapters.PlaceAdapter
import com.sysania.shotl.R

import kotterknife.bindView

class MyFavoritesActivity : BaseActivity(), IMyFavorites.View {

    companion object {
        val TAG = MyFavoritesActivity::class.java.simpleName
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, MyFavoritesActivity::class.java)
        }
    }

    private       val activityView   : RelativeLayout          by bindView(R.id.activity_my_favorites)
    override fun getActivityView(): View = activityView

    private val toolbar              : Toolbar                 by bindView(R.id.toolbar)
    private val recyclerViewPlaces   : RecyclerView            by bindView(R.id.rv_places)

    /**
     * The presenter is created while the activity is being constructed, before onCreate, so only
     * attachView in onCreate links it to this view.
     */
    private       var presenter      : IMyFavorites.Presenter  =   DependencyProvider.provideMyFavoritesPresenter(this)

    /**
     * TAG is handed to the adapter and to the navigation helpers below, so every request that
     * leaves this screen carries the same identifier.
     */
    private       var adapter        = PlaceAdapter(this, TAG)

    // Function that initialize the activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attachView runs before setAdapter, which is where getInitFavorites is first requested.
        presenter.attachView(this,this)
        setToolbar()
        setAdapter()
        setListeners()
    }


    // Function that get the layout ID
    override fun getLayoutID(): Int {
        return R.layout.activity_my_favorites
    }


    // Function that set the toolbar
    private fun setToolbar() {
        setSupportActionBar(toolbar)
        setTitle(getString(R.string.my_favorites))
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }


    // Function that set the adapter
    private fun setAdapter() {
        val mLayoutManager = LinearLayoutManager(this)
        recyclerViewPlaces.layoutManager = mLayoutManager
        recyclerViewPlaces.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        recyclerViewPlaces.itemAnimator = DefaultItemAnimator()
        // The adapter is attached before the favorites are requested, so the list passed later to
        // showFavorites fills a RecyclerView that is already bound.
        recyclerViewPlaces.adapter = adapter
        presenter.getInitFavorites()
    }


    // Function that set the listeners
    private fun setListeners() {
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun showFavorites(favoritesWithNext: MutableList<Place>) {
        adapter.setPlaces(favoritesWithNext)
    }

    override fun goToAddFavorite() {
        // Adding a favorite starts from the location held in the shared Singleton at the moment of
        // the call, not from any place in this list.
        val currentLocation = Singleton.getInstance().currentLocation
        goToAddFavorite(currentLocation, TAG)
    }

    override fun showPopupManageFavorite(favoriteToManage: Place) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_manage_favorite)
        // The popup layout must define btnEdit, btnDelete and btnCancel as TextView or a subclass,
        // otherwise the cast throws.
        val btnEdit   = dialog.findViewById<android.view.View>(R.id.btnEdit) as TextView
        val btnDelete = dialog.findViewById<android.view.View>(R.id.btnDelete) as TextView
        val btnCancel = dialog.findViewById<android.view.View>(R.id.btnCancel) as TextView
        btnEdit.setOnClickListener {
            // Editing passes null as the second argument and the mode string "EDIT_FAVORITE", then
            // closes the popup.
            goToSummaryFavorite(favoriteToManage, null, "EDIT_FAVORITE", TAG)
            dialog.dismiss()
        }
        btnDelete.setOnClickListener {
            // The manage popup is dismissed before the confirmation opens, so only one dialog is
            // on screen at a time.
            dialog.dismiss()
            showPopupAreYouSureDelete(favoriteToManage)
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun returnToMain() {
        finish()
    }

    private fun showPopupAreYouSureDelete(favoriteToManage: Place) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_are_you_sure_delete)
        val btnYes = dialog.findViewById<android.view.View>(R.id.btnYes) as Button
        val btnNo  = dialog.findViewById<android.view.View>(R.id.btnNo) as Button
        btnYes.setOnClickListener {
            // Deletion is requested only from this Yes button, while No or dismissing the dialog
            // leaves the favorite untouched.
            presenter.deleteFavorite(favoriteToManage)
            dialog.dismiss()
        }
        btnNo.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }



}
