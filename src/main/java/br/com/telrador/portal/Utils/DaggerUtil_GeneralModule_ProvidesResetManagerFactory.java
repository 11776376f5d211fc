/*
 * Supplies ResetPasswordServiceManager instances through the Dagger Factory interface by handing
 * the UserPreferences from the injected provider to the module's providesResetManager method. The
 * module and provider are fixed at construction, and each get() call asks the module again, so
 * nothing is cached here.
 */
package br.com.telrador.portal.Utils;

import br.com.telrador.portal.Utils.ServiceManager.ResetPasswordServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUtil_GeneralModule_ProvidesResetManagerFactory
    implements Factory<ResetPasswordServiceManager> {
  private final DaggerUtil.GeneralModule module;
  private final Provider<UserPreferences> preferencesProvider;

  public DaggerUtil_GeneralModule_ProvidesResetManagerFactory(
      DaggerUtil.GeneralModule module,
      Provider<UserPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null, so callers
   * never receive a null manager.
   */
  @Override
  public ResetPasswordServiceManager get() {
    return Preconditions.checkNotNull(
        module.providesResetManager(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordServiceManager> create(
      DaggerUtil.GeneralModule module,
      Provider<UserPreferences> preferencesProvider) {
    return new DaggerUtil_GeneralModule_ProvidesResetManagerFactory(
        module, preferencesProvider);
  }
}
