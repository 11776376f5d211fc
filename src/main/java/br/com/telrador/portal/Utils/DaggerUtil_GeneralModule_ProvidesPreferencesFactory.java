/*
 * Factory that builds UserPreferences by calling GeneralModule with the App taken from its
 * provider. Each get() calls the module again; the component wraps the factory so init runs once.
 */
package br.com.telrador.portal.Utils;

import br.com.telrador.portal.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUtil_GeneralModule_ProvidesPreferencesFactory implements Factory<UserPreferences> {
  private final DaggerUtil.GeneralModule module;

  private final Provider<App> appProvider;

  public DaggerUtil_GeneralModule_ProvidesPreferencesFactory(
      DaggerUtil.GeneralModule module, Provider<App> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public UserPreferences get() {
    // Throws with this message if providesPreferences returns null, so injected fields never
    // receive null.
    return Preconditions.checkNotNull(
        module.providesPreferences(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPreferences> create(
      DaggerUtil.GeneralModule module, Provider<App> appProvider) {
    return new DaggerUtil_GeneralModule_ProvidesPreferencesFactory(module, appProvider);
  }
}
