package com.evvetia.axolotl.android.anrlib

import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService
import com.evvetia.anrlib.core.services.featureFlipping.impl.FeatureFlippingService
import com.evvetia.anrlib.core.services.operation.impl.OperationsService
import com.evvetia.anrlib.core.services.user.impl.UserService
import com.evvetia.axolotl.android.anrlib.data.ContextHolder
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.FeatureSource
import com.evvetia.axolotl.android.anrlib.domain.HomeSource
import com.evvetia.axolotl.android.anrlib.domain.NotificationHandler
import com.evvetia.axolotl.android.anrlib.domain.ProfileSource
import com.evvetia.axolotl.android.anrlib.domain.StatusSource
import com.evvetia.axolotl.android.anrlib.domain.UserSource
import com.evvetia.axolotl.android.anrlib.utils.anrlib.v2.AnrLibAxolotlAuthentUtils
import com.evvetia.axolotl.android.anrlib.utils.anrlib.validationxcanal.XCanalValidator
import com.evvetia.mobile.component.security.services.sso.CypherService
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore
import com.squareup.moshi.Moshi
import org.koin.core.module.Module

/**
 * Koin module definition to declare all lib dependendencies
 *
 */
val AnrLibKoinModuleDefinition: Module.() -> Unit = {
    single<Moshi>(definition = MoshiProvider)
    single<FeatureRepository>(definition = ActivityActionFactory)
    single<EnrollmentSource>(definition = AnrLibAxolotlSecurityActionFactory)
    single<UserSource>(definition = TechnicalCatalogDataFactory)
    single<NotificationHandler>(definition = AnrLibAxolotlPushNotificationActionFactory)
    single<FeatureSource>(definition = FeatureFlippingDataFactory)
    single<ProfileSource>(definition = CypherDataFactory)
    single<CypherService>(definition = CypherServiceProvider)
    single<ContextHolder>(definition = ContextDataFactory)
    single<FeatureFlippingService>(definition = FeatureFlippingServiceProvider)
    single<HomeSource>(definition = AnrLibOperationDataFactory)
    single<OperationsService>(definition = OperationsServiceProvider)
    single<AuthenticationService>(definition = AuthenticationServiceProvider)
    single<XCanalValidator>(definition = ValidationXCanalFactory)
    single<UserService>(definition = UserServiceProvider)
    single<ANRLibKeyStore>(definition = ANRLibKeyStoreProvider)
    single<StatusSource>(definition = AnrLibAxolotlDsp2ActionFactory)
    single<AnrLibAxolotlAuthentUtils>(definition = AnrLibAxolotlAuthentUtilsProvider)
}
