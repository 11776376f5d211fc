/*
 * Checks two things in ServiceManager against the test server. First, a request made with a stored
 * token that has already expired still succeeds, because the manager logs in again with the stored
 * username and password and saves the new authentication. Second, the login request carries its
 * credentials in a POST body and not in the query string. Both tests build their own
 * ServiceManager over the shared preferences.
 */
package br.com.telrador.portal.Utils.ServiceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.telrador.portal.Models.Authentication;
import br.com.telrador.portal.Models.Person;
import br.com.telrador.portal.Models.RequestSingle;
import br.com.telrador.portal.Portal;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Request;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest
{
    @Test
    public void anExpiredTokenLogsInAgainWithTheStoredUser() throws Exception
    {
        ServiceManager manager = new ServiceManager(Portal.preferences());
        Gson gson = manager.getGson();
        // An expires_in of 0 makes the token expired as soon as it is stored, so the next call has
        // to renew it.
        Authentication expired = gson.fromJson("{access_token:'expired',expires_in:0,person:{id:1}}", Authentication.class);
        Portal.preferences().setAuthentication(expired, "maria", "maria123", gson);
        Response<RequestSingle<Person>> me = manager.getUserService().WhoAmI("id,name").execute();
        assertTrue(me.isSuccessful());
        assertEquals("Maria Souza", me.body().getData().getName());
        Authentication renewed = Portal.preferences().getAuthentication(gson);
        // The header stored after the call differs from the expired one, which shows the
        // preferences were overwritten by a fresh login rather than reused.
        assertNotEquals(expired.getAuthorizationHeader(), renewed.getAuthorizationHeader());
        assertTrue(renewed.isValidToken());
    }

    @Test
    public void theLoginSendsTheCredentialsInTheBodyNotTheUrl() throws Exception
    {
        // request() only builds the OkHttp request without sending it, so this check needs no
        // answer from the server.
        Request login = new ServiceManager(Portal.preferences()).getUserService()
                .Login("maria", "maria123", "token", "client", "secret", "password", null, "APP_CLIENT_ANDROID").request();
        assertEquals("POST", login.method());
        // A null query means none of the eight arguments ended up in the URL.
        assertNull(login.url().query());
    }
}
