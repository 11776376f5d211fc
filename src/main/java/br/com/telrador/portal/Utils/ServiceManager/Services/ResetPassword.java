/*
 * Declares two form-encoded Retrofit calls: one obtains an OAuth token from client credentials,
 * the other requests a password recovery for a username.
 */
package br.com.telrador.portal.Utils.ServiceManager.Services;

import br.com.telrador.portal.Models.Authentication;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ResetPassword {
    @POST("oauth/v2/token")
    @FormUrlEncoded
    Call<Authentication> generateToken(@Field("client_id") String clientID, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType, @Field("verify_token") String verifyToken);

    /**
     * Takes the verify token and authorization as per-call header arguments.
     */
    @POST("api/person_users/recovery")
    @FormUrlEncoded
    Call<Void> resetPassword(@Field("username") String username, @Header("Verify-Token") String verifyToken, @Header("Authorization") String authorization);
}
