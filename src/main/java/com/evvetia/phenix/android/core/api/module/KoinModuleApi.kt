/*
 * Builds one list of Koin modules for the API layer from every feature API object's modules plus a
 * shared module. The shared module declares the HTTP executor, Moshi, the error handler, the
 * authentication interceptor and an empty list binding. The list is computed once in the object's
 * init block by repeatedly prepending each feature's modules, and callers read it through modules
 * to load into Koin. Reading those feature lists also forces each referenced feature object to
 * initialize.
 */
package com.evvetia.phenix.android.core.api.module

import com.evvetia.axolotl.android.common.technicalcatalog.HttpExecutor
import com.evvetia.phenix.android.core.api.data.beneficiary.KoinModuleApiBeneficiary
import com.evvetia.phenix.android.core.api.data.card.KoinModuleApiCard
import com.evvetia.phenix.android.core.api.data.cardspart.KoinModuleApiCardsPart
import com.evvetia.phenix.android.core.api.data.cashback.KoinModuleApiCashback
import com.evvetia.phenix.android.core.api.data.cms.KoinModuleApiCms
import com.evvetia.phenix.android.core.api.data.contact.KoinModuleApiContact
import com.evvetia.phenix.android.core.api.data.credit.KoinModuleApiCredit
import com.evvetia.phenix.android.core.api.data.cypher.KoinModuleApiCypher
import com.evvetia.phenix.android.core.api.data.distriaccount.KoinModuleApiDistriAccount
import com.evvetia.phenix.android.core.api.data.distridonation.KoinModuleApiDonation
import com.evvetia.phenix.android.core.api.data.distrisaving.KoinModuleApiDistriSaving
import com.evvetia.phenix.android.core.api.data.document.KoinModuleApiDocument
import com.evvetia.phenix.android.core.api.data.domi.KoinModuleApiDomi
import com.evvetia.phenix.android.core.api.data.edr.KoinModuleApiEdr
import com.evvetia.phenix.android.core.api.data.externalaccount.KoinModuleApiExternalAccount
import com.evvetia.phenix.android.core.api.data.externalbank.KoinModuleApiExternalBank
import com.evvetia.phenix.android.core.api.data.externaltransaction.KoinModuleApiExternalTransaction
import com.evvetia.phenix.android.core.api.data.monrythme.KoinModuleApiMonRythme
import com.evvetia.phenix.android.core.api.data.oidc.KoinModuleApiOidc
import com.evvetia.phenix.android.core.api.data.operation.KoinModuleApiOperation
import com.evvetia.phenix.android.core.api.data.person.KoinModuleApiPerson
import com.evvetia.phenix.android.core.api.data.pfm.KoinModuleApiPfm
import com.evvetia.phenix.android.core.api.data.profil.KoinModuleApiProfil
import com.evvetia.phenix.android.core.api.data.publication.KoinModuleApiPublication
import com.evvetia.phenix.android.core.api.data.riskscore.KoinModuleApiRiskScore
import com.evvetia.phenix.android.core.api.data.security.KoinModuleApiSecurity
import com.evvetia.phenix.android.core.api.data.servau.KoinModuleApiServau
import com.evvetia.phenix.android.core.api.data.sso.KoinModuleApiSsoDomifront
import com.evvetia.phenix.android.core.api.data.stock.KoinModuleApiStock
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.KoinModuleApiTransfersFedesV2
import com.evvetia.phenix.android.core.api.data.virement.KoinModuleApiVirement
import com.evvetia.phenix.android.core.api.data.virtualis.KoinModuleApiVirtualis
import com.evvetia.phenix.android.core.api.data.websocket.KoinModuleWebSocket
import com.evvetia.phenix.android.core.api.module.error.ApiErrorHandler
import com.evvetia.phenix.android.core.api.module.interceptors.AuthenticationInterceptor
import com.squareup.moshi.Moshi
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * As a Kotlin object, its init runs once, on first access, under JVM class initialization, so
 * modules is built a single time and shared.
 */
object KoinModuleApi {

    // region Private Properties
    private val mainModule = module {

        // Definition of the ApiRequest as the HTTP executor
        single<HttpExecutor> { ApiRequest() }

        // Registered as a singleton, so all dependents resolve the same Moshi instance.
        single<Moshi>(definition = MoshiDefinition)

        // Koin keys definitions by class, and generic arguments are erased, so this empty list
        // answers any unqualified request for a List, whatever its element type.
        single<List<Any>> { emptyList() }

        single<ApiErrorHandler>(definition = ApiErrorHandlerDefinition)

        single<AuthenticationInterceptor>(definition = AuthenticationInterceptorDefinition)
    }

    /**
     * Assigned exactly once, at the last step of init; the result starts with the Oidc modules and
     * ends with mainModule.
     */
    val modules: List<Module>

    // Each feature's modules are placed before the ones gathered so far
    init {
        // Starting with mainModule and prepending each feature list keeps mainModule at the end:
        // after the next line the list is Beneficiary's modules then mainModule, and after the
        // Card line it is Card's, Beneficiary's, then mainModule.
        var tmp: List<Module> = listOf(mainModule)
        tmp = KoinModuleApiBeneficiary.modules.plus(tmp)
        tmp = KoinModuleApiCard.modules.plus(tmp)
        tmp = KoinModuleApiCardsPart.modules.plus(tmp)
        tmp = KoinModuleApiCypher.modules.plus(tmp)
        tmp = KoinModuleApiContact.modules.plus(tmp)
        tmp = KoinModuleApiDistriAccount.modules.plus(tmp)
        tmp = KoinModuleApiDistriSaving.modules.plus(tmp)
        tmp = KoinModuleApiDonation.modules.plus(tmp)
        tmp = KoinModuleApiEdr.modules.plus(tmp)
        tmp = KoinModuleApiExternalTransaction.modules.plus(tmp)
        tmp = KoinModuleApiExternalAccount.modules.plus(tmp)
        tmp = KoinModuleApiExternalBank.modules.plus(tmp)
        tmp = KoinModuleApiMonRythme.modules.plus(tmp)
        tmp = KoinModuleApiOperation.modules.plus(tmp)
        tmp = KoinModuleApiPerson.modules.plus(tmp)
        tmp = KoinModuleApiPfm.modules.plus(tmp)
        tmp = KoinModuleApiSecurity.modules.plus(tmp)
        tmp = KoinModuleApiTransfersFedesV2.modules.plus(tmp)
        tmp = KoinModuleApiVirement.modules.plus(tmp)
        tmp = KoinModuleApiVirtualis.modules.plus(tmp)
        tmp = KoinModuleWebSocket.modules.plus(tmp)
        tmp = KoinModuleApiDocument.modules.plus(tmp)
        tmp = KoinModuleApiPublication.modules.plus(tmp)
        // Domi exposes its modules through a function rather than a property; its result is
        // prepended like the rest.
        tmp = KoinModuleApiDomi.getModules().plus(tmp)
        tmp = KoinModuleApiCms.modules.plus(tmp)
        tmp = KoinModuleApiSsoDomifront.modules.plus(tmp)
        tmp = KoinModuleApiStock.modules.plus(tmp)
        tmp = KoinModuleApiProfil.modules.plus(tmp)
        tmp = KoinModuleApiRiskScore.modules.plus(tmp)
        tmp = KoinModuleApiCashback.modules.plus(tmp)
        tmp = KoinModuleApiCredit.modules.plus(tmp)
        tmp = KoinModuleApiServau.modules.plus(tmp)
        // The last feature added lands first, so the final order is the reverse of the lines
        // above; if two modules declare the same type and qualifier, this order decides how Koin
        // resolves the clash under its override setting.
        modules = KoinModuleApiOidc.modules.plus(tmp)
    }

}
