/*
 * Declares the injection graph. AppComponent lists every class that can be injected. AppModule
 * hands out the App given to its constructor. GeneralModule builds UserPreferences from App,
 * builds both service managers from the preferences, and takes Gson from the ServiceManager.
 * @Singleton on the component and on every provider method means one instance of each type per
 * component. DaggerDaggerUtil_AppComponent implements the interface and its Builder creates it.
 */
package br.com.telrador.portal.Utils;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Utils.ServiceManager.DownloadManager;
import br.com.telrador.portal.Utils.ServiceManager.ResetPasswordServiceManager;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.ViewControllers.AddSolicitationActivity;
import br.com.telrador.portal.ViewControllers.Fragments.AuthenticationFragment;
import br.com.telrador.portal.ViewControllers.Fragments.AuthenticationListFragment;
import br.com.telrador.portal.ViewControllers.Fragments.DashboardListFragment;
import br.com.telrador.portal.ViewControllers.Fragments.DataFragment;
import br.com.telrador.portal.ViewControllers.Fragments.FinancialFragment;
import br.com.telrador.portal.ViewControllers.Fragments.FinancialListFragment;
import br.com.telrador.portal.ViewControllers.Fragments.InvoiceFragment;
import br.com.telrador.portal.ViewControllers.Fragments.NotificationMessage;
import br.com.telrador.portal.ViewControllers.Fragments.ObjectsFragment;
import br.com.telrador.portal.ViewControllers.Fragments.SolicitationsListFragment;
import br.com.telrador.portal.ViewControllers.IntroActivity;
import br.com.telrador.portal.ViewControllers.LoginActivity;
import br.com.telrador.portal.ViewControllers.MainActivity;
import br.com.telrador.portal.ViewControllers.SplashScreenActivity;
import br.com.telrador.portal.ViewControllers.ViewImageActivity;
import br.com.telrador.portal.ViewControllers.ViewSolicitationActivity;

import com.google.gson.Gson;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Outer class only groups the component and modules; it has no members of its own.
 */
public class DaggerUtil {
    @Singleton
    @Component(modules = {AppModule.class, GeneralModule.class})
    public interface AppComponent {
        //region Activities
        void inject(MainActivity act);
        // Listed under activities although DownloadManager is a service-manager class.
        void inject(DownloadManager act);
        void inject(SplashScreenActivity act);
        void inject(LoginActivity act);
        void inject(ViewSolicitationActivity act);
        void inject(AddSolicitationActivity act);
        void inject(ViewImageActivity act);
        void inject(IntroActivity act);
        //endregion
        //region Fragments
        void inject(SolicitationsListFragment act);
        void inject(FinancialListFragment fragment);
        void inject(DataFragment dataFragment);
        void inject(ObjectsFragment objectsFragment);
        void inject(InvoiceFragment invoiceFragment);
        void inject(DashboardListFragment dashboardListFragment);
        void inject(AuthenticationFragment authenticationFragment);
        void inject(AuthenticationListFragment authenticationListFragment);
        // Declared so callers can inject it, but no providers are wired for it, so the call does
        // nothing.
        void inject(NotificationMessage notificationMessage);
        void inject(FinancialFragment fragment);
        //endregion
        //region Others
        void inject(App application);
        //endregion
    }

    @Module
    //Used to Provide Manager
    public static class GeneralModule {
        @Provides //Informs Dagger in which point can leave
        @Singleton //Informs Dagger the scope
        UserPreferences providesPreferences(App application) {
            // With the singleton scope, UserPreferences.init runs once per component, on the first
            // request.
            return UserPreferences.init(application);
        }

        @Provides
        @Singleton
        ServiceManager providesManager(UserPreferences preferences) {
            // Both managers receive the same UserPreferences instance.
            return new ServiceManager(preferences);
        }

        @Provides
        @Singleton
        ResetPasswordServiceManager providesResetManager(UserPreferences preferences) {
            return new ResetPasswordServiceManager(preferences);
        }

        @Provides
        @Singleton
        Gson providesGson(ServiceManager manager) {
            // Gson is not built here; it is whatever the ServiceManager returns, and that first
            // result is cached for all injected classes.
            return manager.getGson();
        }
    }

    @Module //Using this annotation, Dagger recognizes this Module
    //Used to Provide App in all activities
    public static class AppModule {
        /**
         * Set once by the constructor and returned unchanged by providesApplication.
         */
        App app;

        //Constructor
        public AppModule(App application) {
            app = application;
        }

        @Provides //Informs Dagger in which point can leave
        @Singleton //Informs Dagger the scope
        App providesApplication() { return app; }
    }
}
