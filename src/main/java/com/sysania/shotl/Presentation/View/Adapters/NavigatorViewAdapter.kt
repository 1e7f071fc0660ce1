/*
 * Builds a flat navigation drawer menu on an ExpandableListView, where each header string becomes
 * a group row whose icon is picked by its position and no group has children. Group taps are
 * routed by position to screens on the hosting Context, which must be a MapServiceActivity, and
 * every handled tap closes the drawer first. The order of mListDataHeader must therefore match the
 * fixed position mapping used for both icons and actions. The child-view methods only satisfy
 * BaseExpandableListAdapter and are not reached while getChildrenCount returns 0.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import com.sysania.domain.entities.Singleton
import com.sysania.shotl.Presentation.View.Activities.MapServiceActivity
import com.sysania.shotl.R

class NavigatorViewAdapter(private val mContext: Context,
                        private val mListDataHeader: List<String>,
                        private val expandList: ExpandableListView
): BaseExpandableListAdapter() {
    /**
     * Read when a row is tapped, so the location used is the one current at tap time, not when the
     * row was drawn.
     */
    private val singleton = Singleton.getInstance()

    override fun getGroupCount(): Int {
        return mListDataHeader.size
    }

    override fun getGroup(groupPosition: Int): String {
        return mListDataHeader[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        var cnvertView = convertView
        // Reuses a recycled row when one is given; otherwise it inflates a new one with no parent,
        // so the list's layout params are not applied at inflation.
        if (cnvertView == null) {
            val layoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            cnvertView = layoutInflater.inflate(R.layout.item_menu_navigator, null)
        }

        val title = getGroup(groupPosition) as String
        val txtTitle: TextView = cnvertView!!.findViewById<TextView>(R.id.nav_item_text)
        txtTitle.text = title

        val imgIcon: ImageView = cnvertView.findViewById(R.id.nav_item_img)
        // Positions 0 to 6 map to profile, rides, favorites, notifications, contact, imprint and
        // legal; any other position leaves the image view as it was.
        when (groupPosition) {
            0 -> imgIcon.setImageResource(R.drawable.ic_menu_profile)
            1 -> imgIcon.setImageResource(R.drawable.ic_menu_myrides)
            2 -> imgIcon.setImageResource(R.drawable.ic_menu_favorites)
            3 -> imgIcon.setImageResource(R.drawable.ic_menu_notifications)
            4 -> imgIcon.setImageResource(R.drawable.ic_menu_contact)
            5 -> imgIcon.setImageResource(R.drawable.ic_menu_imprint)
            6 -> imgIcon.setImageResource(R.drawable.ic_menu_legal)
        }

        // This sets a listener on the list itself each time a group row is drawn, so each call
        // replaces the previous one. Because the lambda depends only on the tapped position, any
        // of them behaves the same.
        expandList.setOnGroupClickListener { _ , _ , groupPos, _ ->
            val activity = mContext as MapServiceActivity
            when (groupPos) {
                0 -> { activity.unSetDrawer(); activity.goToProfile() }
                1 -> { activity.unSetDrawer(); activity.goToMyRides() }
                2 -> { activity.unSetDrawer(); activity.goToMyFavorites() }
                3 -> { activity.unSetDrawer(); activity.goToNotifications() }
                // Contact receives the current location as is, which can be null here.
                4 -> { activity.unSetDrawer(); activity.goToContactUs(singleton.getCurrentLocation())}
                5 -> { activity.unSetDrawer()
                       // Imprint, like legal at position 6, opens only when a location is known;
                       // otherwise the activity's isGPSEnabled runs instead.
                       if (singleton.getCurrentLocation() != null) activity.goToImprint() else {  activity.isGPSEnabled() }
                     }
                6 -> { activity.unSetDrawer()
                    if (singleton.getCurrentLocation() != null) activity.goToLegalDocuments() else {  activity.isGPSEnabled() }
                    }
            }
            // Returning false leaves the click to ExpandableListView's default handling, which
            // finds no children to expand.
            false
        }

        return cnvertView
    }

    /**
     * Zero children makes every group a plain menu entry with no submenu.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 0
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): String {
        return ""
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        val childText = getChild(groupPosition, childPosition) as String
        var cnvertView = convertView

        if (cnvertView == null) {
            val layoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            cnvertView = layoutInflater.inflate(R.layout.item_submenu_navigator, null)
        }

        val txtListChild: TextView? = cnvertView?.findViewById<TextView>(R.id.nav_submenu_item_text)
        txtListChild!!.text = childText

        expandList.setOnChildClickListener { _, _, _, _, _ ->
            val activity = mContext as MapServiceActivity
            false
        }

        return cnvertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun hasStableIds(): Boolean {
        return false
    }
}
