/*
 * Dagger members injector that fills the three @Inject fields of DashboardListFragment from the
 * providers it holds. injectMembers sets all three fields in one call, and each static inject
 * method sets a single field from the provider it is given. get() is called once per field on each
 * injection, so whether the fragment receives a shared or a fresh object depends on how each
 * provider is scoped.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardListFragment_MembersInjector implements MembersInjector<DashboardListFragment> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DashboardListFragment_MembersInjector(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise a null provider
    // fails with a NullPointerException at its get() call during injection.
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<DashboardListFragment> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new DashboardListFragment_MembersInjector(
        serviceManagerProvider, preferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(DashboardListFragment instance) {
    // A null target fails at once, with a message, before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceManager = serviceManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * These setters inject one member without touching the others, and they do not check the
   * instance for null.
   */
  public static void injectServiceManager(
      DashboardListFragment instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectPreferences(
      DashboardListFragment instance, Provider<UserPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectGson(DashboardListFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
