/*
 * Dagger members injector for DataFragment's three @Inject fields. injectMembers sets
 * serviceManager, gson and preferences together from the stored providers, and the static inject
 * methods each set one field from a provider passed in. Each injection calls get() on the
 * providers again, so the objects received depend on each provider's scoping.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataFragment_MembersInjector implements MembersInjector<DataFragment> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public DataFragment_MembersInjector(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPreferences> preferencesProvider) {
    // These checks run only with assertions enabled; without them, a null provider fails at its
    // get() call during injection.
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<DataFragment> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new DataFragment_MembersInjector(
        serviceManagerProvider, gsonProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DataFragment instance) {
    // A null target fails at once, before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceManager = serviceManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Sets one member alone; the instance is not checked for null.
   */
  public static void injectServiceManager(
      DataFragment instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectGson(DataFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectPreferences(
      DataFragment instance, Provider<UserPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
