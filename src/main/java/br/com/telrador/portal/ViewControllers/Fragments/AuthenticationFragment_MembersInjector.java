/*
 * Fills AuthenticationFragment's three @Inject fields from the providers kept by create or the
 * constructor. injectMembers throws NullPointerException for a null fragment and then assigns all
 * three fields from the providers' get(). Each static inject method sets just one field from a
 * provider passed in. The fields can be written directly because they are package-private and this
 * class is in the same package.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationFragment_MembersInjector implements MembersInjector<AuthenticationFragment> {
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<Gson> gsonProvider;

  public AuthenticationFragment_MembersInjector(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later in get().
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AuthenticationFragment> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new AuthenticationFragment_MembersInjector(
        serviceManagerProvider, preferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AuthenticationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again. Whether the fragment receives a shared or a new object
    // depends on the provider.
    instance.serviceManager = serviceManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Sets this single field without an injector instance, using whichever provider the caller
   * passes.
   */
  public static void injectServiceManager(
      AuthenticationFragment instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectPreferences(
      AuthenticationFragment instance, Provider<UserPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectGson(AuthenticationFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
