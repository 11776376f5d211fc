/*
 * Factory that asks GeneralModule for Gson, passing it a ServiceManager pulled from the given
 * provider. It does no caching itself, so each get() calls the module again; the component wraps
 * it in DoubleCheck to share one instance.
 */
package br.com.telrador.portal.Utils;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUtil_GeneralModule_ProvidesGsonFactory implements Factory<Gson> {
  private final DaggerUtil.GeneralModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public DaggerUtil_GeneralModule_ProvidesGsonFactory(
      DaggerUtil.GeneralModule module, Provider<ServiceManager> serviceManagerProvider) {
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public Gson get() {
    // A null from providesGson is rejected with an exception carrying this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.providesGson(serviceManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      DaggerUtil.GeneralModule module, Provider<ServiceManager> serviceManagerProvider) {
    return new DaggerUtil_GeneralModule_ProvidesGsonFactory(module, serviceManagerProvider);
  }
}
