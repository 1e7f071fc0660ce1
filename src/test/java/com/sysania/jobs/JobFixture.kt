package com.sysania.jobs

import android.content.Intent
import com.sysania.server.Store
import com.sysania.server.StubServer
import com.sysania.start.AppDriver

/**
 * The common start of the job tests: the replacement server on the Local ports with the demo data
 * (or the test's own seeding), and the app launched from its launcher activity as ./start does.
 * A test class using it runs with RobolectricTestRunner and
 * `@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")`, and calls [stop] at the end.
 */
class JobFixture(seed: Store.() -> Unit = { seedDemo() }) {
    // The seed runs before the server starts, so the first request already sees the data.
    val store = Store().apply(seed)
    // 27072 serves v1 and 19000 v2, the ports the Local environment reaches.
    val server: StubServer = StubServer.start(store, 27072, 19000)
    val driver = AppDriver(server)

    /** The name of the current screen's activity. */
    val screen: String get() = driver.activity?.javaClass?.simpleName ?: ""

    /** Runs each action as a line of ./start. */
    fun act(vararg lines: String) = lines.forEach { driver.act(it) }

    /** Launcher → (no stored user) the launch screen. */
    fun launch(): JobFixture = apply { driver.launch(); act("wait 2") }

    /** Launch screen → Login → environment popup: "Local" 127.0.0.1. */
    fun local(): JobFixture = apply {
        // Skips the tap when already on Login, so local() also works from there.
        if (screen != "LoginActivity") act("tap login_button")
        act("tap btn_configurations", "tap rb_local", "type et_url_environment 127.0.0.1", "tap btnConfirm")
    }

    /** Launch screen → Login (Local) → credentials → log in. */
    fun login(user: String = DEMO_USER, password: String = DEMO_PASSWORD): JobFixture = apply {
        local()
        act("type username_edittext $user", "type password_edittext $password", "tap btn_login", "wait 2")
    }

    /** The app started again from its launcher icon (over a cleared task), as after a reboot. */
    fun restart(): JobFixture = apply {
        val app = driver.app
        // CLEAR_TASK only works with NEW_TASK; together they drop every open activity, as a fresh
        // launch does.
        driver.activity!!.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        act("wait 3")
    }

    /** Launch, then log in as the seeded demo user: ends on the map. */
    fun loginAsDemo(): JobFixture = launch().login()

    fun stop() = server.stop()

    companion object {
        const val DEMO_USER = "demo@example.com"
        const val DEMO_PASSWORD = "demo1234"
    }
}
