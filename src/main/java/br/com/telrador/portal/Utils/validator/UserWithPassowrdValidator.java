/*
 * Extends the user form rules with a new password that must be filled in and a repeat field that
 * must match it. The parent's field wiring is reused through super(binding).
 */
package br.com.telrador.portal.Utils.validator;

import android.widget.EditText;

import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.FragmentDataBinding;

import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

public class UserWithPassowrdValidator extends UserFormValidator {

	@NotEmpty(messageResId = R.string.RequiredField)
	@Password
	EditText newPassword;

	@ConfirmPassword(messageResId = R.string.NoMatchPasswords)
	EditText repeatNewPassword;

	public UserWithPassowrdValidator(FragmentDataBinding binding) {
		super(binding);
		newPassword = binding.EditNewPassword.EditText;
		repeatNewPassword = binding.EditNewPasswordRepeat.EditText;
	}
}
