/*
 * Checks that MonitoringKoinModule, given a list of qualifiers, lets QuickMonitorReport reach
 * every reporting library registered under those qualifiers. Each Library binds one single per
 * sink type (callback, flag mapper, error, analytics, user, log and message) under its own
 * qualifier and records what reaches them in order. Koin is started fresh before each test with
 * both libraries and the module under test, and stopped after it.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.quick.QuickMonitorReport
import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogCallback
import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import com.evvetia.axolotl.android.common.technicalcatalog.LogSink
import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.UserSink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

class MonitoringKoinModuleTest {

    /** One reporting library: records what reaches it, and keeps its own enabled flag. */
    private class Library(private val accepts: Boolean) {
        val received = mutableListOf<Any?>()
        var enabled = false

        fun register(qualifier: Qualifier) = module {
            single<CatalogCallback>(qualifier) { CatalogCallback { received += "init" } }
            single<FlagMapper>(qualifier) {
                // A non-null flag sets enabled to the flag and accepts, so a library built with
                // accepts false never turns on; a null flag only reads the current state.
                FlagMapper { flag -> flag?.let { enabled = it && accepts }; enabled }
            }
            single<ErrorConsumer>(qualifier) { ErrorConsumer { received += it } }
            single<AnalyticsSink>(qualifier) {
                object : AnalyticsSink {
                    override fun invoke(input: AnalyticsSink.AnalyticsInput) { received += input.eventName }
                }
            }
            single<UserSink>(qualifier) {
                object : UserSink {
                    override fun invoke(input: UserSink.UserInput?) { received += input?.userId }
                }
            }
            single<LogSink>(qualifier) {
                object : LogSink {
                    override fun invoke(input: LogSink.LogInput) { received += input.message }
                }
            }
            single<MessageConsumer>(qualifier) { MessageConsumer { received += it } }
        }
    }

    private val first = Library(accepts = true)
    /**
     * second refuses to be enabled, which makes the every-library check fail.
     */
    private val second = Library(accepts = false)

    @Before
    fun setUp() {
        val q1 = named("first")
        val q2 = named("second")
        startKoin {
            modules(
                first.register(q1),
                second.register(q2),
                module(false, MonitoringKoinModule(arrayOf(q1, q2)))
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachReportReachesEveryLibraryUnderItsOwnType() {
        val crash = IllegalStateException("crash")
        QuickMonitorReport.initialize()
        QuickMonitorReport.sendEvent("login")
        QuickMonitorReport.logError("failure")
        QuickMonitorReport.nonFatalCrash(crash)
        QuickMonitorReport.view("home")
        QuickMonitorReport.setUser("42")
        QuickMonitorReport.unsetUser()

        // Both libraries hold the same ordered list: the crash arrives as the same exception
        // object, and unsetUser arrives as a null user id.
        val expected = listOf("init", "login", "failure", crash, "home", "42", null)
        assertEquals(expected, first.received)
        assertEquals(expected, second.received)
    }

    @Test
    fun reportingCountsAsEnabledOnlyWhenEveryLibraryIs() {
        // enable returns false because second's mapper stays off, while first still switches on,
        // and isEnable agrees with that combined result.
        assertFalse(QuickMonitorReport.enable(true))
        assertTrue(first.enabled)
        assertFalse(QuickMonitorReport.isEnable())
    }
}
