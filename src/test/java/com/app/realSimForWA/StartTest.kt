package com.app.realSimForWA

import com.app.realSimForWA.screens.HomeActivity
import com.app.realSimForWA.screens.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {

    @Test
    fun splashOpensHomeAfterOneAndAHalfSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1400, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
