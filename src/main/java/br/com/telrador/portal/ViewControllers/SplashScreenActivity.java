/*
 * Decides where the app starts. onCreate keeps the action and id extras, and onResume shows the
 * loader and calls dispatchRequest. dispatchRequest either fetches the user's menus when logged in
 * or simply waits 1.5 seconds. Each path ends in continueActivity or onError, and both do nothing
 * once onStop has cleared isActive. continueActivity sends a user who has not seen the intro to
 * IntroActivity, and any other user to MainActivity or LoginActivity with the saved extras;
 * onError goes to LoginActivity.
 */
package br.com.telrador.portal.ViewControllers;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Menus;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.databinding.ActivitySplashScreenBinding;

import com.google.gson.Gson;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashScreenActivity
        extends AppCompatActivity
        implements Callback<Menus> {

    @Inject
    UserPreferences preferences;

    @Inject
    ServiceManager serviceManager;

    @Inject
    Gson gson;

    private ActivitySplashScreenBinding binding;

    private boolean isActive = false;
    /**
     * Holds only action and id, as strings, and is forwarded to MainActivity or LoginActivity; it
     * stays empty when the launch intent had neither.
     */
    private Bundle extras = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        binding.setFragment(this);

        extras = new Bundle();
        if (getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            for (String key : b.keySet()) {
                Log.d("Keys", key + " - " + b.get(key));
            }

            // Values of any type are stored through toString, so a numeric id arrives downstream
            // as a string.
            if (getIntent().getExtras().get("action") != null)
                extras.putString("action", getIntent().getExtras().get("action").toString());
            if (getIntent().getExtras().get("id") != null)
                extras.putString("id", getIntent().getExtras().get("id").toString());
        }

        // Injecting after the extras are copied is enough, since the injected fields are first
        // used in onResume.
        App.getInjector().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.loadingIndicator.show();
        isActive = true;

        // Runs on every resume, so coming back from IntroActivity, which leaves this activity
        // open, starts the flow again.
        dispatchRequest();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared on stop, so a delayed continueActivity or an onError that fires after the user
        // has left does nothing.
        isActive = false;
    }

    @Override
    public void onResponse(Call<Menus> call, Response<Menus> response) {
        if (response.isSuccessful() && response.body() != null) {
            //Here we have everything we need, so we can send the user to the correct place
            preferences.setMenu(gson, response.body());

            // Routes after one second; if the activity stopped meanwhile, isActive turns the
            // runnable into a no-op.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    continueActivity();
                }
            }, 1000);
        } else {
            try {
                // The error body can be read only once and is expected to be JSON with an
                // error_description field; a parse failure is logged and falls through to onError.
                String jsonString = response.errorBody().string();
                String errorDescription = new JSONObject(jsonString).getString("error_description");
                // Only this exact message is treated as a bad token: preferences are logged out
                // and the normal routing runs after one second instead of onError.
                if (errorDescription.equals("The access token provided is invalid.")) {
                    preferences.logout();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            continueActivity();
                        }
                    }, 1000);
                    return;
                }
            } catch (Exception e) {
                App.logException(e);
            }

            onError();
        }
    }

    @Override
    public void onFailure(Call<Menus> call, Throwable t) {
        App.logException(t);
        App.showErrors(t);
        onError();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void continueActivity() {
        if (isActive) {
            if (preferences.hasSeenIntro()) {
                Intent it;
                if (preferences.isLoggedIn()) {
                    it = new Intent(this, MainActivity.class);
                } else {
                    it = new Intent(this, LoginActivity.class);
                }

                it.putExtras(extras);
                startActivity(it);
                finish();
            } else {
                Intent it = new Intent(this, IntroActivity.class);
                it.putExtra("alreadyLoggedIn", preferences.isLoggedIn());
                startActivity(it);
            }
        }
    }

    /**
     * Fallback for failed menu loads and network failures: sends the user to login with the saved
     * extras.
     */
    private void onError() {
        if (!isActive)
            return;
        Intent it = new Intent(this, LoginActivity.class);
        it.putExtras(extras);
        startActivity(it);
        finish();
    }

    public void dispatchRequest() {
        binding.retryButton.setVisibility(View.GONE);
        binding.loadingIndicator.setVisibility(View.VISIBLE);

        // When not logged in, no request is made and routing runs after 1.5 seconds.
        if (preferences.isLoggedIn()) {
            //Fetches the menus allowed for the logged in user
            Call<Menus> request = serviceManager.getUtilitiesService().GetMenus();
            request.enqueue(this);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    continueActivity();
                }
            }, 1500);
        }
    }
}
