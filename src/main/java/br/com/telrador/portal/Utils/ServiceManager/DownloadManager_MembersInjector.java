/*
 * Dagger members injector that sets DownloadManager's package-visible manager field from a
 * Provider of ServiceManager. injectMembers rejects a null instance, while the static
 * injectManager makes the same assignment from a given provider without that check.
 */
package br.com.telrador.portal.Utils.ServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadManager_MembersInjector implements MembersInjector<DownloadManager> {
    private final Provider<ServiceManager> managerProvider;

    public DownloadManager_MembersInjector(Provider<ServiceManager> managerProvider) {
        // A Java assert runs only when assertions are enabled. Otherwise a null provider is
        // accepted here and fails later, at get.
        assert managerProvider != null;
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<DownloadManager> create(Provider<ServiceManager> managerProvider) {
        return new DownloadManager_MembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(DownloadManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get, so whether instances share one ServiceManager depends on the
        // provider's scope.
        instance.manager = managerProvider.get();
    }

    public static void injectManager(DownloadManager instance, Provider<ServiceManager> managerProvider) {
        instance.manager = managerProvider.get();
    }
}
