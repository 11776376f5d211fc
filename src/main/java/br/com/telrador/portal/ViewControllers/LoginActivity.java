/*
 * Runs the login screen. It validates the username and password fields, posts a login request with
 * the app's client values and the Firebase token, and on success stores the authentication and
 * fetches the user's menus before opening MainActivity. A second flow resets a password: it
 * fetches a token, asks for the user in a dialog, and sends the reset with that token's header.
 * One progress dialog is shared by every request and is dismissed on each callback path.
 */
package br.com.telrador.portal.ViewControllers;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Authentication;
import br.com.telrador.portal.Models.Menus;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.DialogUtil;
import br.com.telrador.portal.Utils.ServiceManager.ResetPasswordServiceManager;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.validator.LoginValidator;
import br.com.telrador.portal.databinding.ActivityLoginBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginActivity extends AppCompatActivity implements Callback<Authentication>, Validator.ValidationListener {
    private ActivityLoginBinding binding;
    private LoginValidator validator;
    private MaterialDialog progressDialog;
    /**
     * These are set in onValidationSucceeded and read by proceedLogin when the login response
     * arrives, so they hold the last submitted values, not the live field contents.
     */
    private String username, password;

    @Inject ServiceManager serviceManager;
    @Inject UserPreferences preferences;
    @Inject ResetPasswordServiceManager resetPasswordServiceManager;
    @Inject Gson gson;

    /**
     * This is the second step of login, enqueued by proceedLogin. Only a successful response with
     * a body moves on: the menu is stored and MainActivity replaces this screen. Any other
     * response, or a failure, calls preferences.logout() and leaves the user on the login screen.
     * A non-success response shows no message here.
     */
    Callback<Menus> menusCallback = new Callback<Menus>() {
        @Override
        public void onResponse(@NonNull Call<Menus> call, @NonNull Response<Menus> response) {
            if (response.isSuccessful() && response.body() != null) {
                preferences.setMenu(gson, response.body());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            } else {
                preferences.logout();
            }
        }

        @Override
        public void onFailure(@NonNull Call<Menus> call, @NonNull Throwable t) {
            App.showErrors(t);
            preferences.logout();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView, because
        // requestWindowFeature throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setHintUsername(App.getStringFromRes(R.string.EditUsername));
        binding.setInputTypeUsername(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        binding.setInputIconUsername(getResources().getDrawable(R.drawable.ic_user));

        binding.setHintPassword(App.getStringFromRes(R.string.EditPassword));
        binding.setInputTypePassword(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.setInputIconPassword(getResources().getDrawable(R.drawable.ic_password));

        binding.EditPassword.EditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.EditPassword.EditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Pressing Done on the password keyboard runs the same validation as onSubmit.
                // Other actions return false, so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validator.validate();
                    handled = true;
                }
                return handled;
            }
        });

        binding.setActivity(this);
        // LoginValidator is built from the binding, so it must come after setContentView. Its
        // listener is this activity, which receives onValidationSucceeded or onValidationFailed.
        App.getInjector().inject(this);
        this.progressDialog = DialogUtil.providesProgressDialog(this);
        this.validator = new LoginValidator(binding);
        this.validator.setValidateListener(this);
    }

    @Override
    public void onValidationSucceeded() {
        // With no connection, only a toast is shown and nothing is sent or stored.
        if (!App.isConnected())
            Toast.makeText(App.getContext(), R.string.NoConnection, Toast.LENGTH_SHORT).show();
        else {
            username = binding.EditUsername.EditText.getText().toString();
            password = binding.EditPassword.EditText.getText().toString();
            // The call sends the typed credentials with the configured client values and the
            // device's Firebase token. getToken can return null before a token has been generated.
            Call<Authentication> call = serviceManager.getUserService().Login(username, password, App.configs().VERIFY_TOKEN(), App.configs().CLIENT_ID(), App.configs().CLIENT_SECRET(), App.configs().GRANT_TYPE(), FirebaseInstanceId.getInstance().getToken(), "APP_CLIENT_ANDROID");
            progressDialog.show();
            call.enqueue(this);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        validator.defaultErrorHandler(App.getContext(), errors);
    }

    @Override
    public void onResponse(Call<Authentication> call, Response<Authentication> response) {
        progressDialog.dismiss();

        // A non-success response, or one with no body, shows the error body parsed with Gson. Only
        // a response with a body goes on to proceedLogin.
        if (response.isSuccessful() && response.body() != null)
            proceedLogin(response.body());
        else
            App.showErrors(gson, response.errorBody());
    }

    @Override
    public void onFailure(Call<Authentication> call, Throwable t) {
        progressDialog.dismiss();
        // A canceled call still has its dialog dismissed, but it is neither logged nor shown.
        if (!call.isCanceled()) {
            App.logException(t);
            App.showErrors(t);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Fills both fields with USERNAME and PASSWORD from App.configs(); it does not submit them.
     */
    private void setText() {
        binding.EditUsername.EditText.setText(App.configs().USERNAME());
        binding.EditPassword.EditText.setText(App.configs().PASSWORD());
    }

    /**
     * The view argument is unused, and any click fills the fields through setText.
     */
    public void onIconClick(View view) {
        setText();
    }

    public void onSubmit() {
        validator.validate();
    }

    /**
     * Reset flow: get a token, ask for the user in a dialog, then send the reset with the token's
     * authorization header. The progress dialog shown here is dismissed in resetPasswordDialog, on
     * a failed or empty token response, or when the reset request ends.
     */
    public void onReset() {
        progressDialog.show();
        resetPasswordServiceManager.getResetPasswordService().generateToken(App.configs().CLIENT_ID(),
                App.configs().CLIENT_SECRET(), App.configs().GRANT_TYPE(), App.configs().VERIFY_TOKEN()).enqueue(new Callback<Authentication>() {
            @Override
            public void onResponse(Call<Authentication> call, Response<Authentication> response) {
                // Any response with a body goes on to the dialog. With no body, showErrors is
                // called with null.
                if (response.body() != null) {
                    resetPasswordDialog(response.body().getAuthorizationHeader());
                } else {
                    progressDialog.dismiss();
                    App.showErrors(gson, null);
                }
            }

            @Override
            public void onFailure(Call<Authentication> call, Throwable t) {
                progressDialog.dismiss();
                App.logException(t);
                App.showErrors(t);
            }
        });
    }

    /**
     * header is final so the input callback can capture it and pass it on to doTheReset.
     */
    private void resetPasswordDialog(final String header) {
        progressDialog.dismiss();
        new MaterialDialog.Builder(this)
                .title("Recuperar senha")
                .content("Para recuperar sua senha é preciso que nos informe seu usuário")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // This runs when the user confirms with Enviar. Cancelar closes the dialog
                        // without sending a request.
                        doTheReset(header, input.toString());
                    }
                })
                .positiveText("Enviar")
                .positiveColorRes(R.color.PositiveColor)
                .negativeText("Cancelar")
                .show();
    }

    private void doTheReset(String header, String email) {
        progressDialog.show();
        resetPasswordServiceManager.getResetPasswordService().resetPassword(email, App.configs().VERIFY_TOKEN(), header).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call call, Response response) {
                // The same message is shown for every HTTP response, error codes included, and its
                // wording doesn't say whether the user exists. Only a network failure takes the
                // error path.
                String message = "Caso seu usuário esteja cadastrado na base de dados, você receberá em breve" +
                        " um email contendo informações para acesso ao portal";
                progressDialog.dismiss();
                new MaterialDialog.Builder(LoginActivity.this)
                        .title("Recuperar senha")
                        .content(message)
                        .positiveColorRes(R.color.PositiveColor)
                        .positiveText("OK")
                        .show();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                App.logException(t);
                App.showErrors(t);
            }
        });
    }

    /**
     * The authentication and the credentials captured at validation are saved before the menus
     * request is enqueued. menusCallback then either opens MainActivity or calls logout.
     */
    private void proceedLogin(Authentication authentication) {
        preferences.setAuthentication(authentication, username, password, gson);
        serviceManager.getUtilitiesService().GetMenus().enqueue(menusCallback);
    }
}
