/*
 * Sets the single preferences field of an IntroActivity from a UserPreferences provider.
 * injectMembers throws NullPointerException for a null activity. The static injectPreferences sets
 * the same field from a provider the caller supplies instead of the stored one. The field is
 * assigned directly, so it must stay visible within this package.
 */
package br.com.telrador.portal.ViewControllers;

import br.com.telrador.portal.Utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  public IntroActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<IntroActivity> create(Provider<UserPreferences> preferencesProvider) {  
      return new IntroActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferences(IntroActivity instance, Provider<UserPreferences> preferencesProvider) {  
    instance.preferences = preferencesProvider.get();
  }
}
