package com.sysania.shotl.Presentation.View.Holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sysania.domain.entities.Info
import com.sysania.domain.entities.MyNotification
import com.sysania.shotl.R
import com.sysania.utils.DateConverter

/**
 * Binds one entry of the notification list; each optional field hides its view when absent.
 */
class MyNotificationHolder(itemView : View) : BaseHolder(itemView) {

    private val TAG = "MyNotificationHolder"

        var holder         : LinearLayout?  = itemView.findViewById(R.id.holder)
    private var txtDay     : TextView?      = itemView.findViewById(R.id.holder_day)
    private var txtTitle   : TextView?      = itemView.findViewById(R.id.holder_title)
    private var txtDescription : TextView?  = itemView.findViewById(R.id.holder_description)
    /**
     * Left public so the adapter can attach a click on the link.
     */
    var txtLink        : TextView?      = itemView.findViewById(R.id.holder_link)
    private var imgNew     : ImageView?     = itemView.findViewById(R.id.holder_new)


    /**
     * Views are hidden but never shown again here, except the new marker, so a reused holder keeps
     * a field hidden after binding a notification that lacks it.
     */
    fun render(myNotification: MyNotification) {

        // The day is read as a timestamp and formatted in the app's configured timezone; a missing
        // day hides the date.
        myNotification.day?.toLong()?.let { txtDay!!.text = DateConverter.getDateByTimestampAndFormatAndTimezone(it,
                                                                                    "dd/MM/yyyy",
                                                                                    Info.Internationalization().getTimezone())
        } ?: kotlin.run {                                                                                                                                   hide(txtDay!!) }


        // Empty texts hide their view as well
        myNotification.title?.let               { if (it.isNotEmpty()) {                    txtTitle!!.text         = it          } else hide(txtTitle!!) } ?: hide(txtTitle!!)

        myNotification.description?.let         { if (it.isNotEmpty()) {                    txtDescription!!.text   = it          } else hide(txtDescription!!) } ?: hide(txtDescription!!)

        myNotification.link?.let                { if (it.isNotEmpty()) {                    txtLink!!.text          = it          } else hide(txtLink!!) } ?: hide(txtLink!!)

        // The new marker shows only for an explicit unread flag; a null read state counts as read.
        myNotification.read?.let                { if (!it)                                      show(imgNew!!)
                                                            else                                hide(imgNew!!)                     } ?: hide(imgNew!!)


    }

    companion object {

        val layoutId : Int = R.layout.item_my_notification

    }
}
