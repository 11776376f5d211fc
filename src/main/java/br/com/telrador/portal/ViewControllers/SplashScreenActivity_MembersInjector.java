/*
 * Supplies SplashScreenActivity's preferences, serviceManager and gson fields from Dagger
 * providers, either all at once through injectMembers or one at a time through the static inject
 * methods. The fields are written directly, so they must not be private in SplashScreenActivity,
 * and they stay null until injection runs.
 */
package br.com.telrador.portal.ViewControllers;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<Gson> gsonProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<UserPreferences> preferencesProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Gson> gsonProvider) {
    // Null providers are caught here only when Java assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Gson> gsonProvider) {
    return new SplashScreenActivity_MembersInjector(preferencesProvider, serviceManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // A null target fails at once with a descriptive NullPointerException rather than on the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on every provider; whether the same instance comes back depends
    // on how the binding is scoped.
    instance.preferences = preferencesProvider.get();
    instance.serviceManager = serviceManagerProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectPreferences(SplashScreenActivity instance, Provider<UserPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectServiceManager(SplashScreenActivity instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectGson(SplashScreenActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
