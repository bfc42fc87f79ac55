/*
 * Lifecycle observer that, when its owner is destroyed, logs a debug message and closes the Koin
 * scope with the fixed id "RealCardsSharedModel.SCOPE.ID". All other lifecycle callbacks do
 * nothing. The scope is fetched from the global Koin instance, or created with a CardListState
 * type qualifier when absent, so close() always has a scope to act on.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardListState
import org.koin.core.Koin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

internal class RealCardsScopeCloser(
    private val sharedModel: VirtualisModuleEntry
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        // Ignore
    }

    override fun onStart(owner: LifecycleOwner) {
        // Ignore
    }

    override fun onResume(owner: LifecycleOwner) {
        // Ignore
    }

    override fun onPause(owner: LifecycleOwner) {
        // Ignore
    }

    override fun onStop(owner: LifecycleOwner) {
        // Ignore
    }

    /**
     * Runs when the owner reaches DESTROYED; after the close, the next lookup by this id finds no
     * scope, so a later creation starts from a new one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        QuickMonitorLogging.logD("Phenix activity destroy so close sharedModel")
        // Uses the global Koin container rather than any scope reached through sharedModel.
        val koin: Koin = KoinJavaComponent.getKoin()
        val qualifier = TypeQualifier(CardListState::class)
        // Reuse the existing shared scope if there is one, otherwise create it, then close it
        val scope: Scope = koin.getScopeOrNull("RealCardsSharedModel.SCOPE.ID")
            ?: koin.createScope("RealCardsSharedModel.SCOPE.ID", qualifier)
        scope.close()
    }
}
