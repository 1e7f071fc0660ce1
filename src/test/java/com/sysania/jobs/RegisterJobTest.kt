/*
 * Drives a new passenger's registration end to end on a Robolectric-run app through a JobFixture
 * whose seed sets the registration steps for the "area-lescorts" area. The test acts through
 * string commands given to f.act, inspects the UI through f.driver, and reads the results from
 * f.store's message log and users. On several steps it first enters a wrong value, checks the
 * latest toast, then corrects it. Each test's fixture is stopped afterwards by tearDown.
 */
package com.sysania.jobs

import android.content.Intent
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.sysania.start.StartGeocoder
import com.sysania.usecases.user_profile.UCLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * J3 with J24: from the launch screen, Register → environment popup "Local" → location → every
 * step the server asks for (with a wrong SMS code, passwords that differ and a too-young birth
 * date on the way) → save → automatic login → map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class RegisterJobTest {
    private val f = JobFixture {
        seedDemo()
        // The listed view names are the steps the flow below walks through, in this order.
        areas.getValue("area-lescorts").registration(18, "CORTS1").registerViews = listOf("invitation_code", "user_name",
            "email", "password", "phone_number", "sms_code", "others", "date_birth", "terms_and_conditions")
    }

    @After
    fun tearDown() = f.stop()

    /**
     * Takes the first shown view whose id matches the resource id for the name and reads its text;
     * it throws if no such view exists or if that view is not a TextView.
     */
    private fun text(id: String) = (f.driver.views().first { it.id == f.driver.idOf(id) } as TextView).text.toString()

    @Test
    fun newPassengerRegistersThroughTheServersStepsAndReachesTheMap() {
        f.launch()
        f.act("tap register_button", "tap btn_configurations")
        assertTrue(listOf("rb_beta", "rb_pre", "rb_pro", "rb_sandbox", "rb_local").all { id -> f.driver.views().any { it.id == f.driver.idOf(id) } })
        f.act("tap rb_local", "type et_url_environment 127.0.0.1", "tap btnConfirm")
        // Picking local builds the environment from the typed host plus port 27072.
        assertEquals("http://127.0.0.1:27072/", UCLogin.getEnvironment())

        f.act("tap btnLocate", "wait 2", "tap action_next", "type et_input1 CORTS1", "tap action_next", "wait 1",
            "type et_input1 Anna Puig", "tap action_next", "type et_input1 anna@example.com", "tap action_next", "wait 1",
            "type et_input2a secret1", "type et_input2b secret2", "tap action_next")
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast())
        f.act("type et_input2b secret1", "tap action_next", "wait 1", "type et_phone 600123456", "tap action_next", "wait 1")

        // Reads the last SMS the store logged, keeping only the text after the ": ".
        val sms = f.store.log().last { it.startsWith("SMS to") }.substringAfter(": ")
        // Adding one modulo 10000 always gives a different code, and %04d keeps four digits so
        // each box gets one digit (for example 9999 becomes 0000).
        val code = Regex("\\d{4}").find(sms)!!.value
        "%04d".format((code.toInt() + 1) % 10000).forEachIndexed { i, d -> f.act("type et_input3_${i + 1} $d") }
        f.act("tap action_next", "wait 1")
        assertEquals("The code is not correct", ShadowToast.getTextOfLatestToast())
        // The SMS Retriever hands the message to the app's receiver, which fills the four boxes.
        f.driver.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        f.act("wait 1")
        // Joining the four boxes proves the broadcast filled them with exactly the sent code.
        assertEquals(code, (1..4).joinToString("") { text("et_input3_$it") })
        f.act("tap action_next", "wait 1")
        // Back from the other-data step to the code: its spinners don't stay on screen.
        f.act("tap up")
        // After going back up, the other-data layout must be gone, not left stacked over the code
        // step.
        assertTrue(f.driver.views().none { it.id == f.driver.idOf("layout_other_data") })
        f.act("tap action_next", "wait 1")

        f.act("type sp_input1 1", "tap et_birthday", "type datePicker 1990-05-20", "tap button1", "tap ch_3", "tap action_next",
            "tap action_next")
        assertEquals("You are not old enough to use this service.", ShadowToast.getTextOfLatestToast())
        // The second date passes the age check, so the remaining checkboxes and finish complete
        // the registration.
        f.act("tap txt_input4", "type datePicker 2000-01-15", "tap button1", "tap action_next",
            "tap ch_1", "tap ch_2", "tap btnFinish", "wait 3")

        assertEquals("MapServiceActivity", f.screen)
        val user = f.store.users.values.single { it.email == "anna@example.com" }
        // The typed phone comes back stored with a +1 prefix.
        assertEquals(listOf("Anna Puig", "secret1", "+1600123456"), listOf(user.fullname, user.password, user.phone))
        // The automatic login shows up as a successful login request in the store's log.
        assertTrue(f.store.log().any { it.startsWith("v1 POST /shotl/client/login -> 200") })
    }
}
