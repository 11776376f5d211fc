/*
 * Fills the four @Inject fields of a LoginActivity (preferences, serviceManager,
 * resetPasswordServiceManager and gson) from the providers it keeps since construction. create is
 * a factory that returns a new injector over the given providers. injectMembers sets all four
 * fields after a null check, while each static inject method sets one field from a provider the
 * caller supplies. The fields are assigned directly, so they must stay non-private in this
 * package.
 */
package br.com.telrador.portal.ViewControllers;

import br.com.telrador.portal.Utils.ServiceManager.ResetPasswordServiceManager;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<ResetPasswordServiceManager> resetPasswordServiceManagerProvider;

  private final Provider<Gson> gsonProvider;

  public LoginActivity_MembersInjector(Provider<UserPreferences> preferencesProvider, Provider<ServiceManager> serviceManagerProvider, Provider<ResetPasswordServiceManager> resetPasswordServiceManagerProvider, Provider<Gson> gsonProvider) {  
    // These checks run only when Java assertions are enabled; with them off, a null provider is
    // stored and surfaces as a NullPointerException at the first get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert resetPasswordServiceManagerProvider != null;
    this.resetPasswordServiceManagerProvider = resetPasswordServiceManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserPreferences> preferencesProvider, Provider<ServiceManager> serviceManagerProvider, Provider<ResetPasswordServiceManager> resetPasswordServiceManagerProvider, Provider<Gson> gsonProvider) {  
      return new LoginActivity_MembersInjector(preferencesProvider, serviceManagerProvider, resetPasswordServiceManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether an instance is fresh or shared depends on the
    // provider's scope. The order of the four assignments doesn't matter, since none of them reads
    // another.
    instance.preferences = preferencesProvider.get();
    instance.serviceManager = serviceManagerProvider.get();
    instance.resetPasswordServiceManager = resetPasswordServiceManagerProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectPreferences(LoginActivity instance, Provider<UserPreferences> preferencesProvider) {  
    instance.preferences = preferencesProvider.get();
  }

  public static void injectServiceManager(LoginActivity instance, Provider<ServiceManager> serviceManagerProvider) {  
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectResetPasswordServiceManager(LoginActivity instance, Provider<ResetPasswordServiceManager> resetPasswordServiceManagerProvider) {  
    instance.resetPasswordServiceManager = resetPasswordServiceManagerProvider.get();
  }

  public static void injectGson(LoginActivity instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }
}
