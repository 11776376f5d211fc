package br.com.telrador.portal.Utils.Base;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.github.pinball83.maskededittext.MaskedEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

/**
 * Subclasses hold the Saripaar-annotated fields; the validator checks them and reports to the
 * listener set through setValidateListener.
 */
public abstract class BaseValidator {
    protected Validator validator;

    public BaseValidator() {
        // Passing this makes Saripaar scan the fields of the concrete subclass for its rule
        // annotations.
        validator = new Validator(this);
    }

    /**
     * Displays each error according to its view. A MaskedEditText or a view that is not an
     * EditText gets a toast. A plain EditText gets an inline error, except when its message
     * contains "data", which is toasted instead.
     */
    public void defaultErrorHandler(Context context, List<ValidationError> errors) {
        for (ValidationError error: errors){
            View view = error.getView();
            String message = error.getCollatedErrorMessage(context);
            if (view instanceof MaskedEditText) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            } else if (view instanceof EditText) {
                if (!message.contains("data")) {
                    ((EditText) view).setError(message);
                } else {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void toastErrors(Context context, List<ValidationError> errors) {
        for (ValidationError error: errors){
            String message = error.getCollatedErrorMessage(context);
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public void setValidateListener(Validator.ValidationListener validateListener) {
        // The validator is null only when a subclass has cleared it. In that case the call is
        // logged and skipped.
        if (validator == null) {
            Log.e(BaseValidator.class.getName(), "Validator invalid. :/");
        } else {
            validator.setValidationListener(validateListener);
        }
    }

    public void validate() {
        if (validator == null) {
            Log.e(BaseValidator.class.getName(), "Validator invalid. :/");
        } else {
            validator.validate();
        }
    }

}
