/*
 * Dagger MembersInjector that fills InvoiceFragment's three package-visible @Inject fields from
 * providers. injectMembers sets serviceManager, preferences and gson in a single call, and the
 * static inject methods each set one field from a provider given by the caller. The constructor
 * and create both take all three providers, and create simply calls the constructor.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceFragment_MembersInjector implements MembersInjector<InvoiceFragment> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public InvoiceFragment_MembersInjector(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    // These asserts only run when the JVM enables assertions. Without them, a null provider
    // instead fails when injectMembers calls get().
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<InvoiceFragment> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new InvoiceFragment_MembersInjector(
        serviceManagerProvider, preferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    // A null fragment is rejected with an explicit exception before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection. Whether that returns a shared or a new object
    // depends on the provider's scope.
    instance.serviceManager = serviceManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Sets just this one field, and it does no null check on instance.
   */
  public static void injectServiceManager(
      InvoiceFragment instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectPreferences(
      InvoiceFragment instance, Provider<UserPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectGson(InvoiceFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
