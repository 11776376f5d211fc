/*
 * Dagger members injector that fills ViewSolicitationActivity's two @Inject fields, gson and
 * serviceManager, from providers. injectMembers sets both fields, and the static helpers set one
 * field each.
 */
package br.com.telrador.portal.ViewControllers;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewSolicitationActivity_MembersInjector
    implements MembersInjector<ViewSolicitationActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  public ViewSolicitationActivity_MembersInjector(
      Provider<Gson> gsonProvider, Provider<ServiceManager> serviceManagerProvider) {
    // These asserts check the providers only when the runtime has assertions enabled.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<ViewSolicitationActivity> create(
      Provider<Gson> gsonProvider, Provider<ServiceManager> serviceManagerProvider) {
    return new ViewSolicitationActivity_MembersInjector(gsonProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(ViewSolicitationActivity instance) {
    // A null activity throws at once. Each call asks the providers again, so whether the same
    // instance is returned depends on their scoping.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.serviceManager = serviceManagerProvider.get();
  }

  public static void injectGson(
      ViewSolicitationActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectServiceManager(
      ViewSolicitationActivity instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }
}
