/*
 * Holds the app identifiers, client credentials, endpoint URLs and timeout given at construction.
 * It also switches on three AuthenticationFeature flags and declares no secured features.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.AuthenticationFeature

/**
 * The class takes seventeen constructor values, and each is a mutable property with no default and
 * no check. The code here does not fix the unit of timeout.
 */
class AuthenticationConfiguration(
    var appIdentity : String,
    var appCode : String,
    var clientId : String,
    var clientSecret : String,
    var efs : String,
    var si : String,
    var paylibapiUrl : String,
    var anrlibDomiapiUrl : String,
    var domiapiUrl : String,
    var anrlibOauthUrl : String,
    var anrlibEdrapiUrl : String,
    var s2pUrlDomiapi : String,
    var notificationapiUrl : String,
    var anrlibApigeeUrl : String,
    var anrlibSecurityapiUrl : String,
    var timeout : Long,
    var anrlibOauthPasswordPath : String
) : Configuration<AuthenticationFeature>() {
    /**
     * Unless this list is reassigned, only these three AuthenticationFeature values report as
     * enabled. Every other value gets false from isFeatureEnabled.
     */
    override var featuresList = listOf(
        AuthenticationFeature.CAROUSEL_PAGE_USED,
        AuthenticationFeature.OPEN_ACCOUNT,
        AuthenticationFeature.AUTHENTICATION_INFO
    )

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
