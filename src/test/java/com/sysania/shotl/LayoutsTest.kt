/*
 * Checks every layout file and the contact-us binding under Robolectric, each test starting from
 * activity(). The first test reads the layout file names from disk and inflates each one, through
 * its generated binding's static inflate() when bindingClass() finds one, otherwise through the
 * R.layout field of the same name. It collects every failure's innermost cause, so one run reports
 * all broken layouts at once. The second test puts two ContactInfoArea values into a bound
 * ContactInfoViewModel, lets the model recompute visibility, and flushes the binding before
 * reading views.
 */
package com.sysania.shotl

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.sysania.domain.entities.ContactInfoArea
import com.sysania.shotl.databinding.ActivityContactUsBinding
import com.sysania.shotl.viewmodels.ContactInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every layout in src/main/res/layout inflates under Robolectric, through its binding class where
 * there is one (whose bind() fails on any missing view), and the contact-us data binding shows
 * what its view model holds. A plain Application: the layouts need nothing ShotlApplication sets up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    /** A fresh themed activity for each layout: two layouts may hold a map fragment of one id. */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, so the layouts inflated later resolve
        // their attributes against AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun everyLayoutInflatesAndBinds() {
        // The path is relative to the working directory; if the directory is missing, list()
        // returns null and the !! fails the test at once.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        // With a floor of 88 files, a run that finds a partial or wrong directory cannot pass with
        // only a few layouts checked.
        assertTrue(names.size >= 88)
        val failures = mutableListOf<String>()
        for (name in names) {
            val inflater = activity().layoutInflater
            try {
                // inflate is static, so it is invoked with a null receiver; a layout with no
                // binding class falls back to its R.layout id, read from a static field.
                val root = bindingClass(name)?.let { binding ->
                    val inflate = binding.getMethod("inflate", LayoutInflater::class.java)
                    (inflate.invoke(null, inflater) as ViewBinding).root
                } ?: inflater.inflate(R.layout::class.java.getField(name).getInt(null), null)
                assertTrue(root is View)
            } catch (e: Throwable) {
                // Reflection wraps errors in InvocationTargetException, so only the last cause in
                // the chain names the real inflation error.
                val cause = generateSequence(e) { it.cause }.last()
                failures += "$name: $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun contactUsShowsTheViewModel() {
        val activity = activity()
        val binding = ActivityContactUsBinding.inflate(activity.layoutInflater)
        val viewModel = ContactInfoViewModel()
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel

        viewModel.contactInfoAreaSelected = ContactInfoArea(
            areaName = "Centre", phone = "+34 600 000 000", email = "help@shotl.test",
            contactTimes = "Mon-Fri 9-18")
        // The hide calls work from the area set just above, so they must follow each assignment.
        // Here email and times are present and there is no external URL, so two layouts are shown
        // and the URL is gone.
        viewModel.hideEmailIfNoData()
        viewModel.hideContactTimesIfNoData()
        viewModel.hideExternalInfoUrlIfNoData(activity.getString(R.string.contact_extra_information))
        // This applies pending binding changes now rather than at a later frame, so the assertions
        // below see the new values.
        binding.executePendingBindings()

        assertEquals("+34 600 000 000", binding.phoneNumer.text.toString())
        assertEquals("help@shotl.test", binding.email.text.toString())
        assertEquals("Mon-Fri 9-18", binding.contactTimes.text.toString())
        assertEquals(View.VISIBLE, binding.layoutContactEmail.visibility)
        assertEquals(View.VISIBLE, binding.layoutPhoneTime.visibility)
        assertEquals(View.GONE, binding.txtExternalInfoUrl.visibility)

        // This area has only a phone and a URL, so the email and phone-time layouts become GONE
        // and the URL line shows the string passed in.
        viewModel.contactInfoAreaSelected = ContactInfoArea(
            phone = "+34 611 111 111", externalInfoUrl = "https://example.org/info")
        viewModel.hideEmailIfNoData()
        viewModel.hideContactTimesIfNoData()
        viewModel.hideExternalInfoUrlIfNoData(activity.getString(R.string.contact_extra_information))
        binding.executePendingBindings()

        assertEquals("+34 611 111 111", binding.phoneNumer.text.toString())
        assertEquals(View.GONE, binding.layoutContactEmail.visibility)
        assertEquals(View.GONE, binding.layoutPhoneTime.visibility)
        assertEquals(View.VISIBLE, binding.txtExternalInfoUrl.visibility)
        assertEquals("More contact information", binding.txtExternalInfoUrl.text.toString())
    }

    /** activity_my_rides -> com.sysania.shotl.databinding.ActivityMyRidesBinding, if it exists. */
    private fun bindingClass(layout: String): Class<*>? {
        val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
        return try {
            // A layout without a generated binding gives ClassNotFoundException, which becomes
            // null here.
            Class.forName("com.sysania.shotl.databinding.${name}Binding")
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
