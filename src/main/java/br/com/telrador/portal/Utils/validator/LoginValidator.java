/*
 * Attaches non-empty checks to the login screen's username and password fields, taking the
 * EditText views from the login binding.
 */
package br.com.telrador.portal.Utils.validator;

import android.widget.EditText;

import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseValidator;
import br.com.telrador.portal.databinding.ActivityLoginBinding;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;

public class LoginValidator extends BaseValidator {

	/**
	 * trim = true makes a whitespace-only entry count as empty.
	 */
	@NotEmpty(trim = true, messageResId = R.string.NotEmpty)
	private EditText UsernameText;

	@NotEmpty(trim = true, messageResId = R.string.NotEmpty)
	private EditText PasswordText;

	public LoginValidator(ActivityLoginBinding binding) {
		super();
		UsernameText = binding.EditUsername.EditText;
		PasswordText = binding.EditPassword.EditText;
	}
}
