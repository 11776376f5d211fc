/*
 * Fills FinancialFragment's gson and serviceManager fields from Dagger providers, writing whatever
 * each provider's get returns. injectMembers rejects a null fragment with NullPointerException and
 * then sets both fields, while each static inject method sets one field; create only calls the
 * constructor.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialFragment_MembersInjector implements MembersInjector<FinancialFragment> {

    private final Provider<Gson> gsonProvider;
    private final Provider<ServiceManager> serviceManagerProvider;

    public FinancialFragment_MembersInjector(
            Provider<Gson> gsonProvider,
            Provider<ServiceManager> serviceManagerProvider) {
        // These asserts check only when assertions are enabled.
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    public static MembersInjector<FinancialFragment> create(
            Provider<Gson> gsonProvider,
            Provider<ServiceManager> serviceManagerProvider) {
        return new FinancialFragment_MembersInjector(gsonProvider, serviceManagerProvider);
    }

    @Override
    public void injectMembers(FinancialFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written directly, which works because they are package-private and this
        // class shares the fragment's package.
        instance.gson = gsonProvider.get();
        instance.serviceManager = serviceManagerProvider.get();
    }

    public static void injectGson(FinancialFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectServiceManager(
            FinancialFragment instance, Provider<ServiceManager> serviceManagerProvider) {
        instance.serviceManager = serviceManagerProvider.get();
    }
}
