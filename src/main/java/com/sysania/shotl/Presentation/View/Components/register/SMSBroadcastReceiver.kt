package com.sysania.shotl.Presentation.View.Components.register

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.sysania.domain.entities.SMSCode
import com.sysania.utils.Log
import org.greenrobot.eventbus.EventBus

/**
 * Receives the message the SMS Retriever (started by RegisterActivity) hands over, and posts the
 * 4-digit code in it on the EventBus as an SMSCode, which fills the four code inputs.
 */
class SMSBroadcastReceiver : BroadcastReceiver() {

    private val TAG = "SMSBroadcastReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        // A missing status ends here. A value of another type would throw ClassCastException.
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return

        // Any status other than SUCCESS and TIMEOUT is ignored.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                // The first group of exactly four digits is the code
                val code = Regex("\\b\\d{4}\\b").find(message)?.value ?: return
                // \b rejects digits inside longer runs. In "ref 12345, code 0571" only "0571"
                // matches, and it is posted as "0", "5", "7", "1".
                EventBus.getDefault().post(SMSCode(code.substring(0, 1), code.substring(1, 2), code.substring(2, 3), code.substring(3, 4)))
            }
            // The retriever gives up after 5 minutes without a matching message
            CommonStatusCodes.TIMEOUT -> Log.d(TAG, "SMS Retriever timed out")
        }
    }
}
