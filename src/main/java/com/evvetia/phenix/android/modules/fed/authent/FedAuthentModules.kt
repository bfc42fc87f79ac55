package com.evvetia.phenix.android.modules.fed.authent

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.domain.BiometricAuthViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledMcodeViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersMenu
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersTabs
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.AuthenticationApi2
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.BiometryRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.EnrollmentRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.ProfileRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SecureStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SessionRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.UserStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.AuthenticationUseCase
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.ResetUseCase
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.SeedUseCase
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationEnrolledFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationEnrolledFragmentViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentNoCarousel
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthentViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.biometry.BiometryFingersUpdateViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog.AlertDialogErrorViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.AuthenticationXCanalFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.AuthenticationXCanalViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationDialogFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationDialogSharedModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice.NewDeviceDialogFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice.NewDeviceDialogSharedModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialog
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialogSharedModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry.BiometryDialogFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry.BiometryDialogSharedModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogSharedModel
import com.evvetia.phenix.android.modules.fed.authent.utils.AuthenticationCommon
import com.evvetia.phenix.android.modules.fed.authent.utils.BiometricAuthenticator
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object FedAuthentModules {

    @JvmStatic
    val modules: List<Module> = AuthenticationKoinModule.modules

    private val servicesModule = module {

        single { AuthenticationFlowCoordinator() }

        single { FunctionalCatalogModules() }

        single { SecureStorage() }

        single { SessionRepository() }

        single<UserStorage> { AuthentRemoteRepositoryFactory(get()) }

        single { BiometryRepository() }

        single { ProfileRepository() }

        single { EnrolledUsersTabs() }

        single {
            // The fourteen get() calls are resolved by the constructor's parameter types. Each
            // type must have exactly one binding in the loaded modules.
            AuthenticationCommon(
                get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get()
            )
        }


        // This needs androidContext() to have been set when Koin was started, otherwise resolving
        // it throws.
        single<PackageManager> { androidContext().packageManager }

        single { androidx.biometric.r() }

        // Because this is a single, only the Context passed on the first resolution is used. Later
        // parametersOf values are ignored and the same instance is returned.
        single { (context: Context) -> BiometricAuthenticator(context, get(), get()) }

        // Each scope instance holds one view model, which is dropped when that scope is closed.
        scope(named<PasswordDialogViewModel>()) {

            scoped { PasswordDialogViewModel() }
        }

        scope(named<BiometryFingersUpdateViewModel>()) {

            scoped { BiometryFingersUpdateViewModel() }
        }

        scope(named<AlertDialogErrorViewModel>()) {

            scoped { AlertDialogErrorViewModel() }
        }

    }

    val authFragmentsModule = module {

        // This is a new fragment per request, and it needs parametersOf(bundle). The arguments are
        // set before the fragment is returned.
        factory { (args: Bundle) ->  AuthenticationFragment().apply { this.arguments = args } }
        factory { AuthenticationFragmentNoCarousel() }

        // Injected parameters are matched by position, so parametersOf must list them in this
        // order.
        factory { (application: Application, secureStorage: SecureStorage, person: PersonData) -> AuthentViewModel(application, secureStorage, person) }
    }

    private val noContractModule = module {
        factory { (args: Bundle) -> NoContractFragment().apply { this.arguments = args } }
        factory { NoContractViewModel(get()) }
    }

    private val domainModule = module {

        factory { (secureStorage: SecureStorage) -> AuthenticationEnrolledFragment.newInstance(secureStorage) }
        // These five parameters are positional, and the callers' parametersOf order must match.
        factory { (savedState: Boolean, secureStorage: SecureStorage, enrollmentRepository: EnrollmentRepository, tabs: EnrolledUsersTabs, biometricAuth: BiometricAuthenticator) -> AuthenticationEnrolledFragmentViewModel(savedState, secureStorage, enrollmentRepository,tabs,biometricAuth) }

        factory { HandleDevicesFragment() }
        factory { (application: Application, secureStorage: SecureStorage, enrollmentRepository: EnrollmentRepository, tabs: EnrolledUsersTabs, auth: BiometricAuthenticator) -> HandleDevicesViewModel(application, secureStorage, enrollmentRepository, tabs, auth) }

        scope(named<EnrolledMcodeViewModel>()) {

            // Within one scope instance, the parameters from the first retrieval fix the instance.
            // Later parameters are ignored.
            scoped { (application: Application, handle: SavedState, secureStorage: SecureStorage, tabs: EnrolledUsersTabs) -> EnrolledMcodeViewModel(application, handle, secureStorage, tabs) }
        }

        scope(named<BiometricAuthViewModel>()) {

            scoped { (application: Application, savedState: SavedState, register: SessionRepository, tabs: EnrolledUsersTabs, enrollmentRepository: EnrollmentRepository) -> BiometricAuthViewModel(application, savedState, register, tabs, enrollmentRepository) }
        }

        scope(named<EnrolledUsersMenu>()) {

            // This mixes caller-supplied parameters with AuthenticationUseCase, which is resolved
            // from the container.
            scoped {(application: Application, secureStorage: SecureStorage, enrollmentRepository: EnrollmentRepository, seedUseCase: SeedUseCase,
                    tabs: EnrolledUsersTabs) -> EnrolledUsersMenu(application, secureStorage, enrollmentRepository, seedUseCase, tabs, get<AuthenticationUseCase>()) }
        }

        // Declaring these after the scopes that use them is fine, because Koin resolves them
        // lazily at first request.
        single { EnrollmentRepository() }

        single { SeedUseCase() }

        single { ResetUseCase() }

        single { AuthenticationUseCase() }

    }

    private val xcanalModule = module {

        factory { (secureStorage: SecureStorage) -> AuthenticationXCanalFragment.newInstance(secureStorage) }
        // useCase arrives as a parameter here, not through the AuthenticationApi2 single declared
        // below.
        factory { (args: Bundle, handle: SavedState, secureStorage: SecureStorage, useCase: AuthenticationApi2) -> AuthenticationXCanalViewModel(args, handle, secureStorage, useCase) }
        single<AuthenticationApi2> { XCanalAuthentRepositoryFactory(get()) }

        //NewDeviceDialogFragment
        factory { NewDeviceDialogFragment() }

        scope(named<NewDeviceDialogSharedModel>()) {

            scoped { NewDeviceDialogSharedModel(get()) }

            // Binding the base type to the scope's own model means a lookup of
            // DsFullScreenDialogSharedModel in this scope returns that same instance. Each dialog
            // scope repeats this, so the bindings never clash.
            scoped<DsFullScreenDialogSharedModel> { get<NewDeviceDialogSharedModel>() }
        }

        //OperationSummaryDialog
        factory { OperationSummaryDialog() }

        scope(named<OperationSummaryDialogSharedModel>()) {

            scoped { OperationSummaryDialogSharedModel(get(), get(), get()) }

            scoped<DsFullScreenDialogSharedModel> { get<OperationSummaryDialogSharedModel>() }
        }

        //BiometryDialogFragment
        factory { (args: Bundle) -> BiometryDialogFragment.newInstance(args) }

        scope(named<BiometryDialogSharedModel>()) {

            // The callbacks and the contract are captured when this scope first creates the model.
            // Later parameters do not replace them.
            scoped { (args: Bundle, authentCommon: AuthenticationCommon, contract: Contract, onCancelAuthentication: (AuthenticationInformation) -> Unit?,
                onValidOperation: (AuthenticationInformation?) -> Unit?) ->
                BiometryDialogSharedModel(
                    args, authentCommon, contract, onCancelAuthentication, onValidOperation
                )
            }

            scoped<DsFullScreenDialogSharedModel> { get<BiometryDialogSharedModel>() }
        }

        //MCodeDialogFragment
        factory { (args: Bundle) -> MCodeDialogFragment.newInstance(args) }

        scope(named<MCodeDialogSharedModel>()) {

            scoped { MCodeDialogSharedModel(get()) }

            scoped<DsFullScreenDialogSharedModel> { get<MCodeDialogSharedModel>() }
        }

        //ConfirmationDialogFragment
        factory { ConfirmationDialogFragment() }

        scope(named<ConfirmationDialogSharedModel>()) {

            scoped { ConfirmationDialogSharedModel(get(), get(), get()) }

            scoped<DsFullScreenDialogSharedModel> { get<ConfirmationDialogSharedModel>() }
        }
    }

    /**
     * This must stay below the private module vals. Object properties initialize in declaration
     * order, so moving it up would put nulls in the list.
     */
    val allModules = modules + listOf(
        servicesModule,
        authFragmentsModule,
        noContractModule,
        domainModule,
        xcanalModule
    )
}
