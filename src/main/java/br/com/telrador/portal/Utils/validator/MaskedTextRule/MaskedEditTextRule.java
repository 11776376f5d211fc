/*
 * Validates a masked text entry by counting only its digits, so mask characters never count toward
 * the required length.
 */
package br.com.telrador.portal.Utils.validator.MaskedTextRule;

import com.mobsandgeeks.saripaar.ContextualAnnotationRule;
import com.mobsandgeeks.saripaar.ValidationContext;

public class MaskedEditTextRule extends ContextualAnnotationRule<MaskedRequire, String> {

	protected MaskedEditTextRule(ValidationContext context, MaskedRequire annotation) {
		super(context, annotation);
	}

	@Override
	public boolean isValid(String text) {
		String unmaskedText = stripNonDigits(text);

		// At least ten digits are needed: "(11) 9876-5432" keeps 1198765432, which is ten digits,
		// and passes.
		return (unmaskedText.length() >= 10);
	}

	private String stripNonDigits(CharSequence input) {
		final StringBuilder sb = new StringBuilder(11);
		for (int i = 0; i < input.length(); i++) {
			final char c = input.charAt(i);
			// Keeps only the ASCII characters '0' to '9'.
			if (c > '/' && c < ':') {
				sb.append(c);
			}
		}
		return sb.toString().trim();
	}
}
