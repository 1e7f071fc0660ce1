/*
 * Checks where each legal page is loaded from. On the launch screen, bundled files follow the
 * device language and fall back to Spanish for German. The register flow's privacy page is also a
 * bundled file. After login, the drawer's documents are server URLs on the Local environment, with
 * the current position in the query. The seed gives Les Corts the "others" register view, so the
 * privacy step exists.
 */
package com.sysania.jobs

import android.webkit.WebView
import com.sysania.start.StartGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * J22: the launch screen's bundled documents (device language, else Spanish), the register
 * "others" step's privacy page, and the server's documents from the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGeocoder::class], qualifiers = "w360dp-h740dp")
class LegalJobTest {
    /**
     * Adding "others" to registerViews makes the register flow show the step with the privacy
     * checkbox.
     */
    private val f = JobFixture { seedDemo(); area("area-lescorts").registerViews = listOf("others") }

    @After
    fun tearDown() = f.stop()

    private fun page() = shadowOf(f.driver.views().filterIsInstance<WebView>().single()).lastLoadedUrl

    @Test
    fun bundledAndServerDocumentsOpen() {
        f.launch()
        f.act("tap legal", "tap terms")
        assertEquals("file:///android_asset/terms_conditions_en.html", page())
        f.act("back", "back")
        // Under German the Spanish copy is expected, so the fallback is what this step checks.
        Locale.setDefault(Locale.GERMAN)
        f.act("tap imprint")
        assertEquals("file:///android_asset/imprint_es.html", page())
        // Set back so the later steps see English pages.
        Locale.setDefault(Locale.US)
        f.act("back", "tap register_button", "tap btn_configurations", "tap rb_local", "type et_url_environment 127.0.0.1",
            "tap btnConfirm", "tap btnLocate", "wait 2", "tap action_next", "tap txt_checkbox3")
        assertEquals("PrivacyPolicyEtnyActivity", f.screen)
        assertEquals("file:///android_asset/privacy_policy_etny_en.html", page())

        f.act("back", "back")
        assertEquals("LaunchActivity", f.screen)
        f.login()
        // Each pair is the settings row to tap and the document name expected in the server path.
        for ((item, doc) in listOf("layout_terms_conditions" to "terms", "layout_privacy_policy" to "privacy", "layout_acknowledgments" to "acknowledgments")) {
            f.act("tap btn_menu", "wait 1", "tap nav_item_text 7", "tap $item")
            // The URL is passed as the assertion message, so a failure shows what was loaded.
            assertTrue(page(), page()!!.startsWith("http://127.0.0.1:27072/shotl/client/docs/$doc?passenger_app="))
            // The query carries the map's current position, whose latitude starts with 41.38.
            assertTrue(page(), page()!!.contains("latitude=41.38"))
            f.act("tap up", "tap up")
        }
        f.act("tap btn_menu", "wait 1", "tap nav_item_text 6")
        assertTrue(page(), page()!!.startsWith("http://127.0.0.1:27072/shotl/client/docs/imprint?"))
    }
}
