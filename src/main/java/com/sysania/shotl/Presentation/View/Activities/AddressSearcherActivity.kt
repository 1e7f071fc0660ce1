/*
 * Lets the user search for places from a toolbar search field and manage saved favorites, with the
 * work done by an IAddressSearcher presenter that reports back through the View methods. The
 * starting ShotlLocation arrives in the intent built by getCallingIntent and is read in onCreate;
 * it is then passed to searches and to adding or editing favorites. The presenter is attached in
 * onResume and detached in onPause, and each resume also wires the list and asks for the initial
 * favorites. Typed text is debounced on a shared handler before it reaches presenter.insertText,
 * and results come back through showPlaces into the PlaceAdapter.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IAddressSearcher
import com.sysania.shotl.Presentation.View.Adapters.PlaceAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.Constants
import com.sysania.utils.injection.DependencyProviderUtils
import kotterknife.bindView

class AddressSearcherActivity : BaseActivity(), IAddressSearcher.View {

    companion object {
        /**
         * Extra key used by both getCallingIntent and getInfoIntent, so the location survives the
         * hand-off only while the two agree.
         */
        private val CURRENT_LOCATION = "CURRENT_LOCATION"
        val TAG: String = AddressSearcherActivity::class.java.simpleName

        fun getCallingIntent(context: Context, currentLocation: ShotlLocation): Intent {
            val callingIntent = Intent(context, AddressSearcherActivity::class.java)
            callingIntent.putExtra(CURRENT_LOCATION, currentLocation)
            return callingIntent
        }
    }

    override fun getActivityView(): View {
        return activityView
    }

    //region Views
    private val activityView: RelativeLayout by bindView(R.id.activity_address_searcher)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val recyclerViewPlaces: RecyclerView by bindView(R.id.rv_places)
    //endregion

    private var presenter: IAddressSearcher.Presenter = DependencyProvider.provideAddressSearcherPresenter(this)

    /**
     * Null until getInfoIntent runs in onCreate; "Move Shuttle" searches ignore it and use the
     * configured area instead.
     */
    private var currentLocation: ShotlLocation? = null

    //region Adapter
    private var adapter = PlaceAdapter(this, TAG)
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getInfoIntent()

        setToolbar()
        setListeners()
    }

    override fun getLayoutID(): Int = R.layout.activity_address_searcher

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_searcher, menu)
        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView

        searchView.isIconifiedByDefault = true
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.requestFocusFromTouch()

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to the SearchView's default handling; searching
                // happens only on text change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Debounce: each change clears everything pending on the handler and schedules a
                // new search after Constants.DELAY_SEARCHER, so typing "abc" quickly sends one
                // insertText with "abc" instead of three calls.
                DependencyProviderUtils.provideHandler().removeCallbacksAndMessages(null)
                DependencyProviderUtils.provideHandler().postDelayed({
                    // When the configured app name matches, searches are centred on the fixed
                    // Config area coordinates; otherwise on the location passed in.
                    if (Config.APP == "Move Shuttle")
                        presenter.insertText(newText, ShotlLocation(Config.LATITUDE_AREA, Config.LONGITUDE_AREA))
                    else
                        presenter.insertText(newText, currentLocation)
                }, Constants.DELAY_SEARCHER)
                return true
            }
        })
        return true
    }

    override fun onResume() {
        super<BaseActivity>.onResume()
        // Attach comes before setAdapter because setAdapter asks the presenter for favorites, and
        // the answer goes to the attached view.
        presenter.attachView(this, this)
        setAdapter()
    }

    override fun onPause() {
        // Detaching first stops the presenter from updating this view while it is not in the
        // foreground.
        presenter.detachView()
        super<BaseActivity>.onPause()
    }

    override fun onDestroy() {
        super<BaseActivity>.onDestroy()
    }

    private fun getInfoIntent() {
        // The intent must carry the extra set by getCallingIntent; without it the non-null cast
        // throws and onCreate fails.
        currentLocation = intent.getSerializableExtra(CURRENT_LOCATION) as ShotlLocation
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setAdapter() {
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        recyclerViewPlaces.layoutManager = linearLayoutManager

        // Set divider
        recyclerViewPlaces.addItemDecoration(DividerItemDecoration(this, 1))

        recyclerViewPlaces.itemAnimator = DefaultItemAnimator()
        recyclerViewPlaces.adapter = adapter
        // Fills the list with saved favorites before any text is typed; search results later
        // arrive through showPlaces.
        presenter.getInitFavorites()
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    //region Interface

    override fun showPlaces(places: List<Place>) {
        adapter.setPlaces(places.toMutableList())
    }

    override fun goToAddFavorite() {
        goToAddFavorite(currentLocation, TAG)
    }

    override fun showPopupManageFavorite(favoriteToManage: Place) {
        var popup = Dialog(this)
        popup.setContentView(R.layout.popup_manage_favorite)
        val btnEdit: TextView = popup.findViewById(R.id.btnEdit)
        val btnDelete: TextView = popup.findViewById(R.id.btnDelete)
        val btnCancel: TextView = popup.findViewById(R.id.btnCancel)

        btnEdit.setOnClickListener{
            goToSummaryFavorite(favoriteToManage, currentLocation, "EDIT_FAVORITE", TAG)
            popup.dismiss()
        }

        btnDelete.setOnClickListener{
            // Deletion takes two steps: this popup closes and a confirmation opens, and the
            // presenter deletes only when Yes is pressed there.
            popup.dismiss()
            showPopupAreYouSureDelete(favoriteToManage)
        }

        btnCancel.setOnClickListener {
            popup.dismiss()
        }
        popup.show()
    }

    override fun returnToMain() {
        finish()
    }

    private fun showPopupAreYouSureDelete(favoriteToManage: Place) {
        var popup = Dialog(this)
        popup.setContentView(R.layout.popup_are_you_sure_delete)
        val btnYes: Button = popup.findViewById(R.id.btnYes)
        val btnNo: Button = popup.findViewById(R.id.btnNo)

        btnYes.setOnClickListener{
            presenter.deleteFavorite(favoriteToManage)
            popup.dismiss()
        }

        btnNo.setOnClickListener{
            popup.dismiss()
        }
        popup.show()
    }
    //endregion
}
