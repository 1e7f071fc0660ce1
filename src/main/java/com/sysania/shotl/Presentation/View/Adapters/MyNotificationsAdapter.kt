/*
 * Shows a list of MyNotification entities in a RecyclerView through MyNotificationHolder rows and
 * forwards taps to the hosting Context, which must implement IMyNotifications.View. The list
 * arrives through setMyNotifications. After the host marks a notification, removeTagNewById flips
 * that notification's read flag in place and redraws the rows.
 */
package com.sysania.shotl.Presentation.View.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysania.domain.entities.MyNotification
import com.sysania.shotl.Presentation.Contracts.IMyNotifications
import com.sysania.shotl.Presentation.View.Holders.MyNotificationHolder

class MyNotificationsAdapter(val context: Context): RecyclerView.Adapter<MyNotificationHolder>() {
    private val TAG = "MyNotificationsAdapter"
    /**
     * Starts empty, so getItemCount returns 0 until setMyNotifications replaces it with the
     * caller's list.
     */
    private var myNotifications = mutableListOf<MyNotification>()

    /**
     * Inflate the holder layout into the RecyclerView
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyNotificationHolder {
        val view = LayoutInflater.from(parent.context).inflate(MyNotificationHolder.layoutId, parent, false)
        return MyNotificationHolder(view)
    }

    /**
     * Number of notifications in the list
     */
    override fun getItemCount(): Int = myNotifications.size

    /**
     * Bind the notification at the given position and set its click listeners
     */
    override fun onBindViewHolder(holder: MyNotificationHolder, position: Int) {
        holder.render(myNotifications[position])

        // A tap asks the host to mark the row only when the notification has an id and its read
        // flag is exactly false, so a null read flag also skips the call; the holder view must be
        // non-null or binding throws.
        holder.holder!!.setOnClickListener {
            if(myNotifications[position].id != null && myNotifications[position].read == false)
                (context as IMyNotifications.View).markNotification(myNotifications[position].id!!)
        }

        // Passes the link text currently shown in the row to the host.
        holder.txtLink!!.setOnClickListener{
            (context as IMyNotifications.View).goToLink(holder.txtLink!!.text.toString())
        }

    }

    /**
     * Stores the caller's list object itself rather than a copy, so later edits by the caller show
     * after the next refresh.
     */
    fun setMyNotifications(myNotificationList: MutableList<MyNotification>){
        myNotifications = myNotificationList
        notifyDataSetChanged()
    }

    /**
     * Sets read to true on every notification whose id matches, then redraws the whole list rather
     * than single rows.
     */
    fun removeTagNewById(notificationIdMarked:String){
        myNotifications.forEach {
            if (it.id == notificationIdMarked)
                it.read = true
        }
        notifyDataSetChanged()
    }

}
