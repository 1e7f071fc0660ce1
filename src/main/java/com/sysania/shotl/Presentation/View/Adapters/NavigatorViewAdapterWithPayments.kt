/*
 * Drives the drawer menu variant that includes a payments entry: header strings become childless
 * group rows of an ExpandableListView, each with an icon chosen by position. Taps on a group close
 * the drawer and call a navigation method on the hosting MapServiceActivity, which the Context
 * must be. The payments entry at position 4 shifts contact, imprint and legal to 5, 6 and 7, so
 * the header list must have eight entries in that order for labels, icons and actions to line up.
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

class NavigatorViewAdapterWithPayments (private val mContext: Context,
                        private val mListDataHeader: List<String>,
                        private val expandList: ExpandableListView
): BaseExpandableListAdapter() {
    /**
     * Queried only inside the click handler, so each tap uses the location current at that moment.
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
        // A recycled row is reused; otherwise a fresh row is inflated without a parent view.
        if (cnvertView == null) {
            val layoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            cnvertView = layoutInflater.inflate(R.layout.item_menu_navigator, null)
        }

        val title = getGroup(groupPosition) as String
        val txtTitle: TextView = cnvertView!!.findViewById<TextView>(R.id.nav_item_text)
        txtTitle.text = title

        val imgIcon: ImageView = cnvertView.findViewById(R.id.nav_item_img)
        // Example: position 4 gets the payments icon and position 7 the legal icon; an index above
        // 7 leaves the image view untouched.
        when (groupPosition) {
            0 -> imgIcon.setImageResource(R.drawable.ic_menu_profile)
            1 -> imgIcon.setImageResource(R.drawable.ic_menu_myrides)
            2 -> imgIcon.setImageResource(R.drawable.ic_menu_favorites)
            3 -> imgIcon.setImageResource(R.drawable.ic_menu_notifications)
            4 -> imgIcon.setImageResource(R.drawable.ic_menu_payments)
            5 -> imgIcon.setImageResource(R.drawable.ic_menu_contact)
            6 -> imgIcon.setImageResource(R.drawable.ic_menu_imprint)
            7 -> imgIcon.setImageResource(R.drawable.ic_menu_legal)
        }

        // The listener belongs to the whole list and is reassigned on every group-row draw. It
        // reads only the tapped position, so whichever call set it last handles every tap the same
        // way.
        expandList.setOnGroupClickListener { _ , _ , groupPos, _ ->
            val activity = mContext as MapServiceActivity
            when (groupPos) {
                0 -> { activity.unSetDrawer(); activity.goToProfile() }
                1 -> { activity.unSetDrawer(); activity.goToMyRides() }
                2 -> { activity.unSetDrawer(); activity.goToMyFavorites() }
                3 -> { activity.unSetDrawer(); activity.goToNotifications() }
                // Opens the cards screen, passing the fixed string MAIN_ACTIVITY as its argument.
                4 -> { activity.unSetDrawer(); activity.goToMyCards("MAIN_ACTIVITY") }
                // The location is passed even when null; only imprint and legal check it.
                5 -> { activity.unSetDrawer(); activity.goToContactUs(singleton.getCurrentLocation())}
                6 -> { activity.unSetDrawer()
                       // With a null location, the activity's isGPSEnabled is called in place of
                       // the imprint screen, and position 7 does the same for legal documents.
                       if (singleton.getCurrentLocation() != null) activity.goToImprint() else {  activity.isGPSEnabled() }
                }
                7 -> { activity.unSetDrawer()
                    if (singleton.getCurrentLocation() != null) activity.goToLegalDocuments() else {  activity.isGPSEnabled() }
                }
            }
            // False hands the event back to ExpandableListView's default group handling.
            false
        }

        return cnvertView
    }

    /**
     * No group has children, so the child methods below exist only to complete the adapter.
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
