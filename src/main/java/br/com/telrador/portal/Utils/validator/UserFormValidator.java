/*
 * Declares the validation rules for the user data form: phone must hold at least ten digits, email
 * must be a non-empty valid address, the current password must be non-empty, and cellphone is
 * marked optional. The constructor wires each field to its view in the form binding.
 */
package br.com.telrador.portal.Utils.validator;

import android.widget.EditText;

import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseValidator;
import br.com.telrador.portal.Utils.validator.MaskedTextRule.MaskedRequire;
import br.com.telrador.portal.databinding.FragmentDataBinding;

import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Optional;

public class UserFormValidator extends BaseValidator {

	@MaskedRequire(messageResId = R.string.PhoneOnEmpty)
	EditText phone;

	@Optional
	EditText celular;

	@Email(messageResId = R.string.InvalidMail)
	@NotEmpty(messageResId = R.string.RequiredField)
	EditText email;

	@NotEmpty(messageResId = R.string.RequiredField)
	EditText password;

	public UserFormValidator(FragmentDataBinding binding) {
		super();
		phone = binding.EditPhone.EditText;
		celular = binding.EditCellphone.EditText;
		email = binding.EditEmail.EditText;
		password = binding.EditActualPassowrd.EditText;
	}
}
