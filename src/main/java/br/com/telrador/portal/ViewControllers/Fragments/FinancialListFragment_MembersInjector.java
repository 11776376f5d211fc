/*
 * Fills FinancialListFragment's serviceManager, preferences and gson fields from Dagger providers,
 * writing whatever each provider's get returns. The constructor keeps the three providers and
 * asserts each is non-null, which checks only when assertions are enabled; create only calls it.
 * injectMembers rejects a null fragment with NullPointerException and then sets the three fields
 * in turn, while each static inject method sets just one of them.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialListFragment_MembersInjector
    implements MembersInjector<FinancialListFragment> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public FinancialListFragment_MembersInjector(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FinancialListFragment> create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new FinancialListFragment_MembersInjector(
        serviceManagerProvider, preferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(FinancialListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, which works because they are package-private and this class
    // shares the fragment's package.
    instance.serviceManager = serviceManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectServiceManager(
      FinancialListFragment instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectPreferences(
      FinancialListFragment instance, Provider<UserPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectGson(FinancialListFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
