package com.sysania.usecases

import android.widget.EditText
import com.sysania.domain.entities.FormType
import com.sysania.domain.entities.ModelRegister
import com.sysania.domain.entities.RegisterViews
import com.sysania.domain.entities.ShotlLocation
import com.sysania.usecases.user_profile.Register.CallbackRegisterUseCase
import com.sysania.usecases.user_profile.Register.CallbackRegisterWorkflow
import com.sysania.usecases.user_profile.Register.RegisterUseCase
import com.sysania.usecases.user_profile.Register.UCRegisterWorkflow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J3, the email screen: the workflow checks what was typed, then hands it with the registration
 * token to RegisterUseCase (as RegisterPresenter does), which sends it to the server.
 */
@RunWith(RobolectricTestRunner::class)
class UCRegisterWorkflowTest {

    private val local = LocalServer()
    private val events = mutableListOf<String>()

    private val presenter = object : CallbackRegisterUseCase {
        override fun showError(msg: String?) { events += "error $msg" }
        override fun nextScreen() { events += "next" }
        override fun phoneNumberResent() {}
        override fun registerAreaSuccessfully(token: String?, minAge: Int?, formViews: List<FormType>) {}
        override fun registerAreaError() {}
        override fun registerSuccessfully() {}
    }
    private val registerUseCase = RegisterUseCase(presenter)

    private val workflowCallback = object : CallbackRegisterWorkflow {
        override fun showError(msg: String?) { events += "error $msg" }
        override fun email(token: String, email: String) { registerUseCase.email(token, email) }
        override fun area(currentLocation: ShotlLocation, modelRegister: ModelRegister) {}
        override fun invitationCode(token: String, invitationCode: String) {}
        override fun phoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hashSMSCode: String) {}
        override fun resendPhoneNumber(token: String, phoneNumber: String, countryCode: String, language: String, hashSMSCode: String) {}
        override fun smsCode(token: String, smsCode: String) {}
        override fun password(token: String, password: String) {}
        override fun save(modelRegister: ModelRegister) {}
        override fun getPhoneFromSIM(): String? = null
    }

    @Before
    fun setUp() = local.start()

    @After
    fun tearDown() = local.shutdown()

    /** The email screen with what the user typed, after the area step handed out token T1. */
    private fun emailScreen(typed: String): UCRegisterWorkflow {
        val uc = UCRegisterWorkflow(listOf(FormType.EMAIL), workflowCallback)
        uc.workflow(listOf(FormType.EMAIL), FormType.EMAIL)
        uc.modelRegister.token = "T1"
        val input = EditText(RuntimeEnvironment.getApplication()).apply { setText(typed) }
        uc.updateModelRegister(RegisterViews(input1 = input), null)
        return uc
    }

    @Test
    fun emailWithASpaceIsRefusedWithoutAsking() {
        assertFalse(emailScreen("ana @example.com").canGoToNextScreen())

        assertEquals(listOf("error INVALID_FIELD"), events)
        assertTrue(local.requests.isEmpty())
    }

    @Test
    fun emailAcceptedByTheServerMovesOn() {
        local.answer("POST shotl/client/register/email", """{"status":"OK"}""")

        emailScreen("ana@example.com").canGoToNextScreen()

        local.awaitUntil { events.isNotEmpty() }
        assertEquals(listOf("next"), events)
        val body = local.request("POST shotl/client/register/email")!!.body.readUtf8()
        assertTrue(body, body.contains("\"token\":\"T1\"") && body.contains("\"email\":\"ana@example.com\""))
    }

    @Test
    fun emailRefusedByTheServerShowsItsMessage() {
        local.answer("POST shotl/client/register/email", """{"error":{"code":"NG0010","message":"This email is already registered"}}""")

        emailScreen("ana@example.com").canGoToNextScreen()

        local.awaitUntil { events.isNotEmpty() }
        assertEquals(listOf("error This email is already registered"), events)
    }
}
