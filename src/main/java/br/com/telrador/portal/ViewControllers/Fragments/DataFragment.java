/*
 * Lets the user view and edit their profile: email, phone, cellphone and, optionally, a new
 * password. onCreate loads the current profile, and a submit validates the form with a validator
 * chosen by whether a new password was typed. On success, an update request is sent. Both the load
 * and the update answer through the same onResponse; the update flag tells them apart, and
 * onResult writes the returned person to preferences and to the form. Two non-cancelable progress
 * dialogs cover the load and the update, and each callback dismisses both.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Person;
import br.com.telrador.portal.Models.RequestSingle;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseFragment;
import br.com.telrador.portal.Utils.Base.BaseValidator;
import br.com.telrador.portal.Utils.DialogUtil;
import br.com.telrador.portal.Utils.PhoneMask;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.validator.UserFormValidator;
import br.com.telrador.portal.Utils.validator.UserWithPassowrdValidator;
import br.com.telrador.portal.databinding.FragmentDataBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One callback type serves both the initial profile load and the updates.
 */
public class DataFragment extends BaseFragment implements Validator.ValidationListener, Callback<RequestSingle<Person>> {

    public static DataFragment newInstance() {

        Bundle args = new Bundle();

        DataFragment fragment = new DataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle() {
        return R.string.TitleMyData;
    }

    FragmentDataBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_data, container, false);
        // The layout receives this fragment, and the hint and input-type values below are bound
        // into the form fields.
        binding.setFragment(this);

        binding.setHintPhone(getString(R.string.PhoneLabel));
        binding.setInputTypePhone(InputType.TYPE_CLASS_NUMBER);

        binding.setHintCellphone(getString(R.string.CellphoneLabel));
        binding.setInputTypeCellphone(InputType.TYPE_CLASS_NUMBER);

        binding.setHintEmail(getString(R.string.EmailLabel));
        binding.setInputTypeEmail(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

        binding.setHintActualPassword(getString(R.string.PasswordLabel));
        binding.setHintNewPassword(getString(R.string.NewPasswordLabel));
        binding.setHintNewPasswordRepeat(getString(R.string.NewPasswordRepeatLabel));

        binding.setInputTypePassword(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        // The masks act on the two phone EditTexts; the PhoneMask objects are not kept in any
        // field.
        new PhoneMask(binding.EditPhone.EditText);
        new PhoneMask(binding.EditCellphone.EditText);

        return binding.getRoot();
    }

    /**
     * Keeps only the characters '0' to '9' (codes 48 to 57) and then pads the result with spaces
     * to at least 11 characters, so "12-34" becomes "1234" followed by seven spaces. Longer input
     * is not cut.
     */
    public static String stripNonDigits(
            final CharSequence input) {
        final StringBuilder sb = new StringBuilder(
                11 // expected length of a phone number
        );
        for (int i = 0; i < input.length(); i++) {
            final char c = input.charAt(i);
            if (c > 47 && c < 58) {
                sb.append(c);
            }
        }
        while (sb.length() < 11) {
            sb.append(" ");
        }
        return sb.toString();
    }

    @Inject
    ServiceManager serviceManager;

    @Inject
    Gson gson;

    @Inject
    UserPreferences preferences;

    MaterialDialog progressDialog;
    MaterialDialog progressLoadingData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInjector().inject(this);
        // Both dialogs are built non-cancelable, so the user cannot dismiss them while a call is
        // in flight.
        progressDialog = DialogUtil.providesProgressDialog(getContext(), R.string.UpdatingData).getBuilder().cancelable(false).build();
        progressLoadingData = DialogUtil.providesProgressDialog(getContext(), R.string.LoadingData).getBuilder().cancelable(false).build();
        progressLoadingData.show();

        // The profile is loaded once per fragment creation, not on each resume. The field list
        // requested here is the same one the Update calls ask for.
        serviceManager.getUserService().WhoAmI("id,name,name2,email,nameList,phone,cellPhone1").enqueue(this);

    }

    BaseValidator validator;

    /**
     * update is true only between sending an Update and its callback, and it decides whether the
     * success toast appears.
     */
    private boolean update = false;

    @Override
    public void onValidationSucceeded() {
        Call<RequestSingle<Person>> updateData;
        String cellPhone = binding.EditCellphone.EditText.getText().toString();
        // A cellphone shorter than 11 characters after trimming is sent as empty: "1234" is sent
        // as "".
        if (cellPhone.trim().length() < 11) {
            cellPhone = "";
        }
        update = true;
        // The validator chosen in onSubmit selects the overload: with UserWithPassowrdValidator,
        // the new password and its repeat are sent as well.
        if (validator instanceof  UserWithPassowrdValidator) {
            updateData = serviceManager.getUserService().Update(
                    binding.EditEmail.EditText.getText().toString(),
                    binding.EditPhone.EditText.getText().toString(),
                    cellPhone,
                    binding.EditActualPassowrd.EditText.getText().toString(),
                    binding.EditNewPassword.EditText.getText().toString(),
                    binding.EditNewPasswordRepeat.EditText.getText().toString(),
                    "id,name,name2,email,nameList,phone,cellPhone1");
        } else {
            updateData = serviceManager.getUserService().Update(
                    binding.EditEmail.EditText.getText().toString(),
                    binding.EditPhone.EditText.getText().toString(),
                    cellPhone,
                    binding.EditActualPassowrd.EditText.getText().toString(),
                    "id,name,name2,email,nameList,phone,cellPhone1");
        }
        progressDialog.show();
        updateData.enqueue(this);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        validator.defaultErrorHandler(App.getContext(), errors);
    }

    @Override
    public void onResponse(Call<RequestSingle<Person>> call, Response<RequestSingle<Person>> response) {
        try {
            // The finally block dismisses both dialogs and resets update even if onResult throws.
            if (response.isSuccessful() && response.body() != null) {
                onResult(response.body().getData());
                if (update) {
                    Toast.makeText(App.getContext(), R.string.DataUpdated, Toast.LENGTH_SHORT).show();
                }
            } else {
                App.showErrors(gson, response.errorBody());
            }
        }finally {
            progressDialog.dismiss();
            progressLoadingData.dismiss();
            update = false;
        }
    }

    @Override
    public void onFailure(Call<RequestSingle<Person>> call, Throwable t) {

        progressDialog.dismiss();
        progressLoadingData.dismiss();
        update = false;

        App.logException(t);
        // A cancelled call is logged but shows no error.
        if (!call.isCanceled()) {
            App.showErrors(t);
        }
    }

    public void onSubmit(View view){

        // A password change is assumed when either new-password field has text, so filling only
        // one still selects UserWithPassowrdValidator.
        boolean changePassword = !binding.EditNewPassword.EditText.getText().toString().isEmpty() || !binding.EditNewPasswordRepeat.EditText.getText().toString().isEmpty();

        if (changePassword) {

            validator = new UserWithPassowrdValidator(binding);

        } else {

            validator = new UserFormValidator(binding);

        }

        // The validator reports back through onValidationSucceeded or onValidationFailed; only
        // onValidationSucceeded sends a request.
        validator.setValidateListener(this);

        validator.validate();
    }

    private void onResult(Person person) {
        // The new password is read before the fields are cleared below. It is stored only after
        // the server has answered successfully.
        String newPass = binding.EditNewPassword.EditText.getText().toString();
        if (!newPass.isEmpty()) {
            preferences.updatePassword(newPass);
        }

        preferences.setPerson(person, gson);

        binding.EditActualPassowrd.EditText.setText("");
        binding.EditNewPassword.EditText.setText("");
        binding.EditNewPasswordRepeat.EditText.setText("");
        binding.EditTextName.setText(person.getDisplayName());
        binding.EditEmail.EditText.setText(person.getEmail());
        if (person.getPhone() != null) {
            // The phone is shown as digits only, so "(12) 3456" becomes "123456". A null phone
            // leaves the field as it was.
            binding.EditPhone.EditText.setText(person.getPhone().replaceAll("\\D+",""));
        }
        if (person.getCellPhone1() != null) {
            binding.EditCellphone.EditText.setText(person.getCellPhone1().replaceAll("\\D+",""));
        }
    }
}
