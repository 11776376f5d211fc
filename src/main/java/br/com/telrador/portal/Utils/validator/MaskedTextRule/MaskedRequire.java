/*
 * Declares a field annotation that ties a field to MaskedEditTextRule; runtime retention lets the
 * validation library read it by reflection.
 */
package br.com.telrador.portal.Utils.validator.MaskedTextRule;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidateUsing(MaskedEditTextRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface MaskedRequire {

	public String message() default "This field is required";

	public int messageResId() default -1;

	public int sequence() default -1;
}
