/*
 * Declares the Retrofit endpoints for the portal user: logging in, reading and updating the
 * current user's profile, and registering the device's push registration id.
 */
package br.com.telrador.portal.Utils.ServiceManager.Services;

import br.com.telrador.portal.Models.Authentication;
import br.com.telrador.portal.Models.Person;
import br.com.telrador.portal.Models.RequestSingle;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {
    /**
     * ServiceManager's interceptor calls this to renew an invalid token, and it skips its own
     * refresh for URLs containing portal_authentication, which this path matches.
     */
    @POST("portal_authentication")
    @FormUrlEncoded
    Call<Authentication> Login(@Field("username") String username, @Field("password") String password, @Field("verify_token") String verifyToken, @Field("client_id") String clientID, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType, @Field("registration_id") String registrationID, @Field("registration_id_type") String registrationIDType);

    @GET("api/person_users/whoami")
    Call<RequestSingle<Person>> WhoAmI(@Query("fields") String fields);

    @POST("api/person_users/whoami")
    @FormUrlEncoded
    Call<RequestSingle<Person>> Update(@Field("email") String email, @Field("phone") String phone, @Field("cellPhone1") String cellPhone, @Field("oldPassword") String oldPassword, @Field("fields") String fields);

    /**
     * Same path as the shorter Update, adding new and confirmation password fields; the shorter
     * one leaves the password change out of the form.
     */
    @POST("api/person_users/whoami")
    @FormUrlEncoded
    Call<RequestSingle<Person>> Update(@Field("email") String email, @Field("phone") String phone, @Field("cellPhone1") String cellPhone, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword, @Field("confirmationPassword") String confirmationPassword, @Field("fields") String fields);

    /**
     * Sends the token with its type as form fields and returns the raw JSON reply.
     */
    @POST("api/registration_id")
    @FormUrlEncoded
    Call<JsonObject> UpdateToken(@Field("registration_id") String token, @Field("registration_id_type") String registrationIDType);
}
