/*
 * Declares the Retrofit endpoints for solicitations and their assignments. They list and read
 * solicitations, list an assignment's reports, notes and uploads, and add notes and uploads. They
 * also look up motives, incident types, service tags, catalog services and service level
 * agreements. Reads use GET with query strings, creation calls send form-encoded fields, and the
 * upload sends a multipart body.
 */
package br.com.telrador.portal.Utils.ServiceManager.Services;

import br.com.telrador.portal.Models.CatalogService;
import br.com.telrador.portal.Models.File;
import br.com.telrador.portal.Models.IncidentType;
import br.com.telrador.portal.Models.Motive;
import br.com.telrador.portal.Models.Note;
import br.com.telrador.portal.Models.Report;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.Models.RequestSingle;
import br.com.telrador.portal.Models.ServiceLevelAgreement;
import br.com.telrador.portal.Models.ServiceTag;
import br.com.telrador.portal.Models.Solicitation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SolicitationService {

    @GET("api/assignments/{assignmentId}/reports")
    Call<RequestArray<Report>> GetReports(@Path("assignmentId") long assignmentId, @Query("fields") String fields);

    @GET("api/assignments/{assignmentId}/notes")
    Call<RequestArray<Note>> GetNotes(@Path("assignmentId") long assignmentId, @Query("fields") String fields);

    @GET("api/assignments/{assignmentId}/uploads")
    Call<RequestArray<File>> GetFiles(@Path("assignmentId") long assignmentId, @Query("fields") String fields);

    /**
     * Both clientId and protocol fill path segments, so the solicitation is addressed under its
     * person rather than by query.
     */
    @GET("api/people/{clientId}/solicitations/{protocol}")
    Call<RequestSingle<Solicitation>> GetSolicitation(@Path("clientId") long clientId, @Path("protocol") long protocol, @Query("fields") String fields);

    /**
     * Paged listing filtered by status; limit and page are always sent, while a null status, sort,
     * order or fields is omitted.
     */
    @GET("api/portal_solicitations")
    Call<RequestArray<Solicitation>> GetSolicitations(@Query("status") String status, @Query("sort") String sort, @Query("order") String order, @Query("limit") int limit, @Query("page") int page, @Query("fields") String fields);

    @GET("api/crm_motives")
    Call<RequestArray<Motive>> GetMotives(@Query("usePortal") boolean usePortal, @Query("active") boolean active);

    /**
     * Sends the ids as form fields, with clientId also placed in the path; primitive ids are
     * always sent, while a null description or fields is skipped.
     */
    @FormUrlEncoded
    @POST("api/people/{clientId}/solicitations")
    Call<RequestSingle<Solicitation>> CreateSolicitation(@Path("clientId") long clientId, @Field("incidentStatusId") int incidentStatusId, @Field("personId") long personId, @Field("incidentTypeId") long incidentTypeId, @Field("contractServiceTagId") long contractServiceTagId, @Field("catalogServiceId") long catalogServiceId, @Field("serviceLevelAgreementId") long serviceLevelAgreementId, @Field("description") String description, @Field("fields") String fields);

    @GET("api/contract_service_tags")
    Call<RequestArray<ServiceTag>> GetServiceTag(@Query("portalPerson") long portalPerson, @Query("activationContract") boolean activationContract);

    /**
     * Catalog services are fetched under a tag's path, so a tag id is needed first.
     */
    @GET("api/contract_service_tags/{tagId}/catalog_services")
    Call<RequestArray<CatalogService>> GetServiceCatalog(@Path("tagId") long tagId);

    /**
     * Narrows agreements by the three ids passed as query parameters.
     */
    @GET("api/service_level_agreements")
    Call<RequestArray<ServiceLevelAgreement>> GetServiceLevel(@Query("incidentType") long incidentType, @Query("contractServiceTag") long serviceTag, @Query("catalogService") long catalogService);

    @GET("api/incident_types")
    Call<RequestArray<IncidentType>> GetIncidentTypes(@Query("fields") String fields, @Query("qfields") String qfields, @Query("q") String q);

    @Multipart
    @POST("api/assignments/{assignmentId}/uploads")
    Call<RequestSingle<File>> UploadFile(@Path("assignmentId") long assignmentId, @Part MultipartBody.Part file, @Part(value = "title") RequestBody title, @Part(value = "description") RequestBody description, @Part(value = "clientView") RequestBody clientView);

    @FormUrlEncoded
    @POST("api/assignments/{assignmentId}/notes")
    Call<RequestSingle<Note>> CreateNote(@Path("assignmentId") long assignmentId, @Field("title") String title, @Field("description") String description, @Field("fields") String fields);
}
