/*
 * Exercises the login screen against the test app's server: empty-field validation, a rejected
 * password, and the icon's autofill followed by a login that stores the session and menus. It also
 * covers the password reset and three ways that reset can fail. Views are reached by their
 * position under the content frame, or through a field wrapper's inner EditText. Dialogs are found
 * by polling the latest dialog for an expected message. The reset test reads the recovery mail
 * from the test server's outbox, then logs in with the mailed password and sets the old one back.
 */
package br.com.telrador.portal.ViewControllers;

import static br.com.telrador.portal.Portal.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import br.com.telrador.portal.App;
import br.com.telrador.portal.AppConfigs;
import br.com.telrador.portal.LocalConfigs;
import br.com.telrador.portal.Models.Authentication;
import br.com.telrador.portal.Portal;
import br.com.telrador.portal.R;
import br.com.telrador.portal.TestApp;
import br.com.telrador.portal.Utils.ServiceManager.ResetPasswordServiceManager;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest
{
    private LoginActivity login;

    @Before
    public void start()
    {
        login = Portal.start(LoginActivity.class, null);
    }

    /** The login layout's views in order: icon, user, password, submit, reset. */
    private View view(int index)
    {
        // Goes from the content frame to its first child, the inflated layout, and then to the
        // child at index. Reordering the layout changes which view each index reaches.
        return ((ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    private EditText field(int id)
    {
        // Each field id names a wrapper; the input that holds the text and the error is the
        // wrapper's child with id EditText.
        return login.findViewById(id).findViewById(R.id.EditText);
    }

    private static MaterialDialog dialog(String content)
    {
        // The one-slot array lets the lambda hand back the dialog it matched, since a lambda
        // cannot assign a local variable.
        MaterialDialog[] shown = new MaterialDialog[1];
        // Polling goes on until the newest dialog is a showing MaterialDialog whose content equals
        // the expected text, so an earlier dialog with other text is passed over.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && (shown[0] = (MaterialDialog) ShadowDialog.getLatestDialog()).isShowing()
                && content.equals(String.valueOf(shown[0].getContentView().getText())));
        return shown[0];
    }

    @Test
    public void emptyFieldsAreRefused()
    {
        // Index 3 is the submit button. With both fields empty, each field gets an error and no
        // activity is started.
        view(3).performClick();
        assertNotNull(field(R.id.EditUsername).getError());
        assertNotNull(field(R.id.EditPassword).getError());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays()
    {
        field(R.id.EditUsername).setText("maria");
        field(R.id.EditPassword).setText("wrong");
        view(3).performClick();
        // The toast comes only after the server replies, so the test polls for it.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid username and password combination", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(Portal.preferences().isLoggedIn());
    }

    @Test
    public void theIconFillsTheUserAndLoginStoresTheSessionAndMenusThenOpensHome()
    {
        // Index 0 is the icon, which fills both fields with the test user's credentials.
        view(0).performClick();
        assertEquals("maria", field(R.id.EditUsername).getText().toString());
        assertEquals("maria123", field(R.id.EditPassword).getText().toString());
        view(3).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(Portal.preferences().isLoggedIn());
        assertEquals("maria", Portal.preferences().getUsername());
        // The stored menus are parsed with the service manager's Gson; the billets flag being set
        // shows that login saved them.
        assertTrue(Portal.preferences().getMenu(new ServiceManager(Portal.preferences()).getGson()).isBillets());
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetAsksTheUserAndSendsTheRecovery() throws Exception
    {
        // The outbox is counted first, so the check below expects exactly one new mail whatever
        // earlier tests sent.
        int mails = TestApp.server.outbox.size();
        // Index 4 is the reset link, which opens the dialog asking for the user.
        view(4).performClick();
        MaterialDialog ask = dialog("Para recuperar sua senha é preciso que nos informe seu usuário");
        ask.getInputEditText().setText("joao");
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        dialog("Caso seu usuário esteja cadastrado na base de dados, você receberá em breve um email contendo informações para acesso ao portal");
        assertEquals(mails + 1, TestApp.server.outbox.size());
        String mail = TestApp.server.outbox.get(mails);
        // The mail must open with the recipient address on its own line; the whole mail is the
        // failure message.
        assertTrue(mail, mail.startsWith("joao@example.com\n"));
        // The new password is taken as everything after the last ": " in the mail, hence the
        // offset of two.
        restore("joao", mail.substring(mail.lastIndexOf(": ") + 2), "joao123");
    }

    /** The reset's requests go to the given address from now on. */
    private void resetServer(String url)
    {
        // The manager takes the base URL when it is built. The static value is therefore swapped
        // only around the constructor and restored at once, leaving every other caller on the
        // usual server.
        String base = LocalConfigs.baseUrl;
        LocalConfigs.baseUrl = url;
        login.resetPasswordServiceManager = new ResetPasswordServiceManager(Portal.preferences());
        LocalConfigs.baseUrl = base;
    }

    /** Waits for the error's toast: the progress dialog is closed by then. */
    private static void failed()
    {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clearing the toast makes the next call wait for a fresh one instead of returning at once
        // on this one.
        ShadowToast.reset();
    }

    @Test
    public void aResetThatFailsClosesItsProgressAndSaysSo() throws Exception
    {
        // Binding port 0 gets a free local port, and closing it right away leaves an address where
        // nothing listens, so connections are refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        view(4).performClick();
        MaterialDialog ask = dialog("Para recuperar sua senha é preciso que nos informe seu usuário");
        // The swap happens after the dialog opens and before confirming, so the request made on
        // confirm goes to the closed port.
        resetServer("http://127.0.0.1:" + closed.getLocalPort() + "/");
        ask.getInputEditText().setText("joao");
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        failed();
        // This second tap is not answered through a dialog. The test expects only another toast
        // with no progress dialog left showing.
        view(4).performClick();
        failed();
        // The third case is a reachable server with a wrong path, as opposed to a refused
        // connection.
        resetServer(LocalConfigs.baseUrl + "missing/");
        view(4).performClick();
        failed();
    }

    /** Gives the user back the password the recovery replaced, through the app's own update call. */
    private static void restore(String user, String mailed, String password) throws Exception
    {
        ServiceManager manager = new ServiceManager(Portal.preferences());
        AppConfigs c = App.configs();
        // Logs in with the mailed password, passing the client values from the app configs in the
        // order the service takes them.
        Authentication auth = manager.getUserService().Login(user, mailed, c.VERIFY_TOKEN(), c.CLIENT_ID(), c.CLIENT_SECRET(), c.GRANT_TYPE(), null, "APP_CLIENT_ANDROID").execute().body();
        // The session is stored in the preferences the manager was built with, before the update
        // call.
        Portal.preferences().setAuthentication(auth, user, mailed, manager.getGson());
        // Changes the password from the mailed one back to the given one, passing it as both the
        // new password and its confirmation.
        assertTrue(manager.getUserService().Update(null, null, null, mailed, password, password, "id").execute().isSuccessful());
        // Logging out leaves no session behind for the next test.
        Portal.preferences().logout();
    }
}
