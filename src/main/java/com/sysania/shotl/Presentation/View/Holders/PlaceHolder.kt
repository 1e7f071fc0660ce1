/*
 * Renders one place row in a list that serves both the address searcher and the favourites screen,
 * told apart by the adapter's tag. A tap on the row passes the current adapter position to
 * `adapter.goToPlace`. A tap on the favourite-management area calls `adapter.manageFavorite`, but
 * only while the tag equals `AddressSearcherActivity.TAG`. `render` fills name and address, picks
 * the trailing icon from the tag, toggles the divider, and chooses the leading icon and the
 * management area's visibility from the place's type.
 */
package com.sysania.shotl.Presentation.View.Holders

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Place.TYPE
import com.sysania.shotl.Presentation.View.Activities.AddressSearcherActivity
import com.sysania.shotl.Presentation.View.Activities.MyFavoritesActivity
import com.sysania.shotl.Presentation.View.Adapters.PlaceAdapter
import com.sysania.shotl.R
import com.sysania.utils.Config
import com.sysania.utils.DrawableManagement

class PlaceHolder(itemView: View, private val adapter: PlaceAdapter) : BaseHolder(itemView), View.OnClickListener {
    private val TAG = "PlaceHolder"
    private var title: TextView? = null
    private var body: TextView? = null
    private var icon: ImageView? = null
    private var layoutFavManagement: RelativeLayout? = null
    private var favManagementIcon: ImageView? = null
    private var line: View? = null

    init {
        title = itemView.findViewById(R.id.addressTitle) as TextView?
        body = itemView.findViewById(R.id.addressBody) as TextView?
        icon = itemView.findViewById(R.id.address_icon) as ImageView?
        line = itemView.findViewById(R.id.line_start_search_response)
        layoutFavManagement = itemView.findViewById<RelativeLayout>(R.id.layout_fav_management)
        favManagementIcon = itemView.findViewById<ImageView>(R.id.fav_management)

        itemView.setOnClickListener(this)
        // The `!!` requires `layout_fav_management` in the inflated layout. The tag is read when
        // the click happens, not when the listener is set.
        layoutFavManagement!!.setOnClickListener { v ->
            if (adapter.tag == AddressSearcherActivity.TAG) {
                adapter.manageFavorite(adapterPosition)
            }
        }
    }

    fun render(place: Place, printLine: Boolean) {
        title?.text = place.name
        // A missing location or missing address both fall back to a fixed English text.
        body?.text = if (place.location?.addr != null) place.location?.addr else "Address not found"

        // A tag matching neither screen leaves the trailing icon as it was.
        when (adapter.tag) {
            MyFavoritesActivity.TAG -> {
                favManagementIcon?.setImageResource(R.drawable.arrowright)
            }
            AddressSearcherActivity.TAG -> {
                favManagementIcon?.setImageResource(R.drawable.three_points)
            }
        }

        if (printLine) {
            line?.let { show(it) }
        } else {
            line?.let { hide(it) }
        }

        // The type is a String compared with enum constant names, so a value such as "FAVORITE"
        // matches `TYPE.FAVORITE`. Only that type shows the management area.
        when (place.type) {
            TYPE.SEARCHER.name -> {
                layoutFavManagement?.let { hide(it) }
                // `icon!!` requires `address_icon` to be present, and `DrawableManagement` applies
                // the pin with the primary colour.
                DrawableManagement.setImageDrawable(Config.context!!, icon!!, R.drawable.ic_room, R.color.colorPrimary)
            }
            TYPE.FAVORITE.name -> {
                layoutFavManagement?.let { show(it) }
                icon?.setImageResource(R.drawable.ic_favorite)
            }
            TYPE.NOT_SAVED.name -> {
                layoutFavManagement?.let { hide(it) }
                icon?.setImageResource(R.drawable.ic_favorite)
            }
            TYPE.SEARCHER_FAVORITES.name -> {
                layoutFavManagement?.let { hide(it) }
                DrawableManagement.setImageDrawable(Config.context!!, icon!!, R.drawable.ic_room, R.color.colorPrimary)
            }
            TYPE.STOP.name -> {
                layoutFavManagement?.let { hide(it) }
                icon?.setImageResource(R.drawable.ic_stop)
            }
            TYPE.STOP_FAVORITES.name -> {
                layoutFavManagement?.let { hide(it) }
                icon?.setImageResource(R.drawable.ic_stop)
            }
            else -> {
                layoutFavManagement?.let { hide(it) }
                // The other branches set an image without changing the icon's visibility.
                icon?.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        // The current adapter position is read at tap time, so a row that moved after binding
        // still reports its present index.
        adapter.goToPlace(adapterPosition)
    }

    companion object {
        val layoutId: Int
            get() = R.layout.item_address
    }
}
