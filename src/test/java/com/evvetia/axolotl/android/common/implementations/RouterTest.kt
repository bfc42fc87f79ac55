/*
 * Drives Router over a real FragmentActivity under Robolectric: each test shows fragment classes
 * into the activity's content container, then checks what doBackImmediate returns and which
 * fragment stays current. The expected results are a positive count while a screen is left after
 * going back, 0 once the container is empty, and null when the current AxolotlFragment consumes
 * back itself. Koin runs around each test with a TechnicalLogger that prints nothing, and each
 * test instance gets its own activity and router.
 */
package com.evvetia.axolotl.android.common.implementations

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouterTest {

    class FirstFragment : Fragment()

    class SecondFragment : Fragment()

    class ThirdFragment : Fragment()

    class GuardedFragment : AxolotlFragment() {
        override fun onBackPressed() = true
    }

    private object SilentLogger : TechnicalLogger() {
        override fun setPrefix(prefix: String) = Unit
        override fun logD(message: String) = Unit
        override fun logE(message: String, throwable: Throwable?) = Unit
        override fun logV(message: String) = Unit
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * init takes its collaborators as a string-keyed map: the fragment manager it commits through
     * and the id of the container view, here the activity's root content view.
     */
    private val router = Router().apply {
        init(
            mapOf(
                "IRouter.FragmentManager" to activity.supportFragmentManager,
                "IRouter.ContainerID" to android.R.id.content
            )
        )
    }

    @Before
    fun setUp() {
        // startKoin refuses a second start while one is running, so each test starts it here and
        // tearDown stops it.
        startKoin { modules(module { single<TechnicalLogger> { SilentLogger } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun showNow(clazz: Class<out Fragment>, isAddedToBackStack: Boolean = true) {
        router.show(clazz, null, isAddedToBackStack)
        // Flushes queued transactions so the next assertion sees the shown screen without running
        // the main looper.
        activity.supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun backReturnsToThePreviousScreenThenLetsTheActivityClose() {
        assertTrue(router.isEmpty())
        showNow(FirstFragment::class.java)
        showNow(SecondFragment::class.java)
        assertFalse(router.isEmpty())

        // A screen is left to show: the activity stays open.
        assertTrue(router.doBackImmediate()!! > 0)
        assertTrue(router.getCurrentFragment() is FirstFragment)

        // Leaving the first screen empties the container: the activity may close.
        assertEquals(0, router.doBackImmediate())
        // Going back on an empty container keeps returning 0 rather than failing.
        assertEquals(0, router.doBackImmediate())
    }

    @Test
    fun aScreenShownWithoutBackStackEntryTakesThePlaceOfTheCurrentOne() {
        showNow(FirstFragment::class.java)
        showNow(SecondFragment::class.java)
        // false keeps this transaction out of the back stack, so ThirdFragment takes
        // SecondFragment's place with no way back to it.
        showNow(ThirdFragment::class.java, false)

        // Back leads where it led from the screen it replaced, and leaves a single screen shown.
        assertTrue(router.doBackImmediate()!! > 0)
        assertEquals(listOf(FirstFragment::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
    }

    @Test
    fun aScreenThatConsumesBackStaysShown() {
        showNow(GuardedFragment::class.java)

        // Because onBackPressed returns true, doBackImmediate returns null and the guarded screen
        // stays current.
        assertNull(router.doBackImmediate())
        assertTrue(router.getCurrentFragment() is GuardedFragment)
    }
}
