/*
 * Supplies the ServiceManager to dependency injection. Each get() first asks preferencesProvider
 * for UserPreferences and passes them to module.providesManager. A null result throws
 * NullPointerException with the given message.
 */
package br.com.telrador.portal.Utils;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUtil_GeneralModule_ProvidesManagerFactory
    implements Factory<ServiceManager> {
  private final DaggerUtil.GeneralModule module;
  private final Provider<UserPreferences> preferencesProvider;

  public DaggerUtil_GeneralModule_ProvidesManagerFactory(
      DaggerUtil.GeneralModule module,
      Provider<UserPreferences> preferencesProvider) {
    // These asserts check nothing unless assertions are enabled, so a null argument otherwise
    // surfaces only when get() runs.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ServiceManager get() {
    // Nothing is cached here: every get() asks the provider again and calls providesManager again.
    return Preconditions.checkNotNull(
        module.providesManager(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceManager> create(
      DaggerUtil.GeneralModule module,
      Provider<UserPreferences> preferencesProvider) {
    return new DaggerUtil_GeneralModule_ProvidesManagerFactory(
        module, preferencesProvider);
  }
}
