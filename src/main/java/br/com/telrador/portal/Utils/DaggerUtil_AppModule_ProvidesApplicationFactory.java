/*
 * Supplies the App to dependency injection. Each get() calls module.providesApplication(), and
 * Preconditions.checkNotNull throws NullPointerException with the given message if the module
 * returns null.
 */
package br.com.telrador.portal.Utils;

import br.com.telrador.portal.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerUtil_AppModule_ProvidesApplicationFactory implements Factory<App> {
  private final DaggerUtil.AppModule module;

  public DaggerUtil_AppModule_ProvidesApplicationFactory(DaggerUtil.AppModule module) {
    // assert only runs when assertions are enabled; otherwise a null module fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public App get() {
    return Preconditions.checkNotNull(
        module.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(DaggerUtil.AppModule module) {
    return new DaggerUtil_AppModule_ProvidesApplicationFactory(module);
  }
}
