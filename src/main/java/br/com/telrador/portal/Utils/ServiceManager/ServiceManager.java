/*
 * Builds the app's Retrofit API services over one shared OkHttpClient, using the base URL held in
 * UserPreferences. Every request passes an interceptor that adds a JSON content type. Once the
 * user is logged in, it also adds the stored authorization and verify-token headers, first logging
 * in again with the saved credentials when the stored token is invalid. Each getter rebuilds
 * Retrofit from the current preferences before returning its service, and static helpers wrap
 * strings and files as multipart parts.
 */
package br.com.telrador.portal.Utils.ServiceManager;

import android.util.Log;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Authentication;
import br.com.telrador.portal.Utils.ServiceManager.Services.FinancialService;
import br.com.telrador.portal.Utils.ServiceManager.Services.SolicitationService;
import br.com.telrador.portal.Utils.ServiceManager.Services.UserService;
import br.com.telrador.portal.Utils.ServiceManager.Services.UtilitiesService;
import br.com.telrador.portal.Utils.UserPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceManager {

    private Gson gson;
    private UserPreferences preferences;
    private Retrofit retrofit;

    private OkHttpClient client;

    private UserService userService;
    private SolicitationService solicitationService;
    private UtilitiesService utilitiesService;
    private FinancialService financialService;

    /**
     * Hands each line OkHttp logs to the Android debug log under the tag OKHttpRequest.
     */
    private HttpLoggingInterceptor log = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.d("OKHttpRequest", message);
        }
    });

    /**
     * Also runs for the re-login call it makes itself; preferences and gson are read per request,
     * not when this field is initialized.
     */
    private Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Request.Builder builder = request.newBuilder()
                    .addHeader("Content-Type", "application/json");
            request = builder.build();
            // Without a login there is no token to attach, so the request only gets the content
            // type.
            if (preferences.isLoggedIn()) {
                Authentication auth = preferences.getAuthentication(gson);

                // The login request passes through this same interceptor; excluding the
                // portal_authentication URL stops that call from starting another login.
                if (!request.url().toString().contains("portal_authentication") && !auth.isValidToken()) {

                    String username = preferences.getUsername(), password = preferences.getPassword();
                    Call<Authentication> call = getUserService().Login(username, password,
                            App.configs().VERIFY_TOKEN(),
                            App.configs().CLIENT_ID(),
                            App.configs().CLIENT_SECRET(),
                            App.configs().GRANT_TYPE(),
                            FirebaseInstanceId.getInstance().getToken(),
                            "APP_CLIENT_ANDROID"
                    );
                    // Blocks the current request's thread until login returns; an IOException here
                    // escapes intercept and fails the original request.
                    retrofit2.Response<Authentication> res = call.execute();
                    Authentication body = res.body();
                    // With no body the invalid auth is still used below; otherwise the new one is
                    // saved with the same credentials so later requests reuse it.
                    if (body != null) {
                        preferences.setAuthentication(body, username, password, gson);
                        auth = body;
                    }
                }

                // Rebuilt from the already built request, so the Content-Type header added above
                // is kept.
                builder = request.newBuilder()
                        .addHeader("Authorization", auth.getAuthorizationHeader())
                        .addHeader("Verify-Token", App.configs().VERIFY_TOKEN());

                request = builder.build();
            }
            return chain.proceed(request);
        }
    };

    public ServiceManager(UserPreferences preferences) {
        this.preferences = preferences;

        gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(Date.class, new DateSerializer())
                .create();

        client = new OkHttpClient.Builder()
                .addInterceptor(log)
                .addInterceptor(interceptor)
                .writeTimeout(App.configs().DEFAULT_WRITE_TIMEOUT(), TimeUnit.SECONDS)
                .readTimeout(App.configs().DEFAULT_READ_TIMEOUT(), TimeUnit.SECONDS)
                .connectTimeout(App.configs().DEFAULT_CONNECT_TIMEOUT(), TimeUnit.SECONDS)
                .build();

        // Placed last because recreate() needs gson and client.
        recreate();
    }

    /**
     * Does nothing when preferences are not configured, so the services keep their previous
     * instances, or stay null if no configuration was ever present.
     */
    private void recreate() {
        if (preferences.isConfigured()) {
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(preferences.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

            userService = retrofit.create(UserService.class);
            solicitationService = retrofit.create(SolicitationService.class);
            utilitiesService = retrofit.create(UtilitiesService.class);
            financialService = retrofit.create(FinancialService.class);
        }
    }


    public Gson getGson() {
        return gson;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Rebuilding on each get lets a changed base URL take effect on the next call.
     */
    public UserService getUserService() {
        recreate();
        return userService;
    }

    public SolicitationService getSolicitationService() {
        recreate();
        return solicitationService;
    }

    public UtilitiesService getUtilitiesService() {
        recreate();
        return utilitiesService;
    }

    public FinancialService getFinancialService() {
        recreate();
        return financialService;
    }

    private static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Since the media type names no charset, OkHttp encodes the string as UTF-8.
     */
    public static RequestBody MultipartFromString(String string) {
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), string
        );
    }

    /**
     * The part's form name is file and its filename is the file's own name; the file is read when
     * the body is written.
     */
    public static MultipartBody.Part MultipartFromFile(File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        return MultipartBody.Part.createFormData("file", file.getName(), fileBody);
    }
}
