package com.evvetia.phenix.android.core.functionalcatalog.modules

import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration

/**
 * Navigation contract of the authentication module, with the targets of the Smi screens that
 * block a user after authentication (AuthenticationBlockingEvent, handled by SmiModule).
 */
interface FunctionalCatalogModules : NavigationModule {

    /**
     * Source of the authentication module.
     */
    object MainRoutes : NavigationSource {
        override fun getSource(): String = "AuthenticationModule"
    }

    /**
     * Targets of the authentication module. DISCONNECT is handled by the app navigator.
     */
    enum class NavigationEvent(val targetName: String) : NavigationTarget {
        AUTHENT("AuthenticationModule.Target.AUTHENT"),
        DISCONNECT("AuthenticationModule.Target.DISCONNECT");

        override fun getTarget(): String = targetName

        override fun getSource(): String = MainRoutes.source
    }

    /**
     * Events sent by the authentication module to the rest of the app.
     */
    enum class AuthenticationFunctionalEvent(val targetName: String) : NavigationTarget {
        AUTHENT_SUCCESS("AuthenticationModule.ExternalTarget.AUTHENT_SUCCESS");

        override fun getTarget(): String = targetName

        override fun getSource(): String = MainRoutes.source
    }

    /**
     * Targets of the Smi module: the Smi screen (blocking or not) and the feature not allowed
     * screens.
     */
    enum class AuthenticationBlockingEvent(val targetName: String) : NavigationTarget {
        SMI("SmiModule.Target.SMI"),
        SMI_BLOCKING("SmiModule.Target.SMI_BLOCKING"),
        FEATURES_NOT_ALLOWED("SmiModule.Target.FEATURES_NOT_ALLOWED"),
        FEATURE_NOT_ALLOWED("SmiModule.Target.FEATURE_NOT_ALLOWED");

        override fun getTarget(): String = targetName

        override fun getSource(): String = SmiModule.Key.source
    }

    /**
     * Argument keys of the AuthenticationBlockingEvent targets.
     */
    object ArgumentKeys {
        const val hideBackKey = "SmiModule.HideBack"
        const val pluralKey = "SmiModule.Plural"
    }

    object IsFromAuthKey {
        const val isFromAuth = "AuthenticationModule.IsFromAuth"
    }

    enum class AuthenticationFeature {
        CAROUSEL_PAGE_USED,
        OPEN_ACCOUNT,
        AUTHENTICATION_INFO,
        BIOMETRIC_CHECK_TYPE,
        NUMERIC_PASSWORD
    }

    /**
     * Keys of the outgoing urls of the authentication module.
     */
    enum class ModuleKey {
        OPEN_NEW_ACCOUNT,
        ACCOUNT_BLOCKED,
        HANDLE_ENROLLED_DEVICE
    }

    /**
     * Configuration of the authentication module, given by the application.
     */
    interface FunctionalCatalogModule {
        fun getConfiguration(): AuthenticationConfiguration

        fun findOutgoingUrl(key: ModuleKey): OutgoingUrl.OutgoingUrlItem?
    }
}
