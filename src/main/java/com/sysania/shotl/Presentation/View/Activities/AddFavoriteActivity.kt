/*
 * Shows a search screen for picking a place to save as a favorite. Text typed in the toolbar
 * search field is debounced and sent to the presenter, which calls back showPlaces or clearList to
 * switch between the results list and the "select on map" row. The starting location and the
 * calling screen's name arrive as intent extras built by getCallingIntent. They are read in
 * onCreate before the listeners are set, and are passed on when the user picks a place, opens the
 * map or goes back. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IAddFavorite
import com.sysania.shotl.Presentation.View.Adapters.PlaceAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.Constants
import com.sysania.utils.injection.DependencyProviderUtils
import kotterknife.bindView

class AddFavoriteActivity : BaseActivity(), IAddFavorite.View {
    override fun getActivityView(): View = activityLayout
    private val activityLayout: RelativeLayout by bindView(R.id.activity_add_favorite)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val recyclerViewPlaces: RecyclerView by bindView(R.id.rv_places)
    private val layoutSelectOnMap: LinearLayout by bindView(R.id.layout_select_favorite_on_map)

    private val presenter: IAddFavorite.Presenter = DependencyProvider.provideAddFavoritePresenter()

    /**
     * Created in init, before onCreate runs, with this activity and TAG; it is the only non-view
     * field that is set up this early.
     */
    private var adapter: PlaceAdapter
    private var currentLocation: ShotlLocation? = null
    /**
     * Holds the TAG of the screen that opened this one; onBackPressed compares it with
     * MyFavoritesActivity.TAG and AddressSearcherActivity.TAG to pick the return screen.
     */
    private var initFlow: String? = null

    override fun getLayoutID() = R.layout.activity_add_favorite

    init {
        adapter = PlaceAdapter(this, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached first, so the view is already set when the later setup steps
        // or typed text reach it.
        presenter.attachView(this, this)

        getInfoIntent()
        setToolbar()
        setAdapter()
        setListeners()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_searcher, menu)
        val searchItem: MenuItem = menu.findItem(R.id.search)
        val searchView: SearchView = searchItem.actionView as SearchView
        searchView.isIconifiedByDefault = true
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Debounce: only the last query typed within 500 ms is sent
                DependencyProviderUtils.provideHandler().removeCallbacksAndMessages(null)
                DependencyProviderUtils.provideHandler().postDelayed({
                    // When Config.APP is "Move Shuttle", the search is centered on the fixed area
                    // coordinates from Config instead of the location passed in the intent, which
                    // may be null.
                    if (Config.APP == "Move Shuttle"){
                        presenter.insertText(newText, ShotlLocation(Config.LATITUDE_AREA, Config.LONGITUDE_AREA))
                    }else {
                        presenter.insertText(newText, this@AddFavoriteActivity.currentLocation)
                    }
                }, Constants.DELAY_SEARCHER)
                // Returning false lets SearchView keep its default handling of the text change.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                //Do nothing at the moment
                return false
            }
        })
        // Returning true makes the inflated search menu visible.
        return true
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun getInfoIntent() {
        // The value stays null when the caller passed no location, because getCallingIntent only
        // adds this extra for a non-null location.
        currentLocation = intent.getSerializableExtra(CURRENT_LOCATION) as ShotlLocation?
        initFlow = intent.getStringExtra(INIT_FLOW)
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(this)
        recyclerViewPlaces.layoutManager = layoutManager
        recyclerViewPlaces.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        recyclerViewPlaces.itemAnimator = DefaultItemAnimator()
        recyclerViewPlaces.adapter = adapter
    }

    private fun setListeners() {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        layoutSelectOnMap.setOnClickListener { goToMapFavorite(currentLocation, initFlow!!) }
    }

    override fun showPlaces(places: List<Place>) {
        // Results take the place of the map row; clearList swaps them back.
        hide(layoutSelectOnMap)
        show(recyclerViewPlaces)
        // The results are copied into a mutable list before they are given to the adapter.
        adapter.setPlaces(places.toMutableList())
    }

    override fun clearList() {
        show(layoutSelectOnMap)
        hide(recyclerViewPlaces)
    }

    override fun onBackPressed() {
        // The activity is finished first and then the matching screen is started. For the
        // address-searcher flow without a location, the main screen opens instead. Any other
        // initFlow only closes this screen.
        super.onBackPressed()
        if (initFlow == MyFavoritesActivity.TAG) {
            goToMyFavorites()
        } else if (initFlow == AddressSearcherActivity.TAG) {
            if (currentLocation != null) goToAddressSearcher(
                currentLocation!!
            ) else goToMain()
        }
    }

    override fun goToSummaryFavorite(favoritePlace: Place) {
        // "CREATE_FAVORITE" is passed as the mode, along with the current location and the calling
        // flow.
        super.goToSummaryFavorite(favoritePlace, currentLocation, "CREATE_FAVORITE", initFlow!!)
    }

    companion object {
        val TAG = AddFavoriteActivity::class.java.simpleName
        private const val CURRENT_LOCATION = "CURRENT_LOCATION"
        private const val INIT_FLOW = "INIT_FLOW"

        /**
         * @param context       Activity.
         * @param currentLocation ShotlLocation.
         * @param initFlow   Screen from which the search device is called.
         */
        fun getCallingIntent(context: Context, currentLocation: ShotlLocation?, initFlow: String): Intent {
            val intent = Intent(context, AddFavoriteActivity::class.java)
            // The extra is left out for a null location, so getInfoIntent reads null back.
            if (currentLocation != null) intent.putExtra(CURRENT_LOCATION, currentLocation)
            intent.putExtra(INIT_FLOW, initFlow)
            return intent
        }
    }
}
