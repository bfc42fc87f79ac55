/*
 * Declares the Koin dependency graph for the authentication feature and exposes it as module lists
 * for application startup. Services, repositories and use cases are singles, created once on first
 * lookup; fragments and most view models are factories, rebuilt on every request; other objects
 * and the dialog shared models live in named scopes and exist only inside a scope opened for that
 * qualifier. Most definitions delegate to helpers that receive the resolving scope and the
 * caller's parameters, then cast the result to the bound type, so a mismatch fails with
 * ClassCastException on first resolution. allModules joins AuthenticationKoinModule.modules with
 * the five modules declared here.
 */
package com.evvetia.phenix.android.modules.fed.authent

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.biometric.BiometricManager
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.domain.BiometricAuthViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledMcodeViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersMenu
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersTabs
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.XCanalAuthenticationApi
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
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.biometry.BiometryFingersUpdateViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog.AlertDialogErrorViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.AuthenticationXCanalFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.AuthenticationXCanalViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationFragment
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
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.qualifier.named
import org.koin.dsl.module

object FedAuthentModules {

    @JvmStatic
    val modules: List<Module> = AuthenticationKoinModule.modules

    /**
     * Each single is built lazily on its first lookup and reused for the life of the Koin
     * application, so the it passed to its definition is the ParametersHolder of that first call
     * only; later callers' parameters are ignored.
     */
    private val servicesModule = module {

        single { AuthenticationManagerDefinition.instance(this, it) as AuthenticationFlowCoordinator }

        // get() resolves the constructor's parameter type from the graph, so that type must be
        // declared in a loaded module or this entry fails when first resolved.
        single<FunctionalCatalogModules> { AuthenticationModuleEntry(get()) }

        single { AuthenticationDataDefinition.instance(this, it) as SecureStorage }

        single { PersonDataDefinition.instance(this, it) as SessionRepository }

        single<UserStorage> { AuthentRemoteRepositoryFactory(this, it) as UserStorage }

        single { AuthentStoreFactory(this, it) as BiometryRepository }

        single { CmsDataSourceFactory(this, it) as ProfileRepository }

        single { AuthentInteractorFactory(this, it) as EnrolledUsersTabs }

        single {
            AuthentUtilsFactory(this, it) as AuthenticationCommon
        }


        // Needs androidContext() to have been supplied when Koin was started; otherwise this
        // lookup throws.
        single<PackageManager> { androidContext().packageManager }

        single { BiometricManagerDefinition.instance(this, it) as BiometricManager }

        single { AuthenticationUtilsDefinition.instance(this, it) as BiometricAuthenticator }

        // A scoped definition is resolvable only through a scope created under this type
        // qualifier, one instance per open scope until it is closed; a lookup from the root scope
        // finds no definition.
        scope(named<PasswordDialogViewModel>()) {

            scoped { PasswordDialogDefinition.instance(this, it) as PasswordDialogViewModel }
        }

        scope(named<BiometryFingersUpdateViewModel>()) {

            scoped { BiometryDefinition.instance(this, it) as BiometryFingersUpdateViewModel }
        }

        scope(named<AlertDialogErrorViewModel>()) {

            scoped { ErrorDialogDefinition.instance(this, it) as AlertDialogErrorViewModel }
        }

    }

    /**
     * Public, so code outside this object can reference it directly; it is still included in
     * allModules.
     */
    val authFragmentsModule = module {

        // This is a new fragment per request; a parametersOf(bundle) sets its arguments, and the
        // fragment factory (no parameters) leaves them to the transaction.
        factory { params ->  AuthenticationFragment().apply { this.arguments = params.getOrNull<Bundle>() } }
        // Unlike AuthenticationFragment, any parameters passed here are ignored and arguments are
        // left unset.
        factory { AuthenticationFragmentNoCarousel() }

        // A factory, so every lookup gets a new view model built from that call's parameters.
        factory { AuthenticationViewModelDefinition.instance(this, it) as AuthenticationFragmentViewModel }
    }

    private val noContractModule = module {
        // Same pattern as AuthenticationFragment: a Bundle parameter becomes the fragment's
        // arguments, and without one getOrNull leaves them null.
        factory { params -> NoContractFragment().apply { this.arguments = params.getOrNull<Bundle>() } }
        factory { NoContractViewModelDefinition.instance(this, it) as NoContractViewModel }
    }

    private val domainModule = module {

        factory { AuthenticationEnrolledFragmentFactory(this, it) as AuthenticationEnrolledFragment }
        // No type argument is given, so the bound type is the one the definition value declares;
        // the same holds for every definition = entry in this object.
        factory(definition = AuthViewModelDefinition)

        factory { HandleDevicesFragment() }
        factory(definition = HandleDevicesViewModelDefinition)

        scope(named<EnrolledMcodeViewModel>()) {

            scoped(definition = ResourcesUseCaseDefinition)
        }

        scope(named<BiometricAuthViewModel>()) {

            scoped(definition = BiometryUseCaseDefinition)
        }

        scope(named<EnrolledUsersMenu>()) {

            scoped(definition = UserUseCaseDefinition)
        }

        // The explicit type argument binds this definition as EnrollmentRepository only.
        single<EnrollmentRepository>(definition = EnrollmentRepositoryDefinition)

        // Bound only as SeedUseCase, with no extra bind, so a lookup for any other type the
        // instance implements finds nothing here.
        single { AuthenticationUseCaseDefinition.instance(this, it) as SeedUseCase }

        single { DeviceAuthentUseCaseImplFactory(this, it) as ResetUseCase }

        single { AuthentUseCaseImplFactory(this, it) as AuthenticationUseCase }

    }

    private val xcanalModule = module {

        factory { AuthenticationXCanalFragmentFactory(this, it) as AuthenticationXCanalFragment }
        // useCase arrives as a parameter here, not through the XCanalAuthenticationApi single declared
        // below.
        factory { XCanalViewModelFactory(this, it) as AuthenticationXCanalViewModel }
        // Any lookup of XCanalAuthenticationApi gets this one shared instance.
        single<XCanalAuthenticationApi> { XCanalAuthentRepositoryFactory(this, it) as XCanalAuthenticationApi }

        //NewDeviceDialogFragment
        factory { NewDeviceDialogFragment() }

        // Both bindings in this scope return the same object: the second asks the scope for the
        // first, so code that knows only DsFullScreenDialogSharedModel shares state with the
        // dialog's own code. Each following dialog scope repeats this pairing.
        scope(named<NewDeviceDialogSharedModel>()) {

            scoped { NewDeviceDialogSharedModelFactory(this, it) as NewDeviceDialogSharedModel }

            scoped<DsFullScreenDialogSharedModel> { get<NewDeviceDialogSharedModel>() }
        }

        //OperationSummaryDialog
        factory { OperationSummaryDialog() }

        // Inside an open OperationSummaryDialogSharedModel scope, DsFullScreenDialogSharedModel
        // resolves to this scope's model, never to one from another dialog's scope.
        scope(named<OperationSummaryDialogSharedModel>()) {

            scoped(definition = OperationSummaryDefinition)

            scoped<DsFullScreenDialogSharedModel> { get<OperationSummaryDialogSharedModel>() }
        }

        //BiometryDialogFragment
        factory { params -> XcanalBiometryFragmentDefinition(this, emptyParametersHolder()).apply { arguments = params.getOrNull<Bundle>() } }

        // The factory above passes its definition an empty parameter holder, so the caller's
        // Bundle reaches the fragment only as its arguments; the MCode factory below does the
        // same.
        scope(named<BiometryDialogSharedModel>()) {

            scoped(definition = BiometryDialogModelDefinition)

            scoped<DsFullScreenDialogSharedModel> { get<BiometryDialogSharedModel>() }
        }

        //MCodeDialogFragment
        factory { params -> (XCanalMCodeFragmentDefinition.instance(this, emptyParametersHolder()) as MCodeDialogFragment).apply { arguments = params.getOrNull<Bundle>() } }

        scope(named<MCodeDialogSharedModel>()) {

            scoped { MCodeDialogSharedModelDefinition.instance(this, it) as MCodeDialogSharedModel }

            scoped<DsFullScreenDialogSharedModel> { get<MCodeDialogSharedModel>() }
        }

        //ConfirmationDialogFragment
        factory { ConfirmationFragmentDefinition.instance(this, it) as ConfirmationFragment }

        scope(named<ConfirmationDialogSharedModel>()) {

            scoped { ConfirmationDialogSharedModelFactory(this, it) as ConfirmationDialogSharedModel }

            // Every DsFullScreenDialogSharedModel binding in this object is scoped, so a lookup of
            // that type outside these five scopes finds no definition here.
            scoped<DsFullScreenDialogSharedModel> { get<ConfirmationDialogSharedModel>() }
        }
    }

    /**
     * Must stay below the modules it lists: object properties initialize in declaration order, so
     * moving it up would put nulls into the list.
     */
    val allModules = modules + listOf(
        servicesModule,
        authFragmentsModule,
        noContractModule,
        domainModule,
        xcanalModule
    )
}
