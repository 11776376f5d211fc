/*
 * Declares the Retrofit endpoints for receivable titles: a paged listing and a lookup of one title
 * under a person.
 */
package br.com.telrador.portal.Utils.ServiceManager.Services;

import br.com.telrador.portal.Models.Financial;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.Models.RequestSingle;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FinancialService {

    /**
     * limit and page are primitives and so always sent; null string arguments are left out of the
     * query.
     */
    @GET("api/portal_financial_receivable_titles")
    Call<RequestArray<Financial>> GetAll(@Query("balanceStatus") String balanceStatus, @Query("sort") String sort, @Query("order") String order, @Query("limit") int limit, @Query("page") int page, @Query("fields") String fields);

    @GET("api/people/{personId}/financial_receivable_titles/{financialId}")
    Call<RequestSingle<Financial>> GetOne(@Path("personId") long personId, @Path("financialId") long financialId, @Query("fields") String fields);
}
