/*
 * Declares the Retrofit endpoints for app menus, invoices, notifications, connection
 * authentications with their history and ping, patrimonies, contract unblocking and raw file
 * downloads.
 */
package br.com.telrador.portal.Utils.ServiceManager.Services;

import br.com.telrador.portal.Models.AuthenticationHistory;
import br.com.telrador.portal.Models.ConnectionAuthentication;
import br.com.telrador.portal.Models.Invoice;
import br.com.telrador.portal.Models.Menus;
import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.Models.Ping;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.Models.RequestSingle;
import br.com.telrador.portal.Models.SimpleMessage;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UtilitiesService {
    @GET("api/app_menus")
    Call<Menus> GetMenus();

    @GET("api/portal_invoice_notes")
    Call<RequestArray<Invoice>> GetInvoices(@Query("sort") String sort, @Query("order") String order, @Query("limit") int limit, @Query("page") int page, @Query("fields") String fields);

    /**
     * Two overloads hit the same path; this one adds a status filter, while the next leaves status
     * out of the query.
     */
    @GET("api/people_warnings")
    Call<RequestArray<Notification>> GetNotifications(@Query("person") long id, @Query("sort") String sort, @Query("order") String order, @Query("status") String status, @Query("limit") int limit, @Query("type") int type, @Query("page") int page, @Query("fields") String fields);

    @GET("api/people_warnings")
    Call<RequestArray<Notification>> GetNotifications(@Query("person") long id, @Query("sort") String sort, @Query("order") String order, @Query("limit") int limit, @Query("type") int type, @Query("page") int page, @Query("fields") String fields);

    @GET("api/people/{id}/authentications")
    Call<RequestArray<ConnectionAuthentication>> GetAuthList(@Path("id") long id, @Query("fields") String fields);

    /**
     * Paged history for one authentication contract, addressed by its id in the path.
     */
    @GET("api/authentication_contracts/{id}/extract")
    Call<RequestArray<AuthenticationHistory>> GetAuthHistory(@Path("id") long id, @Query("limit") int limit, @Query("page") int page, @Query("fields") String fields);

    @GET("api/authentication_contracts/{id}/ping")
    Call<Ping> ping(@Path("id") long id, @Query("pings") int pings, @Query("output") int output);

    /**
     * Fully qualified because the model class named Object would otherwise clash with
     * java.lang.Object.
     */
    @GET("api/patrimonies")
    Call<RequestArray<br.com.telrador.portal.Models.Object>> GetObjects(@Query("client") long id, @Query("sort") String sort, @Query("order") String order, @Query("limit") int limit, @Query("page") int page, @Query("fields") String fields);

    /**
     * POST with no declared body; Retrofit sends an empty one.
     */
    @POST("api/people_warnings/{id}/mark_as_read")
    Call<RequestSingle<Notification>> ReadNotifications(@Path("id") long id);

    @GET
    @Streaming
    Call<ResponseBody> Download(@Url String url);

    /**
     * The contract id fills the path; no body or query is sent.
     */
    @POST("api/client/try_unblock/{contractId}")
    Call<SimpleMessage> unblockContract(@Path("contractId") long id);
}
