/*
 * Declares a domain repository implementing SsoDomainContract from an SSO configuration repository
 * and an account manager.
 */
package com.evvetia.phenix.android.core.sso.domain

import android.accounts.AccountManager
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.evvetia.phenix.android.core.sso.domain.interfaces.SsoDomainContract

class SsoDomainRepository constructor(
    private val ssoConfigurationRepository: SsoModule.SsoConfigurationRepository,
    accountManager: AccountManager
) : SsoDomainContract
