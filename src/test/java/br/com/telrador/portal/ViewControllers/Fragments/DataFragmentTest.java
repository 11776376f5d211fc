/*
 * Tests the personal data form. form() opens the section and waits until the name field is filled
 * from the server's who-am-I answer, save() fills the phone and the three password fields and
 * submits, and saved() waits for the success toast. The tests cover the loaded values and the
 * local refusal of a bad email and of passwords that don't match. They also save a new phone, then
 * change the password and change it back, with the stored password following each change.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import br.com.telrador.portal.Portal;
import br.com.telrador.portal.Models.Person;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.databinding.FragmentDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataFragmentTest
{
    private static FragmentDataBinding form() throws Exception
    {
        DataFragment fragment = Sections.fragment((FragmentActivity) Sections.open(DataFragment.class));
        // The name field starts empty and is only filled when the answer arrives, so a non-empty
        // name marks the form as loaded.
        waitUntil(() -> fragment.binding.EditTextName.getText().length() > 0);
        return fragment.binding;
    }

    private static void save(FragmentDataBinding form, String phone, String password, String newPassword, String repeat)
    {
        // Clearing the toasts first lets saved() and the null check tell this submit's outcome
        // apart from an earlier one.
        ShadowToast.reset();
        form.EditPhone.EditText.setText(phone);
        form.EditActualPassowrd.EditText.setText(password);
        form.EditNewPassword.EditText.setText(newPassword);
        form.EditNewPasswordRepeat.EditText.setText(repeat);
        form.getFragment().onSubmit(null);
    }

    private static void saved()
    {
        waitUntil(() -> "Dados atualizados".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void formLoadsFromWhoAmI() throws Exception
    {
        FragmentDataBinding form = form();
        assertEquals("Maria", form.EditTextName.getText().toString());
        assertEquals("maria@example.com", form.EditEmail.EditText.getText().toString());
    }

    @Test
    public void wrongMailAndMismatchedPasswordsAreRefused() throws Exception
    {
        FragmentDataBinding form = form();
        EditText mail = form.EditEmail.EditText;
        mail.setText("maria@");
        save(form, "(11) 3333-4444", "maria123", "", "");
        assertEquals("E-mail inválido", mail.getError().toString());
        mail.setText("maria@example.com");
        save(form, "(11) 3333-4444", "maria123", "nova1234", "nova4321");
        assertEquals("As senhas não conferem", form.EditNewPasswordRepeat.EditText.getError().toString());
        // No toast at all shows that neither refused submit got as far as a success message.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void savingUpdatesTheServerAndTheStoredPassword() throws Exception
    {
        FragmentDataBinding form = form();
        // A separate manager reads the server's state directly, apart from the form.
        ServiceManager manager = new ServiceManager(Portal.preferences());
        save(form, "(11) 3333-5555", "maria123", "", "");
        saved();
        Person person = manager.getUserService().WhoAmI("phone").execute().body().getData();
        // Stripping the non-digits lets the check pass whatever mask the phone is stored with.
        assertEquals("1133335555", person.getPhone().replaceAll("\\D", ""));
        // With the new-password fields empty, the stored password stays as it was.
        assertEquals("maria123", Portal.preferences().getPassword());

        save(form, "(11) 3333-4444", "maria123", "maria456", "maria456");
        saved();
        assertEquals("maria456", Portal.preferences().getPassword());
        // Changing back restores the password that the tests log in with, so later logins against
        // the same server still work.
        save(form, "(11) 3333-4444", "maria456", "maria123", "maria123");
        saved();
        assertEquals("maria123", Portal.preferences().getPassword());
    }
}
