/*
 * Runs ShotlCalls against a MockWebServer and checks which of the three callback methods each kind
 * of server reply reaches. setUp starts the server and patches the package info. It then
 * initialises OneSignal so request headers can be built, and points the v1 environment at the
 * server's /v1/ path and Config.API_URL_V2 at its root. Each test queues one canned response,
 * fires a call, waits in awaitResult for a callback, and then inspects both the result and the
 * recorded request. tearDown stops the server and applies the flavour config again.
 */
package com.sysania.data

import android.os.Bundle
import android.os.Looper
import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.datamanager.api.shotl.ShotlCalls
import com.sysania.data.datamanager.sharedpreferences.SharedPreferencesManager
import com.sysania.domain.api.shotl.responses.Logout.ResponseLogout
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.getcurrentrides.ResponseGetCurrentRides
import com.sysania.utils.Config
import com.onesignal.OneSignal
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * ShotlCalls against a local HTTP server: v1 reached through the stored environment, v2 through
 * Config.API_URL_V2 (nothing stored), as ShotlServiceGenerator picks them.
 */
@RunWith(RobolectricTestRunner::class)
class ShotlCallsTest {

    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own server and
     * its own response queue.
     */
    private val server = MockWebServer()

    /** What the callback was told: the method name and its argument. */
    private var result: Pair<String, Any?>? = null

    /**
     * Shared by the rides tests. Each callback records its own tag, so a test can tell success,
     * API error and transport failure apart.
     */
    private val rides = object : ShotlCallbacks.Rides.GetCurrentRides {
        override fun onGetCurrentRidesSuccess(responseGetCurrentRides: List<ResponseGetCurrentRides>) { result = "success" to responseGetCurrentRides }
        override fun onGetCurrentRidesError(responseError: ShotlNewAPIError) { result = "error" to responseError }
        override fun onGetCurrentRidesFail() { result = "fail" to null }
    }

    @Before
    fun setUp() {
        // Must run before the url() calls below, since the port is bound at start.
        server.start()
        val app = RuntimeEnvironment.getApplication()
        // The User-Agent header carries the version name and OneSignal's start reads its app id
        // from the meta-data: what a built app's manifest has and this test's default one lacks.
        val packageInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        packageInfo.versionName = "1.0"
        packageInfo.applicationInfo!!.metaData = Bundle().apply { putString("onesignal_app_id", "00000000-0000-4000-8000-000000000000") }
        Config.setShotlApplicationContext(app)
        // Each call's headers read the push player id, as after the app's start.
        OneSignal.startInit(app).init()
        Config.setConfigByFlavor("shotl")
        // v1 calls resolve against this stored environment, so their paths carry the /v1/ prefix,
        // as the logout test asserts.
        SharedPreferencesManager.setUrlEnvironment(server.url("/v1/").toString())
        SharedPreferencesManager.setUrlEnvironmentV2("")
        // The v2 base is the server root, which is why the rides request path is the bare
        // /rides/on-going.
        Config.API_URL_V2 = server.url("/").toString()
    }

    @After
    fun tearDown() {
        server.shutdown()
        Config.setConfigByFlavor("shotl")
    }

    /** Retrofit hands the result to the main looper; run it until the callback has been told. */
    private fun awaitResult(): Pair<String, Any?> {
        // A 10-second deadline: if no callback arrives, result stays null and the !! below throws,
        // so the test fails instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            // idle() runs the tasks posted to the main looper. The sleep gives the network thread
            // time to finish between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun currentRidesSuccessGivesTypedRides() {
        // A JSON array holding one ride; fields the test does not read are left out.
        server.enqueue(MockResponse().setBody("""[{"id":"r1","status":"SCHEDULED","code":"ABC"}]"""))

        ShotlCalls().getCurrentRides("S1", rides)

        val (kind, body) = awaitResult()
        assertEquals("success", kind)
        // filterIsInstance makes sure the list really holds ResponseGetCurrentRides objects, and
        // single() fails if there is not exactly one.
        assertEquals("ABC", (body as List<*>).filterIsInstance<ResponseGetCurrentRides>().single().code)
        val request = server.takeRequest()
        assertEquals("/rides/on-going", request.path)
        // The session token is sent as a Bearer Authorization header.
        assertEquals("Bearer S1", request.getHeader("Authorization"))
    }

    @Test
    fun errorCodeInA200BodyReachesTheListener() {
        // HTTP 200 with an error object still goes to the success callback; the error can only be
        // seen on the parsed body.
        server.enqueue(MockResponse().setBody("""{"error":{"code":"NG0002","message":"Session expired"}}"""))

        ShotlCalls().logout("S1", object : ShotlCallbacks.Logout {
            override fun onLogoutSuccess(responseLogout: ResponseLogout) { result = "success" to responseLogout }
            override fun onLogoutError() { result = "error" to null }
        })

        val (kind, body) = awaitResult()
        assertEquals("success", kind)
        assertFalse((body as ResponseLogout).isSuccess())
        assertEquals("NG0002", body.error?.code)
        assertEquals("/v1/shotl/client/logout", server.takeRequest().path)
    }

    @Test
    fun non2xxStatusWithApiErrorGivesError() {
        // The same error body with status 401 goes to onGetCurrentRidesError, parsed into a
        // ShotlNewAPIError.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"error":{"code":"NG0002","message":"Session expired"}}"""))

        ShotlCalls().getCurrentRides("S1", rides)

        val (kind, body) = awaitResult()
        assertEquals("error", kind)
        assertEquals("NG0002", (body as ShotlNewAPIError).code)
    }

    @Test
    fun transportFailureGivesFail() {
        // The connection drops before any response bytes arrive, so there is no HTTP status and
        // the fail callback runs.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        ShotlCalls().getCurrentRides("S1", rides)

        assertEquals("fail", awaitResult().first)
    }
}
