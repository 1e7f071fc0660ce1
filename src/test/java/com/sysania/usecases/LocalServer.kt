package com.sysania.usecases

import android.os.Looper
import android.provider.Settings
import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.entities.User
import com.sysania.usecases.user_profile.UCLogin
import com.sysania.utils.Config
import com.onesignal.OneSignal
import com.stripe.android.PaymentConfiguration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local HTTP server the app is pointed at through its own stored environment (both API URLs),
 * with a signed-in user, set up as the application and a login would. Answers are given per
 * "METHOD path" (unknown ones get 404); every request is kept.
 */
class LocalServer {

    private val server = MockWebServer()
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()
    private val answers = HashMap<String, MockResponse>()

    fun answer(methodAndPath: String, body: String, code: Int = 200) {
        answers[methodAndPath] = MockResponse().setResponseCode(code).setBody(body)
    }

    fun start() {
        server.dispatcher = object : Dispatcher() {
            /** A key ending in "*" answers every path that starts with what comes before it. */
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val key = "${request.method} ${request.path!!.substringBefore('?').removePrefix("/")}"
                return answers[key]
                    ?: answers.entries.firstOrNull { it.key.endsWith("*") && key.startsWith(it.key.dropLast(1)) }?.value
                    ?: MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        // A device always has one; Robolectric leaves it unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        OneSignal.startInit(app).init()
        Config.setShotlApplicationContext(app)
        Config.setConfigByFlavor("shotl")
        PaymentConfiguration.init(app, Config.PUBLISHABLE_KEY)
        UCLogin.setEnvironment(server.url("/").toString())
        UCLogin.setEnvironmentV2(server.url("/").toString())
        DependencyProviderData.removeDependencyShotlCalls()
        UCLogin.storeNewUser("ana@example.com", "secret1", User(session = "S1"))
    }

    fun shutdown() {
        server.shutdown()
        DependencyProviderData.removeDependencyShotlCalls()
        Config.setConfigByFlavor("shotl")
    }

    fun request(methodAndPath: String): RecordedRequest? =
        requests.firstOrNull { "${it.method} ${it.path!!.substringBefore('?').removePrefix("/")}" == methodAndPath }

    /** Runs the main looper (where Retrofit answers) until the condition holds, for up to 10 s. */
    fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        check(condition()) { "timed out; requests: ${requests.map { "${it.method} ${it.path}" }}" }
    }
}
