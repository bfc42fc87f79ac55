/*
 * Builds and wires the SDK's object graph, then injects it into the Didomi instance, the TV
 * dialog, the fragments and the custom views. The Builder collects module objects and `build`
 * fills defaults for the optional ones. The private constructor then runs `initialize`, which
 * creates one Provider per dependency type. Every provider except the ContextHelper and
 * ApiEventBuilder ones is wrapped in `DoubleCheck`, so its object is built on the first `get()`
 * and shared by every later injection from this component. Each public `inject` overload forwards
 * to a private method that pushes scoped repositories and view models into the target, plus helper
 * objects that are built fresh on every call.
 */
package io.didomi.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import io.didomi.sdk.vendors.ctv.TVPreferencesDialogActivity;
import io.didomi.sdk.view.HeaderView;
import io.didomi.sdk.view.SaveView;
import io.didomi.sdk.view.mobile.DidomiToggle;
import java.util.Objects;
import javax.inject.Provider;

public final class DidomiComponent implements SdkComponent {
  /**
   * Every provider field is assigned exactly once, inside `initialize`; the order of assignment
   * there, not the order of declaration here, is what keeps the wiring valid.
   */
  private Provider<UserChoicesStore> userChoicesStoreProvider;
  private Provider<UiProvider> uiProviderProvider;
  private Provider<ThemeProvider> themeProviderProvider;
  private Provider<ConsentStatusRepository> consentStatusRepositoryProvider;
  private Provider<TVPurposesViewModel> tvPurposesViewModelProvider;
  private Provider<TVVendorsViewModel> tvVendorsViewModelProvider;
  private Provider<AccountViewModel> accountViewModelProvider;
  private Provider<PurposesViewModel> purposesViewModelProvider;
  private Provider<TVPurposeDetailViewModel> tvPurposeDetailViewModelProvider;
  private Provider<VendorDetailViewModel> vendorDetailViewModelProvider;
  private Provider<NoticeViewModel> noticeViewModelProvider;
  private Provider<VendorsViewModel> vendorsViewModelProvider;
  private Provider<TVVendorDetailViewModel> tvVendorDetailViewModelProvider;
  private Provider<Context> contextProvider;
  private Provider<DidomiInitializeParameters> initializeParametersProvider;
  private Provider<ConfigSource> configSourceProvider;
  private Provider<ConfigLoader> configLoaderProvider;
  private Provider<ConnectivityMonitor> connectivityMonitorProvider;
  private Provider<RequestSettings> requestSettingsProvider;
  private Provider<HttpClient> httpClientProvider;
  private Provider<RemoteFileLoader> remoteFileLoaderProvider;
  private Provider<ConfigurationRepository> configurationRepositoryProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<ResourcesHelper> resourcesHelperProvider;
  private Provider<LanguagesHelper> languagesHelperProvider;
  private Provider<VendorListLoader> vendorListLoaderProvider;
  private Provider<VendorRepository> vendorRepositoryProvider;
  private Provider<OrganizationRepository> organizationRepositoryProvider;
  private Provider<ConsentRepository> consentRepositoryProvider;
  private Provider<UserIdentityStore> userIdentityStoreProvider;
  private Provider<PreferencesRepository> preferencesRepositoryProvider;
  private Provider<ContextHelper> contextHelperProvider;
  private Provider<CountryHelper> countryHelperProvider;
  private Provider<ApiEventBuilder> apiEventBuilderProvider;
  private Provider<ApiEventsRepository> apiEventsRepositoryProvider;
  private Provider<AppLifecycleHelper> appLifecycleHelperProvider;
  private Provider<EventsRepository> eventsRepositoryProvider;
  private Provider<TcfRepository> tcfRepositoryProvider;
  private final DidomiComponent didomiComponent = this;

  /**
   * Private, so instances come only from `Builder.build`, which settles the optional modules
   * before passing all ten here.
   */
  private DidomiComponent(
      AppModule appModule,
      NetworkModule networkModule,
      CoreModule coreModule,
      StorageModule storageModule,
      RepositoryModule repositoryModule,
      LocaleModule localeModule,
      ApiModule apiModule,
      EventModule eventModule,
      UiModule uiModule,
      TcfModule tcfModule) {
    // Running `initialize` inside the constructor means every provider field is set before any
    // `inject` method can be reached on this instance.
    initialize(
        appModule,
        networkModule,
        coreModule,
        storageModule,
        repositoryModule,
        localeModule,
        apiModule,
        eventModule,
        uiModule,
        tcfModule);
  }

  /**
   * Returns a fresh builder with every module unset; `build` decides which unset modules get
   * defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new CoreHelper on every call from six scoped singletons, so the popup and
   * bottom-sheet fragments each get their own helper while sharing the repositories underneath it.
   */
  private CoreHelper createCoreHelper() {
    return new CoreHelper(this.apiEventsRepositoryProvider.get(), this.configurationRepositoryProvider.get(), this.consentRepositoryProvider.get(), this.eventsRepositoryProvider.get(), this.languagesHelperProvider.get(), this.resourcesHelperProvider.get());
  }

  /**
   * A new TextHelper per call, given the dispatcher from `DispatcherFactory.provideDispatcher`,
   * not the `DispatcherFactory.create()` provider form that `initialize` passes to factories.
   */
  private TextHelper createTextHelper() {
    return new TextHelper(DispatcherFactory.provideDispatcher());
  }

  /**
   * Takes the same six dependencies as `createCoreHelper`, plus the scoped UserChoicesStore and a
   * fresh TextHelper. PreferencesFragment and PreferencesDetailFragment therefore each hold a
   * separate PurposeHelper, but both wrap the one UserChoicesStore instance.
   */
  private PurposeHelper createPurposeHelper() {
    return new PurposeHelper(this.apiEventsRepositoryProvider.get(), this.configurationRepositoryProvider.get(), this.consentRepositoryProvider.get(), this.eventsRepositoryProvider.get(), this.languagesHelperProvider.get(), this.resourcesHelperProvider.get(), this.userChoicesStoreProvider.get(), createTextHelper());
  }

  /**
   * Not cached: every injection that calls this gets its own VendorHelper, backed by the shared
   * configuration repository and resources helper.
   */
  private VendorHelper createVendorHelper() {
    return new VendorHelper(this.configurationRepositoryProvider.get(), this.resourcesHelperProvider.get());
  }

  /**
   * Assigns the providers in dependency order. A factory receives whatever Provider a field holds
   * at the moment of the call, so a field must be assigned before any line that passes it on. For
   * example, configurationRepositoryProvider is set before languagesHelperProvider, which takes
   * it; swapping the two would hand the languages factory a null provider. No SDK object is built
   * here, because `DoubleCheck` defers construction until the first `get()`.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final NetworkModule networkModuleParam,
      final CoreModule coreModuleParam,
      final StorageModule storageModuleParam,
      final RepositoryModule repositoryModuleParam,
      final LocaleModule localeModuleParam,
      final ApiModule apiModuleParam,
      final EventModule eventModuleParam,
      final UiModule uiModuleParam,
      final TcfModule tcfModuleParam) {
    // Context comes from coreModuleParam, one of the three modules `build` never defaults, so it
    // is whatever the caller supplied; nearly all network and loader providers below take it.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(coreModuleParam));
    // StorageModule supplies the initialize parameters, config source, request settings and user
    // identity store, all straight from the caller's module with no other dependencies.
    this.initializeParametersProvider = DoubleCheck.provider(InitializeParametersFactory.create(storageModuleParam));
    this.configSourceProvider = DoubleCheck.provider(ConfigSourceFactory.create(storageModuleParam));
    // ConfigLoader needs context, initialize parameters and config source, all three assigned just
    // above.
    this.configLoaderProvider =
        DoubleCheck.provider(
            ConfigLoaderFactory.create(networkModuleParam, this.contextProvider, this.initializeParametersProvider, this.configSourceProvider));
    // The connectivity monitor is reused by the remote file loader, country helper and API events
    // repository, so all three see one monitor instance.
    this.connectivityMonitorProvider =
        DoubleCheck.provider(ConnectivityMonitorFactory.create(networkModuleParam, this.contextProvider));
    this.requestSettingsProvider = DoubleCheck.provider(RequestSettingsFactory.create(storageModuleParam));
    // HttpClient depends on request settings, which is why that provider is assigned on the line
    // before.
    this.httpClientProvider =
        DoubleCheck.provider(HttpClientFactory.create(networkModuleParam, this.requestSettingsProvider));
    // `DispatcherFactory.create()` is called inline and not stored, so each factory that takes a
    // dispatcher provider gets its own provider object.
    this.remoteFileLoaderProvider =
        DoubleCheck.provider(
            RemoteFileLoaderFactory.create(networkModuleParam, this.contextProvider, this.connectivityMonitorProvider, this.httpClientProvider, DispatcherFactory.create()));
    // The configuration repository is the most widely shared node: almost every later provider,
    // helper and view model takes it, so it must precede all of them.
    this.configurationRepositoryProvider =
        DoubleCheck.provider(
            ConfigurationRepositoryFactory.create(localeModuleParam, this.contextProvider, this.configLoaderProvider, this.configSourceProvider, this.initializeParametersProvider, this.remoteFileLoaderProvider));
    // Shared preferences also come from the caller's CoreModule; ConsentRepository and
    // PreferencesRepository both read from this one scoped instance.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(coreModuleParam));
    this.resourcesHelperProvider =
        DoubleCheck.provider(ResourcesHelperFactory.create(networkModuleParam, this.contextProvider));
    // LanguagesHelper needs configuration, resources and initialize parameters, and is itself
    // needed by the vendor list loader and consent repository below.
    this.languagesHelperProvider =
        DoubleCheck.provider(
            LanguagesHelperFactory.create(this.configurationRepositoryProvider, this.resourcesHelperProvider, this.initializeParametersProvider));
    // The vendor list loader sits between the remote file loader and the vendor repository, so
    // both of those must already be wired around it.
    this.vendorListLoaderProvider =
        DoubleCheck.provider(
            VendorListLoaderFactory.create(repositoryModuleParam, this.contextProvider, this.remoteFileLoaderProvider, this.configLoaderProvider, this.languagesHelperProvider, this.configurationRepositoryProvider));
    this.vendorRepositoryProvider =
        DoubleCheck.provider(
            VendorRepositoryFactory.create(repositoryModuleParam, this.configurationRepositoryProvider, this.languagesHelperProvider, this.vendorListLoaderProvider));
    this.organizationRepositoryProvider =
        DoubleCheck.provider(OrganizationRepositoryFactory.create(repositoryModuleParam, this.configurationRepositoryProvider));
    // ConsentRepository comes from apiModuleParam and depends on shared preferences, vendors,
    // configuration, organizations and languages, all assigned earlier in this method.
    this.consentRepositoryProvider =
        DoubleCheck.provider(
            ConsentRepositoryFactory.create(apiModuleParam, this.sharedPreferencesProvider, this.vendorRepositoryProvider, this.configurationRepositoryProvider, this.organizationRepositoryProvider, this.languagesHelperProvider));
    this.userIdentityStoreProvider = DoubleCheck.provider(UserIdentityStoreFactory.create(storageModuleParam));
    this.preferencesRepositoryProvider =
        DoubleCheck.provider(PreferencesRepositoryFactory.create(this.sharedPreferencesProvider));
    // Not scoped: a new instance is created on each request
    this.contextHelperProvider = ContextHelperFactory.create(this.contextProvider);
    // CountryHelper is scoped even though the ContextHelper provider it receives is not.
    this.countryHelperProvider =
        DoubleCheck.provider(
            CountryHelperFactory.create(this.configurationRepositoryProvider, this.connectivityMonitorProvider, this.httpClientProvider, this.contextHelperProvider));
    // Not wrapped in `DoubleCheck`, so this component adds no caching for ApiEventBuilder; the
    // scoped ApiEventsRepository below is the only consumer wired here.
    this.apiEventBuilderProvider =
        ApiEventBuilderFactory.create(this.configurationRepositoryProvider, this.consentRepositoryProvider, this.userIdentityStoreProvider, this.requestSettingsProvider, this.preferencesRepositoryProvider, this.configLoaderProvider, this.countryHelperProvider);
    // ApiEventsRepository comes from appModuleParam and gathers eight dependencies, so it can only
    // be assigned after the country helper and the API event builder exist.
    this.apiEventsRepositoryProvider =
        DoubleCheck.provider(
            ApiEventsRepositoryFactory.create(appModuleParam, this.apiEventBuilderProvider, this.connectivityMonitorProvider, this.configLoaderProvider, this.httpClientProvider, DispatcherFactory.create(), this.vendorRepositoryProvider, this.configurationRepositoryProvider));
    this.appLifecycleHelperProvider = DoubleCheck.provider(AppLifecycleHelperFactory.create(coreModuleParam));
    this.eventsRepositoryProvider = DoubleCheck.provider(EventsRepositoryFactory.create(eventModuleParam));
    // TcfRepository is wired last among the repositories because it takes both the API events
    // repository and the events repository.
    this.tcfRepositoryProvider =
        DoubleCheck.provider(
            TcfRepositoryFactory.create(tcfModuleParam, this.configurationRepositoryProvider, this.httpClientProvider, this.consentRepositoryProvider, this.apiEventsRepositoryProvider, this.eventsRepositoryProvider, this.userIdentityStoreProvider, DispatcherFactory.create()));
    // Nothing in `initialize` takes this provider, so its position is free; only
    // `createPurposeHelper` and `injectDidomi` read it.
    this.userChoicesStoreProvider = DoubleCheck.provider(UserChoicesStoreFactory.create(repositoryModuleParam));
    // UiProvider is read by the dialog, the popup, the bottom sheet and many fragments, all
    // receiving the same scoped instance.
    this.uiProviderProvider =
        DoubleCheck.provider(UiProviderFactory.create(uiModuleParam, this.configLoaderProvider, this.configurationRepositoryProvider));
    this.themeProviderProvider = DoubleCheck.provider(ThemeProviderFactory.create(uiModuleParam));
    // Consent status must exist before the two purposes view models, which both take it.
    this.consentStatusRepositoryProvider =
        DoubleCheck.provider(
            ConsentStatusRepositoryFactory.create(this.configurationRepositoryProvider, this.consentRepositoryProvider, this.preferencesRepositoryProvider, this.vendorRepositoryProvider));
    // View models are scoped too, so one TVPurposesViewModel is shared by the TV preferences
    // dialog and every TV purpose fragment injected through this component.
    this.tvPurposesViewModelProvider =
        DoubleCheck.provider(
            TVPurposesViewModelFactory.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.consentRepositoryProvider, this.configLoaderProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.themeProviderProvider, this.consentStatusRepositoryProvider, this.uiProviderProvider, this.vendorRepositoryProvider));
    // Likewise, one TVVendorsViewModel is shared by the TV dialog and all TV vendor fragments.
    this.tvVendorsViewModelProvider =
        DoubleCheck.provider(
            TVVendorsViewModelFactory.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.themeProviderProvider, this.vendorRepositoryProvider));
    this.accountViewModelProvider =
        DoubleCheck.provider(
            AccountViewModelFactory.create(this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.languagesHelperProvider));
    // One PurposesViewModel serves PurposesFragment, PurposeDetailFragment and
    // PurposeCategoryFragment alike.
    this.purposesViewModelProvider =
        DoubleCheck.provider(
            PurposesViewModelFactory.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.consentRepositoryProvider, this.configLoaderProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.themeProviderProvider, this.consentStatusRepositoryProvider, this.uiProviderProvider, this.vendorRepositoryProvider));
    this.tvPurposeDetailViewModelProvider =
        DoubleCheck.provider(
            TVPurposeDetailViewModelFactory.create(this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.languagesHelperProvider));
    // One VendorDetailViewModel is shared by VendorDetailFragment, VendorDataCategoriesFragment
    // and VendorsFragment.
    this.vendorDetailViewModelProvider =
        DoubleCheck.provider(
            VendorDetailViewModelFactory.create(this.configurationRepositoryProvider, this.languagesHelperProvider, this.vendorRepositoryProvider));
    this.noticeViewModelProvider =
        DoubleCheck.provider(
            NoticeViewModelFactory.create(this.configurationRepositoryProvider, this.consentRepositoryProvider, this.configLoaderProvider, this.languagesHelperProvider, this.preferencesRepositoryProvider));
    // VendorsFragment and VendorsListFragment both receive this same VendorsViewModel instance.
    this.vendorsViewModelProvider =
        DoubleCheck.provider(
            VendorsViewModelFactory.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.themeProviderProvider, this.vendorRepositoryProvider));
    this.tvVendorDetailViewModelProvider =
        DoubleCheck.provider(
            TVVendorDetailViewModelFactory.create(this.configurationRepositoryProvider, this.languagesHelperProvider, this.vendorRepositoryProvider));
  }

  /**
   * Pushes scoped dependencies into the Didomi instance; the `DidomiMembersInjector.inject`
   * overload is chosen by each argument's type. The first `get()` on a `DoubleCheck` provider
   * builds that object and its own dependencies, so if Didomi is injected before any view, these
   * calls are where the repositories come into existence. Later calls return the same instances.
   */
  private Didomi injectDidomi(Didomi instance) {
    DidomiMembersInjector.inject(instance, this.apiEventsRepositoryProvider.get());
    DidomiMembersInjector.inject(instance, this.configurationRepositoryProvider.get());
    DidomiMembersInjector.inject(instance, this.vendorListLoaderProvider.get());
    DidomiMembersInjector.inject(instance, this.connectivityMonitorProvider.get());
    DidomiMembersInjector.inject(instance, this.consentRepositoryProvider.get());
    DidomiMembersInjector.inject(instance, this.configLoaderProvider.get());
    DidomiMembersInjector.inject(instance, this.countryHelperProvider.get());
    DidomiMembersInjector.inject(instance, this.initializeParametersProvider.get());
    DidomiMembersInjector.inject(instance, this.httpClientProvider.get());
    DidomiMembersInjector.inject(instance, this.languagesHelperProvider.get());
    DidomiMembersInjector.inject(instance, this.appLifecycleHelperProvider.get());
    DidomiMembersInjector.inject(instance, this.remoteFileLoaderProvider.get());
    DidomiMembersInjector.inject(instance, this.resourcesHelperProvider.get());
    DidomiMembersInjector.inject(instance, this.sharedPreferencesProvider.get());
    DidomiMembersInjector.inject(instance, this.tcfRepositoryProvider.get());
    DidomiMembersInjector.inject(instance, this.organizationRepositoryProvider.get());
    DidomiMembersInjector.inject(instance, this.userChoicesStoreProvider.get());
    DidomiMembersInjector.inject(instance, this.uiProviderProvider.get());
    DidomiMembersInjector.inject(instance, this.themeProviderProvider.get());
    DidomiMembersInjector.inject(instance, this.consentStatusRepositoryProvider.get());
    DidomiMembersInjector.inject(instance, this.preferencesRepositoryProvider.get());
    DidomiMembersInjector.inject(instance, this.vendorRepositoryProvider.get());
    return instance;
  }

  /**
   * The dialog gets both TV view models, the same instances its TV purpose and vendor fragments
   * receive.
   */
  private TVPreferencesDialogActivity injectTVPreferencesDialogActivity(
      TVPreferencesDialogActivity instance) {
    TVPreferencesDialogActivityMembersInjector.inject(instance, this.tvPurposesViewModelProvider.get());
    TVPreferencesDialogActivityMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    TVPreferencesDialogActivityMembersInjector.inject(instance, this.uiProviderProvider.get());
    return instance;
  }

  /**
   * Scoped UiProvider, plus a CoreHelper and VendorHelper built just for this fragment.
   */
  private ConsentPopupFragment injectConsentPopupFragment(ConsentPopupFragment instance) {
    ConsentPopupFragmentMembersInjector.inject(instance, this.uiProviderProvider.get());
    ConsentPopupFragmentMembersInjector.inject(instance, createCoreHelper());
    ConsentPopupFragmentMembersInjector.inject(instance, createVendorHelper());
    return instance;
  }

  /**
   * Same wiring as the popup fragment, but with separate helper instances from its own calls to
   * the create methods.
   */
  private ConsentBottomSheetFragment injectConsentBottomSheetFragment(ConsentBottomSheetFragment instance) {
    ConsentBottomSheetFragmentMembersInjector.inject(instance, this.uiProviderProvider.get());
    ConsentBottomSheetFragmentMembersInjector.inject(instance, createCoreHelper());
    ConsentBottomSheetFragmentMembersInjector.inject(instance, createVendorHelper());
    return instance;
  }

  /**
   * Gets its own PurposeHelper, separate from the one PreferencesDetailFragment receives.
   */
  private PreferencesFragment injectPreferencesFragment(PreferencesFragment instance) {
    PreferencesFragmentMembersInjector.inject(instance, createPurposeHelper());
    PreferencesFragmentMembersInjector.inject(instance, this.uiProviderProvider.get());
    return instance;
  }

  /**
   * Receives both the shared purposes list view model and the scoped purpose detail view model.
   */
  private TVPurposeDetailFragment injectTVPurposeDetailFragment(TVPurposeDetailFragment instance) {
    TVPurposeDetailFragmentMembersInjector.inject(instance, this.tvPurposesViewModelProvider.get());
    TVPurposeDetailFragmentMembersInjector.inject(instance, this.tvPurposeDetailViewModelProvider.get());
    return instance;
  }

  private PreferencesDetailFragment injectPreferencesDetailFragment(PreferencesDetailFragment instance) {
    PreferencesDetailFragmentMembersInjector.inject(instance, createPurposeHelper());
    return instance;
  }

  private TVPurposesFragment injectTVPurposesFragment(TVPurposesFragment instance) {
    TVPurposesFragmentMembersInjector.inject(instance, this.tvPurposesViewModelProvider.get());
    return instance;
  }

  private TVPurposeCategoryFragment injectTVPurposeCategoryFragment(TVPurposeCategoryFragment instance) {
    TVPurposeCategoryFragmentMembersInjector.inject(instance, this.tvPurposesViewModelProvider.get());
    return instance;
  }

  private TVPurposesInfoFragment injectTVPurposesInfoFragment(TVPurposesInfoFragment instance) {
    TVPurposesInfoFragmentMembersInjector.inject(instance, this.tvPurposesViewModelProvider.get());
    TVPurposesInfoFragmentMembersInjector.inject(instance, this.uiProviderProvider.get());
    return instance;
  }

  /**
   * AccountItem is filled through `AccountClickListener.inject` overloads rather than an injector
   * named after it.
   */
  private AccountItem injectAccountItem(AccountItem instance) {
    AccountClickListener.inject(instance, this.accountViewModelProvider.get());
    AccountClickListener.inject(instance, createVendorHelper());
    AccountClickListener.inject(instance, this.uiProviderProvider.get());
    return instance;
  }

  /**
   * The three purpose fragments share one PurposesViewModel, but each receives its own
   * VendorHelper.
   */
  private PurposesFragment injectPurposesFragment(PurposesFragment instance) {
    PurposesFragmentMembersInjector.inject(instance, this.purposesViewModelProvider.get());
    PurposesFragmentMembersInjector.inject(instance, createVendorHelper());
    return instance;
  }

  private PurposeDetailFragment injectPurposeDetailFragment(PurposeDetailFragment instance) {
    PurposeDetailFragmentMembersInjector.inject(instance, this.purposesViewModelProvider.get());
    PurposeDetailFragmentMembersInjector.inject(instance, createVendorHelper());
    return instance;
  }

  private PurposeCategoryFragment injectPurposeCategoryFragment(PurposeCategoryFragment instance) {
    PurposeCategoryFragmentMembersInjector.inject(instance, this.purposesViewModelProvider.get());
    PurposeCategoryFragmentMembersInjector.inject(instance, createVendorHelper());
    return instance;
  }

  /**
   * Detail and data-category fragments share this VendorDetailViewModel with VendorsFragment.
   */
  private VendorDetailFragment injectVendorDetailFragment(VendorDetailFragment instance) {
    VendorDetailFragmentMembersInjector.inject(instance, this.vendorDetailViewModelProvider.get());
    VendorDetailFragmentMembersInjector.inject(instance, createVendorHelper());
    VendorDetailFragmentMembersInjector.inject(instance, this.uiProviderProvider.get());
    return instance;
  }

  private VendorDataCategoriesFragment injectVendorDataCategoriesFragment(VendorDataCategoriesFragment instance) {
    VendorDataCategoriesFragmentMembersInjector.inject(instance, this.vendorDetailViewModelProvider.get());
    VendorDataCategoriesFragmentMembersInjector.inject(instance, createVendorHelper());
    return instance;
  }

  private NoticeFragment injectNoticeFragment(NoticeFragment instance) {
    NoticeFragmentMembersInjector.inject(instance, this.noticeViewModelProvider.get());
    NoticeFragmentMembersInjector.inject(instance, createVendorHelper());
    return instance;
  }

  /**
   * The only mobile fragment given both vendor view models: the list view model and the detail
   * one.
   */
  private VendorsFragment injectVendorsFragment(VendorsFragment instance) {
    VendorsFragmentMembersInjector.inject(instance, this.vendorDetailViewModelProvider.get());
    VendorsFragmentMembersInjector.inject(instance, this.vendorsViewModelProvider.get());
    VendorsFragmentMembersInjector.inject(instance, createVendorHelper());
    VendorsFragmentMembersInjector.inject(instance, this.uiProviderProvider.get());
    return instance;
  }

  private VendorsListFragment injectVendorsListFragment(VendorsListFragment instance) {
    VendorsListFragmentMembersInjector.inject(instance, this.vendorsViewModelProvider.get());
    VendorsListFragmentMembersInjector.inject(instance, createVendorHelper());
    VendorsListFragmentMembersInjector.inject(instance, this.uiProviderProvider.get());
    return instance;
  }

  /**
   * Uses the base TV vendor injector, as the consent, purposes and legitimate-interest fragments
   * do; each receives only the shared TVVendorsViewModel.
   */
  private TVVendorsFragment injectTVVendorsFragment(TVVendorsFragment instance) {
    BaseTVVendorFragmentMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    return instance;
  }

  private TVVendorsListFragment injectTVVendorsListFragment(TVVendorsListFragment instance) {
    TVVendorsListFragmentMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    return instance;
  }

  private TVVendorConsentFragment injectTVVendorConsentFragment(TVVendorConsentFragment instance) {
    BaseTVVendorFragmentMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    return instance;
  }

  /**
   * TVVendorDetailFragment and TVVendorDataFragment both get the shared vendors view model plus
   * the scoped vendor detail view model.
   */
  private TVVendorDetailFragment injectTVVendorDetailFragment(TVVendorDetailFragment instance) {
    TVVendorDetailFragmentMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    TVVendorDetailFragmentMembersInjector.inject(instance, this.tvVendorDetailViewModelProvider.get());
    return instance;
  }

  private TVVendorDataFragment injectTVVendorDataFragment(TVVendorDataFragment instance) {
    TVVendorDataFragmentMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    TVVendorDataFragmentMembersInjector.inject(instance, this.tvVendorDetailViewModelProvider.get());
    return instance;
  }

  private TVVendorPurposesFragment injectTVVendorPurposesFragment(TVVendorPurposesFragment instance) {
    BaseTVVendorFragmentMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    return instance;
  }

  private TVVendorCookiesFragment injectTVVendorCookiesFragment(TVVendorCookiesFragment instance) {
    TVVendorCookiesFragmentMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    return instance;
  }

  private TVVendorLegitimateInterestFragment injectTVVendorLegitimateInterestFragment(TVVendorLegitimateInterestFragment instance) {
    BaseTVVendorFragmentMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    return instance;
  }

  private TVVendorPrivacyFragment injectTVVendorPrivacyFragment(TVVendorPrivacyFragment instance) {
    TVVendorPrivacyFragmentMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    return instance;
  }

  private TVVendorsSearchFragment injectTVVendorsSearchFragment(TVVendorsSearchFragment instance) {
    TVVendorsSearchFragmentMembersInjector.inject(instance, this.tvVendorsViewModelProvider.get());
    TVVendorsSearchFragmentMembersInjector.inject(instance, this.uiProviderProvider.get());
    return instance;
  }

  /**
   * The three custom views receive only a fresh VendorHelper each.
   */
  private DidomiToggle injectDidomiToggle(DidomiToggle instance) {
    DidomiToggleMembersInjector.inject(instance, createVendorHelper());
    return instance;
  }

  private HeaderView injectHeaderView(HeaderView instance) {
    HeaderViewMembersInjector.inject(instance, createVendorHelper());
    return instance;
  }

  private SaveView injectSaveView(SaveView instance) {
    SaveViewMembersInjector.inject(instance, createVendorHelper());
    return instance;
  }

  /**
   * Each public overload forwards to its private counterpart and drops the returned instance. Java
   * picks the overload at compile time from the argument's static type.
   */
  @Override
  public void inject(Didomi didomi) {
    injectDidomi(didomi);
  }

  @Override
  public void inject(TVPreferencesDialogActivity tvPreferencesDialogActivity) {
    injectTVPreferencesDialogActivity(tvPreferencesDialogActivity);
  }

  @Override
  public void inject(ConsentPopupFragment consentPopupFragment) {
    injectConsentPopupFragment(consentPopupFragment);
  }

  @Override
  public void inject(ConsentBottomSheetFragment consentBottomSheetFragment) {
    injectConsentBottomSheetFragment(consentBottomSheetFragment);
  }

  @Override
  public void inject(PreferencesFragment preferencesFragment) {
    injectPreferencesFragment(preferencesFragment);
  }

  @Override
  public void inject(TVPurposeDetailFragment tvPurposeDetailFragment) {
    injectTVPurposeDetailFragment(tvPurposeDetailFragment);
  }

  @Override
  public void inject(PreferencesDetailFragment preferencesDetailFragment) {
    injectPreferencesDetailFragment(preferencesDetailFragment);
  }

  @Override
  public void inject(TVPurposesFragment tvPurposesFragment) {
    injectTVPurposesFragment(tvPurposesFragment);
  }

  @Override
  public void inject(TVPurposeCategoryFragment tvPurposeCategoryFragment) {
    injectTVPurposeCategoryFragment(tvPurposeCategoryFragment);
  }

  @Override
  public void inject(TVPurposesInfoFragment tvPurposesInfoFragment) {
    injectTVPurposesInfoFragment(tvPurposesInfoFragment);
  }

  @Override
  public void inject(AccountItem accountItem) {
    injectAccountItem(accountItem);
  }

  @Override
  public void inject(PurposesFragment purposesFragment) {
    injectPurposesFragment(purposesFragment);
  }

  @Override
  public void inject(PurposeDetailFragment purposeDetailFragment) {
    injectPurposeDetailFragment(purposeDetailFragment);
  }

  @Override
  public void inject(PurposeCategoryFragment purposeCategoryFragment) {
    injectPurposeCategoryFragment(purposeCategoryFragment);
  }

  @Override
  public void inject(VendorDetailFragment vendorDetailFragment) {
    injectVendorDetailFragment(vendorDetailFragment);
  }

  @Override
  public void inject(VendorDataCategoriesFragment vendorDataCategoriesFragment) {
    injectVendorDataCategoriesFragment(vendorDataCategoriesFragment);
  }

  @Override
  public void inject(NoticeFragment noticeFragment) {
    injectNoticeFragment(noticeFragment);
  }

  @Override
  public void inject(VendorsFragment vendorsFragment) {
    injectVendorsFragment(vendorsFragment);
  }

  @Override
  public void inject(VendorsListFragment vendorsListFragment) {
    injectVendorsListFragment(vendorsListFragment);
  }

  @Override
  public void inject(TVVendorsFragment tvVendorsFragment) {
    injectTVVendorsFragment(tvVendorsFragment);
  }

  @Override
  public void inject(TVVendorsListFragment tvVendorsListFragment) {
    injectTVVendorsListFragment(tvVendorsListFragment);
  }

  @Override
  public void inject(TVVendorConsentFragment tvVendorConsentFragment) {
    injectTVVendorConsentFragment(tvVendorConsentFragment);
  }

  @Override
  public void inject(TVVendorDetailFragment tvVendorDetailFragment) {
    injectTVVendorDetailFragment(tvVendorDetailFragment);
  }

  @Override
  public void inject(TVVendorDataFragment tvVendorDataFragment) {
    injectTVVendorDataFragment(tvVendorDataFragment);
  }

  @Override
  public void inject(TVVendorPurposesFragment tvVendorPurposesFragment) {
    injectTVVendorPurposesFragment(tvVendorPurposesFragment);
  }

  @Override
  public void inject(TVVendorCookiesFragment tvVendorCookiesFragment) {
    injectTVVendorCookiesFragment(tvVendorCookiesFragment);
  }

  @Override
  public void inject(TVVendorLegitimateInterestFragment tvVendorLegitimateInterestFragment) {
    injectTVVendorLegitimateInterestFragment(tvVendorLegitimateInterestFragment);
  }

  @Override
  public void inject(TVVendorPrivacyFragment tvVendorPrivacyFragment) {
    injectTVVendorPrivacyFragment(tvVendorPrivacyFragment);
  }

  @Override
  public void inject(TVVendorsSearchFragment tvVendorsSearchFragment) {
    injectTVVendorsSearchFragment(tvVendorsSearchFragment);
  }

  @Override
  public void inject(DidomiToggle didomiToggle) {
    injectDidomiToggle(didomiToggle);
  }

  @Override
  public void inject(HeaderView headerView) {
    injectHeaderView(headerView);
  }

  @Override
  public void inject(SaveView saveView) {
    injectSaveView(saveView);
  }

  /**
   * Collects module instances before construction. Every setter rejects null immediately with
   * NullPointerException, so an unset module is only ever a field left null, never an explicit
   * null.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private CoreModule coreModule;

    private StorageModule storageModule;

    private RepositoryModule repositoryModule;

    private LocaleModule localeModule;

    private ApiModule apiModule;

    private EventModule eventModule;

    private UiModule uiModule;

    private TcfModule tcfModule;

    /**
     * Private, so a builder is obtained only through `DidomiComponent.builder()`.
     */
    private Builder() {
    }

    /**
     * Each setter returns this so calls chain, e.g.
     * `builder().coreModule(c).storageModule(s).eventModule(e).build()`.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Objects.requireNonNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Objects.requireNonNull(networkModule);
      return this;
    }

    /**
     * CoreModule gets no default in `build`; it supplies context, shared preferences and the app
     * lifecycle helper.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Objects.requireNonNull(coreModule);
      return this;
    }

    /**
     * StorageModule gets no default in `build`; it supplies initialize parameters, config source,
     * request settings and user identity store.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Objects.requireNonNull(storageModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Objects.requireNonNull(repositoryModule);
      return this;
    }

    public Builder localeModule(LocaleModule localeModule) {
      this.localeModule = Objects.requireNonNull(localeModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Objects.requireNonNull(apiModule);
      return this;
    }

    /**
     * EventModule gets no default in `build`; it supplies the events repository.
     */
    public Builder eventModule(EventModule eventModule) {
      this.eventModule = Objects.requireNonNull(eventModule);
      return this;
    }

    /**
     * Fills each optional module left unset with a new default and stores it in the builder field.
     * Calling `build` twice on one builder therefore reuses those module objects, though each
     * component still gets its own providers and its own singletons. There is no setter for
     * uiModule or tcfModule, so `build` always creates them itself.
     */
    public SdkComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Unlike its neighbours, coreModule is not replaced by a default here; the value the caller
      // set is what reaches the constructor, as with storageModule and eventModule.
      com.google.firebase.a.b(CoreModule.class, coreModule);
      com.google.firebase.a.b(StorageModule.class, storageModule);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (localeModule == null) {
        this.localeModule = new LocaleModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      com.google.firebase.a.b(EventModule.class, eventModule);
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      if (tcfModule == null) {
        this.tcfModule = new TcfModule();
      }
      // Every module has a distinct type, so passing these in the wrong order would fail to
      // compile.
      return new DidomiComponent(appModule, networkModule, coreModule, storageModule, repositoryModule, localeModule, apiModule, eventModule, uiModule, tcfModule);
    }
  }
}
