/*
 * Dagger MembersInjector that fills ObjectsFragment's three package-visible @Inject fields from
 * providers. injectMembers sets serviceManager, preferences and gson together, and the static
 * inject methods each set one field from a provider given by the caller. create only wraps the
 * constructor, which keeps the three providers in final fields.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObjectsFragment_MembersInjector implements MembersInjector<ObjectsFragment> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public ObjectsFragment_MembersInjector(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    // These asserts are active only when the JVM enables assertions. Otherwise a null provider
    // fails later, at get().
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ObjectsFragment> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new ObjectsFragment_MembersInjector(
        serviceManagerProvider, preferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ObjectsFragment instance) {
    // A null fragment is rejected with an explicit exception before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again. The provider's scope decides whether the returned object
    // is shared.
    instance.serviceManager = serviceManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectServiceManager(
      ObjectsFragment instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }

  /**
   * Sets only this field, and it does no null check on instance.
   */
  public static void injectPreferences(
      ObjectsFragment instance, Provider<UserPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectGson(ObjectsFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
