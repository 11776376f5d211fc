/*
 * Implements AppComponent by chaining scoped providers. App comes from AppModule, UserPreferences
 * from App, ServiceManager and ResetPasswordServiceManager from preferences, and Gson from
 * ServiceManager. Each provider is wrapped so it yields one shared instance. A members injector
 * per screen class is built from these providers, and each inject method hands its argument to the
 * matching injector. Instances are created lazily, on the first injection that needs them.
 * Construction is only through Builder, which demands an AppModule and falls back to a default
 * GeneralModule.
 */
package br.com.telrador.portal.Utils;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Utils.ServiceManager.DownloadManager;
import br.com.telrador.portal.Utils.ServiceManager.DownloadManager_MembersInjector;
import br.com.telrador.portal.Utils.ServiceManager.ResetPasswordServiceManager;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.ViewControllers.AddSolicitationActivity;
import br.com.telrador.portal.ViewControllers.AddSolicitationActivity_MembersInjector;
import br.com.telrador.portal.ViewControllers.Fragments.AuthenticationFragment;
import br.com.telrador.portal.ViewControllers.Fragments.AuthenticationFragment_MembersInjector;
import br.com.telrador.portal.ViewControllers.Fragments.AuthenticationListFragment;
import br.com.telrador.portal.ViewControllers.Fragments.AuthenticationListFragment_MembersInjector;
import br.com.telrador.portal.ViewControllers.Fragments.DashboardListFragment;
import br.com.telrador.portal.ViewControllers.Fragments.DashboardListFragment_MembersInjector;
import br.com.telrador.portal.ViewControllers.Fragments.DataFragment;
import br.com.telrador.portal.ViewControllers.Fragments.DataFragment_MembersInjector;
import br.com.telrador.portal.ViewControllers.Fragments.FinancialFragment;
import br.com.telrador.portal.ViewControllers.Fragments.FinancialFragment_MembersInjector;
import br.com.telrador.portal.ViewControllers.Fragments.FinancialListFragment;
import br.com.telrador.portal.ViewControllers.Fragments.FinancialListFragment_MembersInjector;
import br.com.telrador.portal.ViewControllers.Fragments.InvoiceFragment;
import br.com.telrador.portal.ViewControllers.Fragments.InvoiceFragment_MembersInjector;
import br.com.telrador.portal.ViewControllers.Fragments.NotificationMessage;
import br.com.telrador.portal.ViewControllers.Fragments.ObjectsFragment;
import br.com.telrador.portal.ViewControllers.Fragments.ObjectsFragment_MembersInjector;
import br.com.telrador.portal.ViewControllers.Fragments.SolicitationsListFragment;
import br.com.telrador.portal.ViewControllers.Fragments.SolicitationsListFragment_MembersInjector;
import br.com.telrador.portal.ViewControllers.IntroActivity;
import br.com.telrador.portal.ViewControllers.IntroActivity_MembersInjector;
import br.com.telrador.portal.ViewControllers.LoginActivity;
import br.com.telrador.portal.ViewControllers.LoginActivity_MembersInjector;
import br.com.telrador.portal.ViewControllers.MainActivity;
import br.com.telrador.portal.ViewControllers.MainActivity_MembersInjector;
import br.com.telrador.portal.ViewControllers.SplashScreenActivity;
import br.com.telrador.portal.ViewControllers.SplashScreenActivity_MembersInjector;
import br.com.telrador.portal.ViewControllers.ViewImageActivity;
import br.com.telrador.portal.ViewControllers.ViewSolicitationActivity;
import br.com.telrador.portal.ViewControllers.ViewSolicitationActivity_MembersInjector;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDaggerUtil_AppComponent implements DaggerUtil.AppComponent {
  /**
   * This and the other Provider fields are wrapped in DoubleCheck in initialize, so every injector
   * shares the same cached instance of each type.
   */
  private Provider<App> providesApplicationProvider;

  private Provider<UserPreferences> providesPreferencesProvider;

  private Provider<ServiceManager> providesManagerProvider;

  private Provider<Gson> providesGsonProvider;

  /**
   * Injectors keep providers, not values, so objects are resolved when inject is called, not when
   * the component is built.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<DownloadManager> downloadManagerMembersInjector;

  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

  /**
   * Used only by the LoginActivity injector.
   */
  private Provider<ResetPasswordServiceManager> providesResetManagerProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<SolicitationsListFragment> solicitationsListFragmentMembersInjector;

  private MembersInjector<ViewSolicitationActivity> viewSolicitationActivityMembersInjector;

  private MembersInjector<AddSolicitationActivity> addSolicitationActivityMembersInjector;

  private MembersInjector<FinancialListFragment> financialListFragmentMembersInjector;

  private MembersInjector<DataFragment> dataFragmentMembersInjector;

  private MembersInjector<ObjectsFragment> objectsFragmentMembersInjector;

  private MembersInjector<InvoiceFragment> invoiceFragmentMembersInjector;

  private MembersInjector<DashboardListFragment> dashboardListFragmentMembersInjector;

  private MembersInjector<AuthenticationFragment> authenticationFragmentMembersInjector;

  private MembersInjector<AuthenticationListFragment> authenticationListFragmentMembersInjector;

  private MembersInjector<FinancialFragment> financialFragmentMembersInjector;

  private MembersInjector<IntroActivity> introActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked appModule and filled in
   * generalModule; the assert is checked only when assertions are enabled.
   */
  private DaggerDaggerUtil_AppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: call appModule(...) on the returned builder, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each provider field is read by later create calls, so moving an
   * assignment below a line that uses it would pass null into that factory or injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider caches the first get() result, so the App from AppModule is resolved
    // once per component.
    this.providesApplicationProvider =
        DoubleCheck.provider(DaggerUtil_AppModule_ProvidesApplicationFactory.create(builder.appModule));

    // Needs the App provider above; the first request for preferences also resolves App.
    this.providesPreferencesProvider =
        DoubleCheck.provider(
            DaggerUtil_GeneralModule_ProvidesPreferencesFactory.create(
                builder.generalModule, providesApplicationProvider));

    // Built from the preferences provider, so the first ServiceManager request also creates
    // UserPreferences.
    this.providesManagerProvider =
        DoubleCheck.provider(
            DaggerUtil_GeneralModule_ProvidesManagerFactory.create(
                builder.generalModule, providesPreferencesProvider));

    // Gson depends on ServiceManager, so injecting only Gson still creates the manager and
    // preferences on first use.
    this.providesGsonProvider =
        DoubleCheck.provider(
            DaggerUtil_GeneralModule_ProvidesGsonFactory.create(builder.generalModule, providesManagerProvider));

    // MainActivity gets the manager, preferences and Gson.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            providesManagerProvider, providesPreferencesProvider, providesGsonProvider);

    // DownloadManager receives only the ServiceManager.
    this.downloadManagerMembersInjector =
        DownloadManager_MembersInjector.create(providesManagerProvider);

    this.splashScreenActivityMembersInjector =
        SplashScreenActivity_MembersInjector.create(
            providesPreferencesProvider, providesManagerProvider, providesGsonProvider);

    // Must be assigned before the LoginActivity injector below, which is its only user.
    this.providesResetManagerProvider =
        DoubleCheck.provider(
            DaggerUtil_GeneralModule_ProvidesResetManagerFactory.create(
                builder.generalModule, providesPreferencesProvider));

    // LoginActivity is the only class here that also receives the reset-password manager.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            providesPreferencesProvider,
            providesManagerProvider,
            providesResetManagerProvider,
            providesGsonProvider);

    this.solicitationsListFragmentMembersInjector =
        SolicitationsListFragment_MembersInjector.create(
            providesManagerProvider, providesPreferencesProvider, providesGsonProvider);

    // No preferences provider is passed here, unlike most screens.
    this.viewSolicitationActivityMembersInjector =
        ViewSolicitationActivity_MembersInjector.create(
            providesGsonProvider, providesManagerProvider);

    this.addSolicitationActivityMembersInjector =
        AddSolicitationActivity_MembersInjector.create(
            providesGsonProvider, providesManagerProvider, providesPreferencesProvider);

    this.financialListFragmentMembersInjector =
        FinancialListFragment_MembersInjector.create(
            providesManagerProvider, providesPreferencesProvider, providesGsonProvider);

    this.dataFragmentMembersInjector =
        DataFragment_MembersInjector.create(
            providesManagerProvider, providesGsonProvider, providesPreferencesProvider);

    this.objectsFragmentMembersInjector =
        ObjectsFragment_MembersInjector.create(
            providesManagerProvider, providesPreferencesProvider, providesGsonProvider);

    this.invoiceFragmentMembersInjector =
        InvoiceFragment_MembersInjector.create(
            providesManagerProvider, providesPreferencesProvider, providesGsonProvider);

    this.dashboardListFragmentMembersInjector =
        DashboardListFragment_MembersInjector.create(
            providesManagerProvider, providesPreferencesProvider, providesGsonProvider);

    this.authenticationFragmentMembersInjector =
        AuthenticationFragment_MembersInjector.create(
            providesManagerProvider, providesPreferencesProvider, providesGsonProvider);

    this.authenticationListFragmentMembersInjector =
        AuthenticationListFragment_MembersInjector.create(
            providesManagerProvider, providesPreferencesProvider, providesGsonProvider);

    // Like ViewSolicitationActivity, receives only Gson and the manager.
    this.financialFragmentMembersInjector =
        FinancialFragment_MembersInjector.create(providesGsonProvider, providesManagerProvider);

    // IntroActivity receives only preferences.
    this.introActivityMembersInjector =
        IntroActivity_MembersInjector.create(providesPreferencesProvider);
  }

  /**
   * App, ViewImageActivity and NotificationMessage use a no-op injector: the call is accepted but
   * nothing is set on the object.
   */
  @Override
  public void inject(App app) {
    MembersInjectors.<App>noOp().injectMembers(app);
  }

  /**
   * Fills the activity's injected members from the shared providers; later calls for other objects
   * reuse the same instances.
   */
  @Override
  public void inject(MainActivity act) {
    mainActivityMembersInjector.injectMembers(act);
  }

  @Override
  public void inject(DownloadManager downloadManager) {
    downloadManagerMembersInjector.injectMembers(downloadManager);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    splashScreenActivityMembersInjector.injectMembers(splashScreenActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SolicitationsListFragment solicitationsListFragment) {
    solicitationsListFragmentMembersInjector.injectMembers(solicitationsListFragment);
  }

  @Override
  public void inject(ViewSolicitationActivity viewSolicitationActivity) {
    viewSolicitationActivityMembersInjector.injectMembers(viewSolicitationActivity);
  }

  @Override
  public void inject(AddSolicitationActivity addSolicitationActivity) {
    addSolicitationActivityMembersInjector.injectMembers(addSolicitationActivity);
  }

  @Override
  public void inject(ViewImageActivity viewImageActivity) {
    MembersInjectors.<ViewImageActivity>noOp().injectMembers(viewImageActivity);
  }

  @Override
  public void inject(FinancialListFragment financialListFragment) {
    financialListFragmentMembersInjector.injectMembers(financialListFragment);
  }

  @Override
  public void inject(DataFragment dataFragment) {
    dataFragmentMembersInjector.injectMembers(dataFragment);
  }

  @Override
  public void inject(ObjectsFragment objectsFragment) {
    objectsFragmentMembersInjector.injectMembers(objectsFragment);
  }

  @Override
  public void inject(InvoiceFragment invoiceFragment) {
    invoiceFragmentMembersInjector.injectMembers(invoiceFragment);
  }

  @Override
  public void inject(DashboardListFragment dashboardListFragment) {
    dashboardListFragmentMembersInjector.injectMembers(dashboardListFragment);
  }

  @Override
  public void inject(AuthenticationFragment authenticationFragment) {
    authenticationFragmentMembersInjector.injectMembers(authenticationFragment);
  }

  @Override
  public void inject(AuthenticationListFragment authenticationListFragment) {
    authenticationListFragmentMembersInjector.injectMembers(authenticationListFragment);
  }

  @Override
  public void inject(NotificationMessage notificationMessage) {
    MembersInjectors.<NotificationMessage>noOp().injectMembers(notificationMessage);
  }

  @Override
  public void inject(FinancialFragment financialFragment) {
    financialFragmentMembersInjector.injectMembers(financialFragment);
  }

  @Override
  public void inject(IntroActivity introActivity) {
    introActivityMembersInjector.injectMembers(introActivity);
  }

  /**
   * Collects the two modules before the component is constructed; each setter returns the builder
   * for chaining.
   */
  public static final class Builder {
    private DaggerUtil.AppModule appModule;

    private DaggerUtil.GeneralModule generalModule;

    private Builder() {}

    /**
     * AppModule has no default because it carries the App instance, so a missing one throws
     * IllegalStateException naming the module class. GeneralModule has a no-argument constructor,
     * so a fresh one is created instead.
     */
    public DaggerUtil.AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(DaggerUtil.AppModule.class.getCanonicalName() + " must be set");
      }
      if (generalModule == null) {
        this.generalModule = new DaggerUtil.GeneralModule();
      }
      return new DaggerDaggerUtil_AppComponent(this);
    }

    public Builder appModule(DaggerUtil.AppModule appModule) {
      // checkNotNull throws on null, so a null module cannot be stored.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder generalModule(DaggerUtil.GeneralModule generalModule) {
      // Passing a GeneralModule replaces the default that build would otherwise create.
      this.generalModule = Preconditions.checkNotNull(generalModule);
      return this;
    }
  }
}
