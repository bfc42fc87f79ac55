/*
 * Serves as the base for feature settings. Subclasses supply featuresList for plain on/off checks
 * and securedFeaturesList for features that also need a role check through a RolesManager injected
 * by Koin.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.RolesManager
import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class Configuration<A> : KoinComponent {
    abstract var featuresList: List<A>
    abstract var securedFeaturesList: List<SecuredFeature>

    fun isFeatureEnabled(feature: A) = featuresList.contains(feature)

    /**
     * The delegate resolves lazily on first access. A configuration with no matching secured
     * feature therefore never needs RolesManager to be resolvable.
     */
    private val rolesManager: RolesManager by inject()

    // A feature that is not listed as secured is always granted.
    suspend fun isSecuredFeatureGranted(featureName: String): Boolean {
        // The match is by exact name, so when names are duplicated only the first entry counts.
        val securedFeature = securedFeaturesList.firstOrNull { it.name == featureName }
        return if (securedFeature != null) {
            // first() suspends until the flow emits once and ignores any later emissions.
            rolesManager.isGranted(securedFeature).first()
        } else {
            true
        }
    }
}
