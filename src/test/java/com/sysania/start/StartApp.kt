package com.sysania.start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.sysania.server.Store
import com.sysania.server.StubServer
import com.sysania.utils.Constants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale
import java.util.TimeZone

/**
 * The README's start: the replacement server on 127.0.0.1 (v1 27072, v2 19000, Directions) with
 * the demo areas, then the app under Robolectric as Android starts it (ShotlApplication, then the
 * manifest's launcher activity) on a device standing at Camp Nou, driven by one action per line
 * from standard input. Run by ./start; not part of `mvn test`, whose surefire patterns (*Test,
 * Test*, *Tests, *TestCase) its name doesn't match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class StartApp {

    @Test
    fun start() {
        // As a dispatching server would, confirmed rides move on by themselves: a step every 3 status polls (~30 s).
        val store = Store().apply { seedDemo(); autoAdvancePolls = 3 }
        // A user who accepted older terms: the server asks again at login, and "later" is allowed.
        store.addUser("terms@example.com", "demo1234", "Terms Passenger", "+34600000002").termsVersion = 0
        val server = try {
            StubServer.start(store, 27072, 19000)
        } catch (e: java.net.BindException) {
            // A busy port usually means a second start is running; the message says so.
            throw IllegalStateException("ports 27072 and 19000 must be free (is another start running?)", e)
        }
        val driver = AppDriver(server)
        driver.launch()
        // The first screen is printed before any input is read.
        println(driver.screen())
        val input = System.`in`.bufferedReader()
        while (true) {
            // The end of input ends the session, just as quit does.
            val line = input.readLine()?.trim() ?: break
            // Blank lines and lines starting with # are skipped without echo, so scripts can hold
            // comments.
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            if (line == "quit") break
            // A failing action doesn't end the session; up to six of the app's own stack frames
            // are printed instead.
            try {
                driver.act(line)
            } catch (e: Throwable) {
                println("! ${e.javaClass.simpleName}: ${e.message}")
                e.stackTrace.filter { it.className.startsWith("com.sysania") }.take(6).forEach { println("!   at $it") }
            }
            // The screen is printed after every action, including a failed one.
            println(driver.screen())
        }
        server.stop()
    }
}

/**
 * A person using the app: the device (location fix, signing certificate), the activities as the
 * system runs them (started ones are built and resumed, finished ones give their result back to
 * the one below), and the actions of a finger on the current screen. A test that uses it names
 * StartGeocoder in its @Config(shadows) and starts the server on the Local ports 27072 and 19000.
 */
class AppDriver(val server: StubServer) {
    val app = RuntimeEnvironment.getApplication()!!
    private val mainLooper = shadowOf(Looper.getMainLooper())
    private val stack = ArrayList<Entry>()
    /**
     * The toast count at start; only toasts shown later are reported, each once.
     */
    private var toasts = ShadowToast.shownToastCount()
    /**
     * Milliseconds of passed time since the last location fix; reset every 5000.
     */
    private var sinceFix = 0L
    /** Where the device stands; `gps` moves it. */
    private var at = doubleArrayOf(LAT, LNG)
    /** The intents the app handed to other apps (dialer, mail, ...). */
    val outside = ArrayList<Intent>()
    /**
     * One bitmap reused for drawing, replaced only by a larger one when a window outgrows it.
     */
    private var canvas = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    /**
     * requestCode -1 means the opener expects no result.
     */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    val activity: Activity? get() = stack.lastOrNull()?.activity
    /** The latest dialog still showing over the current activity. */
    val dialog: Dialog? get() = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } === activity
    }

    /** The device (on Wi-Fi, in Barcelona's time zone, with an id and a signed package) and settings, then the manifest's launcher activity. */
    fun launch() {
        // Retrofit and OkHttp take the JVM for a desktop unless it says Dalvik; on a device Retrofit
        // answers on the main thread and OkHttp logs to Logcat.
        System.setProperty("java.vm.name", "Dalvik")
        // Sets the JVM default zone, which the app's clock and date formatting use.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"))   // the device's clock is set where it stands
        // Directions requests go to the local server, with a key it accepts.
        com.sysania.utils.Config.GMAPS_DIRECTIONS_URL = server.directionsUrl()
        com.sysania.utils.Config.KEY_API_DIRECTIONS = "local"
        // The geocoder shadow resolves addresses from this server's store.
        StartGeocoder.store = server.store
        // Granted before launch, so any permission request is answered as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setLocationEnabled(true)
        // Both providers get a fix, so the app finds one whichever provider it asks.
        for (p in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(lm).setProviderEnabled(p, true)
            shadowOf(lm).simulateLocation(fix(p))
        }
        // The launch-time package setup gives the package a signing certificate.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(CERT))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1f0c3e9b7d2468")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The launcher activity is opened with -1, so it hands no result back.
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1)
        settle()
    }

    private fun fix(provider: String = LocationManager.GPS_PROVIDER) = Location(provider).apply {
        // Current wall-clock and elapsed times keep the fix from looking stale.
        latitude = at[0]; longitude = at[1]; accuracy = 8f
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    fun act(line: String) {
        // limit = 3 keeps the third word whole: "type field some text" types "some text".
        val w = line.split(Regex("\\s+"), limit = 3)
        when (w[0]) {
            "tap" -> tap(w[1], w.getOrNull(2)?.toInt() ?: 0)
            "type" -> type(w[1], w.getOrElse(2) { "" })
            "back" -> dialog?.onBackPressed() ?: activity!!.onBackPressed()
            "map" -> withMap { it.click(LatLng(w[1].toDouble(), w[2].toDouble())) }
            "drag" -> withMap { it.dragTo(LatLng(w[1].toDouble(), w[2].toDouble())) }
            "zoom" -> withMap { it.pinchTo(w[1].toFloat()) }
            "marker" -> withMap { m -> m.clickMarker(m.markers.filter { it.isVisible }[w[1].toInt()]) }
            "swipe" -> swipe(w[1], w.getOrNull(2)?.toInt() ?: 0)
            "scroll" -> (views().firstOrNull { it.id == idOf(w[1]) } ?: error("no visible view '${w[1]}'")).let { it.scrollBy(0, it.height) }
            "wait" -> passTime((w[1].toDouble() * 1000).toLong())
            "gps" -> { at = doubleArrayOf(w[1].toDouble(), w[2].toDouble()); shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix()) }
            "notification" -> com.onesignal.OneSignal.openNotification()
            "screen" -> {}
            else -> error("unknown action ${w[0]} (tap, type, back, map, drag, zoom, marker, swipe, scroll, wait, gps, notification, screen, quit)")
        }
        // Each action ends with started and finished activities followed.
        settle()
    }

    /** Time passes: the main looper's clock moves in small steps while HTTP replies come in. */
    fun passTime(ms: Long) {
        var left = ms
        while (left > 0) {
            // Steps of at most 100 ms: "wait 2.25" makes 22 steps of 100 and one of 50. The real
            // sleep lets HTTP replies on other threads arrive.
            val step = minOf(100L, left)
            Thread.sleep(step)
            mainLooper.idleFor(Duration.ofMillis(step))
            left -= step
            sinceFix += step
            // A fresh fix every 5 s of passed time, as a device keeps reporting.
            if (sinceFix >= 5000) {
                sinceFix = 0
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix())
            }
            settle()
        }
    }

    fun tap(name: String, index: Int) {
        val id = idOf(name)
        // "up" is the toolbar's navigation button, which has no id of its own.
        val views = views().filter { if (name == "up") isUpButton(it) else it.id == id }
        // index counts the visible views with that id, in the order screen() lists them.
        if (index < views.size) return click(views[index])
        // With no such view, a toolbar menu item with that id is tried; id 0 means the name is
        // unknown.
        val toolbar = activity?.let { a -> views(a.window.decorView).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(id) != null } }
        check(id != 0 && toolbar != null) { "no visible view or menu item '$name' ${if (index > 0) "#$index" else ""}" }
        toolbar.menu.performIdentifierAction(id, 0)
    }

    /** A finger's tap reaches the innermost clickable view, or the list item it lies in. */
    private fun click(v: View) {
        var cur: View = v
        while (true) {
            // A disabled view swallows the tap, as on a device, rather than passing it up.
            if (cur.hasOnClickListeners() || cur.isClickable) {
                if (cur.isEnabled) cur.performClick() else println("  (${nameOf(cur.id) ?: "the view"} is disabled: the tap does nothing)")
                return
            }
            val parent = cur.parent
            // In an AdapterView the row's item click fires instead of a view click.
            if (parent is AdapterView<*>) {
                val pos = parent.getPositionForView(cur)
                parent.performItemClick(cur, pos, parent.getItemIdAtPosition(pos)); return
            }
            // Nothing clickable up to the root: the tapped view itself gets performClick.
            cur = parent as? View ?: run { v.performClick(); return }
        }
    }

    /** A finger swiping a list row sideways: the list's ItemTouchHelper hands the row to its callback. */
    private fun swipe(name: String, index: Int) {
        val row = views().filter { it.id == idOf(name) }.getOrNull(index) ?: error("no visible view '$name' ${if (index > 0) "#$index" else ""}")
        // first() throws when the row is not inside a RecyclerView.
        val list = generateSequence(row.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().firstOrNull()
            ?: error("'$name' can't be swiped")
        // The helper keeps its callback in a private field.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val holder = list.findContainingViewHolder(row)!!
        // ItemTouchHelper puts the swipe directions in bits 8–15; the lowest one is used, e.g.
        // LEFT|RIGHT (4|8) gives LEFT.
        callback.onSwiped(holder, Integer.lowestOneBit(callback.getMovementFlags(list, holder) shr 8 and 0xff))
    }

    fun type(name: String, text: String) {
        // By its listed name too: a framework widget's field (e.g. SearchView's search_src_text) has android's id.
        val v = views().firstOrNull { it.id == idOf(name) || nameOf(it.id) == name } ?: error("no visible view '$name'")
        when (v) {
            is DatePicker -> text.split("-").map { it.toInt() }.let { (y, m, d) -> v.updateDate(y, m - 1, d) }
            // A finger turning the wheel tells the picker's listener (setValue tells no one).
            is NumberPicker -> NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
                .apply { isAccessible = true }.invoke(v, text.toInt(), true)
            // As on a device, the listener hears of it at the next layout, with the selected view
            // (Robolectric's one-argument setSelection calls it at once with none).
            is Spinner -> v.setSelection((0 until v.count).firstOrNull { v.getItemAtPosition(it).toString() == text } ?: text.toInt(), false)
            is EditText -> { v.requestFocus(); v.setText(text); v.setSelection(v.text.length) }
            else -> error("'$name' is a ${v.javaClass.simpleName}: nothing to type in")
        }
    }

    private fun withMap(action: (GoogleMap) -> Unit) {
        val f = fragments((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<SupportMapFragment>().firstOrNull()
            ?: error("no map on this screen")
        // The callback runs on the main looper; idling runs it before this returns.
        f.getMapAsync { action(it) }
        mainLooper.idle()
    }

    /**
     * Recurses into child fragments, since a map may sit inside another fragment.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** Runs what is due now and follows the activities the app starts and finishes. */
    fun settle() {
        // Repeats until no activity starts or finishes; `or` rather than `||` so both are followed
        // every round.
        do {
            mainLooper.idle()
            frame()
        } while (followStarted() or followFinished())
    }

    /** A device draws each frame; drawing is what moves scrollers (an opening drawer, a list's fling). */
    private fun frame() {
        for (w in listOfNotNull(activity?.window, dialog?.window)) {
            val v = w.decorView
            if (v.width > 0 && v.height > 0) v.draw(Canvas(canvas.takeIf { it.width >= v.width && it.height >= v.height }
                ?: Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { canvas = it }))
        }
        // About one frame at 60 Hz.
        mainLooper.idleFor(Duration.ofMillis(17))
    }

    private fun followStarted(): Boolean {
        val top = activity ?: return false
        // Reversed, so the activities open in the order the app started them.
        val started = generateSequence { shadowOf(top).nextStartedActivityForResult }.toList().reversed()
        for (s in started) {
            val cls = s.intent.component?.takeIf { it.packageName == app.packageName }?.className
            // Permission requests are answered, not opened as activities.
            if (s.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) { answerPermissions(top, s.intent); continue }
            // Intents for other packages are recorded in `outside`, not opened.
            if (cls == null) { outside += s.intent; println("(opens outside the app: ${s.intent.action ?: ""} ${s.intent.data ?: ""})"); continue }
            val flags = s.intent.flags
            // Finished entries leave the stack in followFinished on the next round.
            if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.activity.finish() }
            if (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
                // The nearest instance of the class and everything above it finish; a new instance
                // then opens.
                val at = stack.indexOfLast { it.activity.javaClass.name == cls }
                if (at >= 0) stack.drop(at).forEach { it.activity.finish() }
            }
            open(s.intent, s.requestCode)
        }
        return started.isNotEmpty()
    }

    /** The system's permission request: answered at once with what the device has granted. */
    private fun answerPermissions(top: Activity, request: Intent) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
        // 0 is PERMISSION_GRANTED.
        val results = names.map { app.checkSelfPermission(it) }.toIntArray()
        println("(permissions asked: ${names.zip(results.toList()).joinToString { (n, r) -> n.substringAfterLast('.') + if (r == 0) " granted" else " denied" }})")
        // The reply carries the names and results, as the system's permission screen returns them.
        shadowOf(top).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent, requestCode: Int) {
        val below = stack.lastOrNull()
        // The one below is paused before the new activity is built and stopped after it is
        // resumed, as on a device.
        below?.controller?.pause()
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        stack += Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode)
        // An activity the manifest marks noHistory leaves the stack once another one covers it.
        below?.activity?.takeIf { app.packageManager.getActivityInfo(it.componentName, 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0 }?.finish()
        // An activity finished here is left for followFinished to stop and destroy.
        below?.takeIf { !it.activity.isFinishing }?.controller?.stop()
    }

    private fun followFinished(): Boolean {
        // A snapshot, since entries are removed while iterating.
        val done = stack.filter { it.activity.isFinishing }
        for (e in done) {
            // Only a finishing top hands its result down and resumes the one below.
            val wasTop = e === stack.last()
            stack.remove(e)
            val below = stack.lastOrNull()
            if (wasTop) {
                e.controller.pause()
                if (below != null) {
                    // The result goes back only when the activity was started for one.
                    if (e.requestCode >= 0) shadowOf(below.activity).receiveResult(e.intent, shadowOf(e.activity).resultCode, shadowOf(e.activity).resultIntent)
                    below.controller.restart().resume()
                }
            }
            // Every finished entry is stopped and destroyed, top or not.
            e.controller.stop().destroy()
        }
        return done.isNotEmpty()
    }

    // ------------------------------------------------------------------ the screen

    /** What the current screen (with its snackbar, if any) and the latest dialog or toast show. */
    fun screen(): String {
        val a = activity ?: return "== (no activity)"
        val map = StringBuilder()
        // The map summary is built first and appended after the views and menu.
        if (a is FragmentActivity && fragments(a.supportFragmentManager.fragments).any { it is SupportMapFragment }) withMap { m ->
            val c = m.cameraPosition
            map.append("  map: camera %.5f,%.5f zoom %.1f; %d polygons, %d polylines\n".format(Locale.ROOT, c.target.latitude, c.target.longitude, c.zoom, m.polygons.size, m.polylines.size))
            m.markers.filter { it.isVisible }.forEachIndexed { i, mk ->
                map.append("  marker $i: %s %.5f,%.5f\n".format(Locale.ROOT, mk.title ?: "", mk.position.latitude, mk.position.longitude))
            }
        }
        val sb = StringBuilder("== ${a.javaClass.simpleName}\n")
        dialog?.let { d -> sb.append("dialog ${d.javaClass.simpleName} (over the screen):\n") }
        list(views(), sb)
        views(a.window.decorView).filterIsInstance<Toolbar>().flatMap { t -> (0 until t.menu.size()).map { t.menu.getItem(it) } }
            .filter { it.isVisible }.takeIf { it.isNotEmpty() }
            ?.let { items -> sb.append("  menu: ${items.joinToString { "${nameOf(it.itemId)} \"${it.title}\"" }}\n") }
        sb.append(map)
        // A toast is reported once, on the first screen after it was shown.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            sb.append("toast: \"${ShadowToast.getTextOfLatestToast()}\"\n")
        }
        return sb.toString().trimEnd()
    }

    private fun list(all: List<View>, sb: StringBuilder) {
        val seen = HashMap<String, Int>()
        // All names are computed first, so repeated names can be indexed.
        val names = all.map { if (isUpButton(it)) "up" else nameOf(it.id) }
        for ((v, name) in all.zip(names)) {
            val text = if (v is Spinner) "\"${v.selectedItem ?: ""}\" of ${(0 until v.count).map { v.getItemAtPosition(it) }}"
            else if (v is WebView) shadowOf(v).lastLoadedUrl?.let { "page $it" } else (v as? TextView)?.let { t ->
                t.text?.toString()?.takeIf { it.isNotBlank() }?.let { "\"${it.replace('\n', ' ')}\"" }
                    ?: t.hint?.let { "hint \"$it\"" }
            }
            val error = (v as? TextView)?.error?.let { " error \"$it\"" } ?: ""
            // A list row's marks (e.g. a notification's "new" dot) are shown too.
            if (text == null && error.isEmpty() && (name == null || !(v.isClickable || v is ImageView && generateSequence(v.parent) { it.parent }.any { it is RecyclerView }))) continue
            // n counts earlier views of the same name: the third "addressTitle" is [2], the same
            // index tap uses.
            val n = name?.let { seen.getOrDefault(it, 0).also { n -> seen[it] = n + 1 } }
            val index = if (name != null && names.count { it == name } > 1) "[$n]" else ""
            val state = (if (v is CompoundButton) (if (v.isChecked) " [x]" else " [ ]") else "") + (if (!v.isEnabled) " (disabled)" else "")
            // Prefixes are dropped, so AppCompatTextView is listed as TextView.
            sb.append("  ${name ?: "-"}$index ${v.javaClass.simpleName.removePrefix("AppCompat").removePrefix("Material")} ${text ?: ""}$error$state\n")
        }
    }

    /** The views a person sees: shown, and on screen or in a scrolling container. */
    fun views(root: View = dialog?.window?.decorView ?: activity!!.window.decorView): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            // A hidden view hides its whole subtree.
            if (!v.isShown) return
            // A view scrolled out of sight still counts inside a scrolling container; a WebView
            // always counts.
            if (v.getGlobalVisibleRect(Rect()) || scrolls(v) || v is WebView) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun scrolls(v: View): Boolean = generateSequence(v.parent) { it.parent }
        .any { it is ScrollView || it is NestedScrollView || it is HorizontalScrollView }

    /**
     * The up button is recognised by sharing the toolbar's navigation icon drawable.
     */
    private fun isUpButton(v: View) = v is ImageButton && (v.parent as? Toolbar)?.navigationIcon?.let { it === v.drawable } == true

    /**
     * The app's ids first, then android's (e.g. search_src_text).
     */
    fun idOf(name: String): Int = app.resources.getIdentifier(name, "id", app.packageName)
        .takeIf { it != 0 } ?: app.resources.getIdentifier(name, "id", "android")

    /**
     * An id with no package byte (a generated one) has no resource name.
     */
    fun nameOf(id: Int): String? = if (id == View.NO_ID || id ushr 24 == 0) null else try {
        app.resources.getResourceEntryName(id)
    } catch (e: Exception) {
        null
    }

    companion object {
        /** The device stands at Camp Nou, inside the demo area "Les Corts". */
        const val LAT = Constants.TEST_LOCATION_CAMP_NOU_LAT
        const val LNG = Constants.TEST_LOCATION_CAMP_NOU_LONG

        /** Some certificate bytes: a device's package always has a signing certificate. */
        const val CERT = "308201a830820111a003020102020900c1a3b2f4e5d6c7b8300d06092a864886f70d0101050500301e311c301a06035504030c1373746172742e6c6f63616c2e64656275673020170d3235303130313030303030305a180f32303535303130313030303030305a"
    }
}

/**
 * Robolectric's Geocoder finds nothing; this one answers with the nearest address the
 * replacement server knows (its places and stops) within 300 m, else the coordinates.
 */
@Implements(Geocoder::class)
class StartGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        // Candidates are the server's places and every area's stops; with no store, none.
        val known = store?.let { s -> s.places.map { it.address to it.pos } + s.areas.values.flatMap { a -> a.stops.map { it.address to it.pos } } }.orEmpty()
        val d = FloatArray(1)
        // The nearest one is kept only if under 300 m; d receives each distance.
        val near = known.minByOrNull { (_, p) -> Location.distanceBetween(latitude, longitude, p[0], p[1], d); d[0] }
            ?.takeIf { (_, p) -> Location.distanceBetween(latitude, longitude, p[0], p[1], d); d[0] < 300 }
        // Locale.ROOT keeps a dot as the decimal separator.
        val line = near?.first ?: "%.5f, %.5f".format(Locale.ROOT, latitude, longitude)
        return listOf(Address(Locale.getDefault()).apply {
            // The thoroughfare is the text before the first comma.
            setAddressLine(0, line); featureName = line; thoroughfare = line.substringBefore(',')
            this.latitude = latitude; this.longitude = longitude
        }).take(maxResults)
    }

    companion object {
        @JvmStatic
        var store: Store? = null
    }
}
