/*
 * Builds a Retrofit client for the ResetPassword API on the base URL stored in UserPreferences. It
 * uses OkHttp request logging, timeouts from App.configs and a Gson set up with the
 * DateDeserializer and DateSerializer adapters. The service proxy is created once in the
 * constructor and returned by getResetPasswordService. The base URL is read only at construction,
 * so a later change in preferences needs a new instance.
 */
package br.com.telrador.portal.Utils.ServiceManager;

import android.util.Log;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Utils.ServiceManager.Services.ResetPassword;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ResetPasswordServiceManager {
    /**
     * Routes each logging line to logcat under the tag "OKHttpRequest".
     */
    private HttpLoggingInterceptor log = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.d("OKHttpRequest", message);
        }
    });


    private Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateDeserializer())
            .registerTypeAdapter(Date.class, new DateSerializer())
            .create();


    /**
     * All three timeouts are read from App.configs and applied in seconds.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(log)
            .writeTimeout(App.configs().DEFAULT_WRITE_TIMEOUT(), TimeUnit.SECONDS)
            .readTimeout(App.configs().DEFAULT_READ_TIMEOUT(), TimeUnit.SECONDS)
            .connectTimeout(App.configs().DEFAULT_CONNECT_TIMEOUT(), TimeUnit.SECONDS)
            .build();


    private Retrofit retrofit;
    private ResetPassword resetPassword;

    public ResetPasswordServiceManager(UserPreferences preferences) {
        // Retrofit rejects a base URL whose path does not end with a slash, so the stored value
        // must end with one or this constructor throws.
        this.retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(preferences.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // The proxy is created once and reused for every call made through this manager.
        this.resetPassword = retrofit.create(ResetPassword.class);

    }

    public ResetPassword getResetPasswordService() {
        return resetPassword;
    }
}
