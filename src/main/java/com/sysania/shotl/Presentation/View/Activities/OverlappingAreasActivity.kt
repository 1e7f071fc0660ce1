/*
 * Lets the user choose among several areas that overlap for a new ride. getCallingIntent packs the
 * ride and each area into separate numbered extras. In onCreate, getInfoIntent reads them back and
 * saves the ride in the presenter, and only then does setAdapter build the adapter from
 * presenter.getRide(), so that order must hold. selectArea forwards a chosen area to the
 * presenter, and onResume clears pending selections in the adapter.
 */
package com.sysania.shotl.Presentation.View.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.shotl.Injection.DependencyProvider
import com.sysania.shotl.Presentation.Contracts.IOverlappingAreas
import com.sysania.shotl.Presentation.View.Adapters.OverlappingAreasAdapter
import com.sysania.shotl.R

import kotterknife.bindView

class OverlappingAreasActivity : BaseActivity(), IOverlappingAreas.View {
    private val TAG = OverlappingAreasActivity::class.java.simpleName

    //region Injected Views
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val activityLayout: RelativeLayout by bindView(R.id.activity_overlapping_areas)
    private val rvOverlappingAreas: RecyclerView by bindView(R.id.rv_overlapping_areas)
    //endregion

    //region Dependencies
    private val presenter: IOverlappingAreas.Presenter = DependencyProvider.provideOverlappingAreasPresenter()
    private lateinit var newRideFromIntent: Ride
    //endregion

    //region Members
    private var adapter: OverlappingAreasAdapter? = null
    private val overlappingAreas = mutableListOf<Area>()
    //endregion

    //region Overridden members
    override fun getLayoutID() = R.layout.activity_overlapping_areas

    override fun getActivityView(): View { return activityLayout }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this, this)
        getInfoIntent()
        setToolbar()
        setAdapter()
        setListeners()
    }
    //endregion

    //region Intent
    private fun getInfoIntent() {

        // The cast throws if the NEW_RIDE extra is missing, so the activity must be started
        // through getCallingIntent.
        newRideFromIntent = intent.getSerializableExtra(NEW_RIDE) as Ride
        presenter.saveNewRideFromIntent(newRideFromIntent)

        // Areas are passed one per extra, keyed by a 1-based index
        val areayCount: Int = intent.getIntExtra(COUNT_OVERLAPPING_AREAS, 0)
        // A missing count defaults to 0 and leaves the list empty; count 3 reads
        // OVERLAPPING_AREAS1 through OVERLAPPING_AREAS3.
        if (areayCount > 0) {

            for (i in 1..areayCount) {
                // The nullable cast lets absent keys be skipped, so a count larger than the stored
                // areas yields a shorter list instead of failing.
                val area = intent.getSerializableExtra("$OVERLAPPING_AREAS$i") as Area?
                if (area != null) overlappingAreas.add(area)
            }
        }
    }
    //endregion

    //region Toolbar
    private fun setToolbar() {
        setSupportActionBar(toolbar)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_text_color))
        title = getString(R.string.choose_ride_provider)
    }
    //endregion

    //region Recycler view
    private fun setAdapter() {
        rvOverlappingAreas.layoutManager = LinearLayoutManager(this)
        // Relies on getInfoIntent having saved the ride; the !! throws if the presenter returns
        // null.
        adapter = OverlappingAreasAdapter(this, presenter.getRide()!!)
        rvOverlappingAreas.adapter = adapter
        adapter?.setAreas(overlappingAreas)
    }
    //endregion

    private fun setListeners() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    //region Callbacks
    override fun selectArea(area: Area) {
        presenter.selectArea(area)
    }
    //endregion

    //region Override methods
    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so any selection left from before the activity
        // was paused is reset.
        adapter?.clearPossiblesSelections()
    }
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
    //endregion

    companion object {
        private const val NEW_RIDE = "NEW_RIDE"
        private const val OVERLAPPING_AREAS = "OVERLAPPING_AREAS"
        private const val COUNT_OVERLAPPING_AREAS = "COUNT_OVERLAPPING_AREAS"

        fun getCallingIntent(context: Context, newRide: Ride, overlappingAreas: List<Area>, count: Int): Intent {
            val intent = Intent(context, OverlappingAreasActivity::class.java)
            intent.putExtra(NEW_RIDE, newRide)

            // count is stored as given and not compared with overlappingAreas.size; the reader
            // loops up to count and skips missing keys.
            intent.putExtra(COUNT_OVERLAPPING_AREAS, count)
            // Every list element is written under the prefix plus its 1-based index: a list of two
            // gives OVERLAPPING_AREAS1 and OVERLAPPING_AREAS2, and an empty list writes none
            // because 1..0 is empty.
            for (i in 1..overlappingAreas.size) {
                intent.putExtra("$OVERLAPPING_AREAS$i", overlappingAreas[i - 1])
            }

            return intent
        }
    }
}
