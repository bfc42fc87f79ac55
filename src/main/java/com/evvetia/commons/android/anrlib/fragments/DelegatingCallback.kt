/*
 * Answers several unrelated callback interfaces with one object. Each override casts target to the
 * type it needs, so calling an override whose type does not match target throws
 * ClassCastException. One override handles a failed settings fetch, one builds a combined task,
 * and one attaches an analytics connector to the target. The rest build or run something from the
 * target, forward a user selection, or pass predicate logic to helpers.
 */
package com.evvetia.commons.android.anrlib.fragments

import android.util.Log
import com.evvetia.commons.android.anrlib.adapters.UtilisateursAdapter
import com.evvetia.commons.android.anrlib.events.UtilisateurSelectionneEvent
import com.evvetia.phenix.android.modules.fed.updatelayer.technical.ApplicationUpdateSettingsManager
import com.google.android.datatransport.runtime.synchronization.b
import com.google.android.gms.tasks.e
import com.google.android.gms.tasks.h
import com.google.android.material.internal.o
import com.google.firebase.inject.a
import com.urbanairship.android.layout.util.c
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.function.FailableDoublePredicate

/**
 * Implements several callback interfaces at once; each callback works on the object given to the constructor.
 */
class DelegatingCallback(val target: Any) : UtilisateursAdapter.SelectionUtilisateurCb, b.a, a.a_2, h,
    FailableDoublePredicate<Throwable>, e, c {

    /**
     * Marks the fetch as finished with false and logs the exception through the manager's monitor.
     */
    override fun a(exception: Exception) {
        val settingsManager = target as ApplicationUpdateSettingsManager
        settingsManager.markFetchComplete(false)
        settingsManager.monitor.logE("Unable to retrieve ApplicationUpdateSettings values", exception)
    }

    /**
     * The incoming result is not used; the returned task comes from passing both tasks to l.g and
     * adding a continuation that runs on the target's c.
     */
    override fun c(result: Any?): com.google.android.gms.tasks.i<*> {
        val remoteConfig = target as com.google.firebase.remoteconfig.b
        val firstConfigTask = remoteConfig.d.b()
        val secondConfigTask = remoteConfig.e.b()
        return com.google.android.gms.tasks.l.g(firstConfigTask, secondConfigTask)
            .h(remoteConfig.c, com.google.android.datatransport.runtime.scheduling.persistence.q(remoteConfig, firstConfigTask, secondConfigTask))
    }

    /**
     * Registers one listener under the origin "clx" and falls back to "crash" when that returns
     * null; a null handle after both tries means nothing was attached.
     */
    override fun d(provider: com.google.firebase.inject.b) {
        val crashlytics = target as com.google.firebase.crashlytics.a
        val logger = androidx.collection.e.q
        logger.f("AnalyticsConnector now available.")
        val analyticsConnector = provider.get() as com.google.firebase.analytics.connector.a
        val connectorWrapper = o(analyticsConnector)
        val listener = com.google.firebase.crashlytics.b()
        var handle: com.google.firebase.analytics.connector.b? = analyticsConnector.f("clx", listener)
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this line is written only when debug logging is enabled for
            // that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = analyticsConnector.f("crash", listener)
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
            }
        }
        if (handle != null) {
            logger.f("Registered Firebase Analytics listener.")
            val breadcrumbHandler = com.google.firebase.crashlytics.internal.analytics.d()
            val analyticsEventLogger = com.google.firebase.crashlytics.internal.analytics.c(connectorWrapper, TimeUnit.MILLISECONDS)
            // Under the target's lock, each stored item in its c list is passed to the new handler
            // before the handler and logger are set on both the listener and the target. Code
            // locking on the same object therefore sees all four fields change together, and
            // earlier items reach the handler.
            synchronized(crashlytics) {
                for (breadcrumb in crashlytics.c as ArrayList<com.google.firebase.crashlytics.internal.breadcrumbs.a>) {
                    breadcrumbHandler.b(breadcrumb)
                }
                listener.b = breadcrumbHandler
                listener.a = analyticsEventLogger
                crashlytics.b = breadcrumbHandler
                crashlytics.a = analyticsEventLogger
            }
        } else {
            logger.l("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    /**
     * and, or and negate give this object, and for and and or the other predicate, to p's helpers,
     * so what the result does also depends on test below.
     */
    override fun and(predicate: FailableDoublePredicate<Throwable>): FailableDoublePredicate<Throwable> {
        return org.apache.commons.lang3.function.p.a(this, predicate)
    }

    /**
     * Builds a new w from the target's a field.
     */
    override fun create(): Any {
        val layout = target as com.urbanairship.iam.layout.b
        return com.urbanairship.iam.w(layout.a)
    }

    override fun execute(): Any? {
        return (target as com.google.android.datatransport.runtime.scheduling.persistence.c).b()
    }

    override fun negate(): FailableDoublePredicate<Throwable> {
        return org.apache.commons.lang3.function.p.b(this)
    }

    /**
     * Passes the selected user to the static handler on DialogLoginFragment, with target as that
     * fragment.
     */
    override fun onSelection(event: UtilisateurSelectionneEvent) {
        DialogLoginFragment.onUserSelectedEvent(target as DialogLoginFragment, event)
    }

    override fun or(predicate: FailableDoublePredicate<Throwable>): FailableDoublePredicate<Throwable> {
        return org.apache.commons.lang3.function.p.c(this, predicate)
    }

    /**
     * target must itself be a FailableDoublePredicate; the value is handed to p.e together with
     * it.
     */
    override fun test(value: Double): Boolean {
        return org.apache.commons.lang3.function.p.e(target as FailableDoublePredicate<Throwable>, value)
    }
}
