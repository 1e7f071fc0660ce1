package com.sysania.shotl

import android.os.Looper
import com.sysania.shotl.Presentation.View.Activities.LaunchActivity
import com.sysania.shotl.Presentation.View.Activities.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J1, the start: ShotlApplication (the manifest's application) sets itself up, and the launcher
 * activity, with no user stored, dispatches to the launch screen once its delay has run.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherWithNoStoredUserEndsOnTheLaunchScreen() {
        val app = RuntimeEnvironment.getApplication()
        // @Config names no application, so the manifest's ShotlApplication is the one created.
        assertTrue(app is ShotlApplication)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest's launcher activity must be LoadingActivity.
        assertEquals(LoadingActivity::class.java.name, launch.component?.className)

        // setup() takes the activity through create, start and resume.
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
        // LoadingPresenter dispatches 1500 ms after onStart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        // Read only after the 1500 ms have run; with no user stored, the next screen is
        // LaunchActivity.
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next?.component?.className)
    }
}
