package com.sysania.jobs

import android.webkit.WebView
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J22: the bundled documents from the launch screen and the server's documents from the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class LegalJobTest {
    private val f = JobFixture()

    @After
    fun tearDown() = f.stop()

    private fun page(): String? {
        val w = f.driver.activity!!.window.decorView.let { d -> generateSequence(listOf(d)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.takeIf { it.isNotEmpty() } }.flatten() }.filterIsInstance<WebView>().first()
        println("DEBUG webview shown=${w.isShown} w=${w.width} h=${w.height} rect=${w.getGlobalVisibleRect(android.graphics.Rect())} url=${shadowOf(w).lastLoadedUrl}")
        return shadowOf(w).lastLoadedUrl
    }

    @Test
    fun legalPagesOpen() {
        f.launch()
        f.act("tap legal", "tap terms")
        assertEquals("file:///android_asset/terms_conditions_en.html", page())
        println(f.driver.screen())
    }
}
