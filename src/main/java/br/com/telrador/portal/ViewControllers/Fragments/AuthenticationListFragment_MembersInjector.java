/*
 * Fills AuthenticationListFragment's @Inject fields: serviceManager, preferences and gson. The
 * constructor or create keeps the three providers. injectMembers throws NullPointerException for a
 * null fragment and then writes each field from its provider's get(). The static inject methods
 * each set a single field from a provider given by the caller. Direct writes work because the
 * fields are package-private and this class is in the same package.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationListFragment_MembersInjector
    implements MembersInjector<AuthenticationListFragment> {
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<Gson> gsonProvider;

  public AuthenticationListFragment_MembersInjector(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is kept.
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AuthenticationListFragment> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new AuthenticationListFragment_MembersInjector(
        serviceManagerProvider, preferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AuthenticationListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again; whether the objects are shared depends on the provider.
    instance.serviceManager = serviceManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Injects one field alone, without building an injector, from the provider passed in.
   */
  public static void injectServiceManager(
      AuthenticationListFragment instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectPreferences(
      AuthenticationListFragment instance, Provider<UserPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectGson(
      AuthenticationListFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
