/*
 * Fills the three @Inject fields of an AddSolicitationActivity (gson, serviceManager, preferences)
 * from the providers it holds since construction. injectMembers sets all three in one call after a
 * null check. Each static inject method sets one field from a provider the caller passes in,
 * without needing an injector instance. The fields are written directly, so they must stay
 * non-private and in the activity's package.
 */
package br.com.telrador.portal.ViewControllers;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSolicitationActivity_MembersInjector implements MembersInjector<AddSolicitationActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public AddSolicitationActivity_MembersInjector(Provider<Gson> gsonProvider, Provider<ServiceManager> serviceManagerProvider, Provider<UserPreferences> preferencesProvider) {  
    // These checks run only when Java assertions are enabled; with them off, a null provider is
    // stored and surfaces as a NullPointerException at the first get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AddSolicitationActivity> create(Provider<Gson> gsonProvider, Provider<ServiceManager> serviceManagerProvider, Provider<UserPreferences> preferencesProvider) {  
      return new AddSolicitationActivity_MembersInjector(gsonProvider, serviceManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AddSolicitationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one Gson, ServiceManager or
    // UserPreferences depends on how the provider is scoped.
    instance.gson = gsonProvider.get();
    instance.serviceManager = serviceManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectGson(AddSolicitationActivity instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }

  public static void injectServiceManager(AddSolicitationActivity instance, Provider<ServiceManager> serviceManagerProvider) {  
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectPreferences(AddSolicitationActivity instance, Provider<UserPreferences> preferencesProvider) {  
    instance.preferences = preferencesProvider.get();
  }
}
