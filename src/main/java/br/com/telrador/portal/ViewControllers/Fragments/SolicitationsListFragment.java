/*
 * Shows one list of solicitations, open or closed as chosen at creation, in a RecyclerView with
 * pull-to-refresh and page-by-page loading on scroll. Each resume or refresh calls initRequest,
 * which clears the rows, resets to page 1, cancels any list call in flight and dispatches a new
 * one. When the last row shows, the next page is requested while more items remain on the server.
 * The fields page, totalItems and requesting are shared by these paths, so that only one list call
 * runs at a time. The callbacks then clear the spinner and the flag, append rows, toggle the empty
 * message, and step page back when loading fails.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.Models.RequestSingle;
import br.com.telrador.portal.Models.Solicitation;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerScrollPager;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.DialogUtil;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.adapter.SolicitationsAdapter;
import br.com.telrador.portal.ViewControllers.ViewSolicitationActivity;
import br.com.telrador.portal.databinding.FragmentSolicitationsListBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolicitationsListFragment extends Fragment implements Callback<RequestArray<Solicitation>>,
        BaseRecyclerviewAdapter.OnItemClick<Solicitation>, SwipeRefreshLayout.OnRefreshListener,
        DialogInterface.OnDismissListener, BaseRecyclerScrollPager.OnLastItemShown{

    /**
     * One-based number of the page last requested; it goes up before a page request and down again
     * when that page fails.
     */
    private int page = 1;
    /**
     * Total item count reported by the server; it stays 0 until a non-empty page arrives, so no
     * further page is asked for before then.
     */
    private int totalItems = 0;
    /**
     * True while a list call is in flight; dispatchRequest and onLastItemShow check it so that
     * calls never overlap.
     */
    private boolean requesting = false;

    /**
     * Stores "open" or "closed" under "progress"; onCreate reads it back as status, which is sent
     * as the filter and also picks the sort order.
     */
    public static SolicitationsListFragment newInstance(boolean opened){

        Bundle args = new Bundle();
        args.putString("progress", opened ? "open" : "closed");
        SolicitationsListFragment fragment = new SolicitationsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Call<RequestArray<Solicitation>> requestSolicitations;
    private Call<RequestSingle<Solicitation>> requestSolicitation;
    private FragmentSolicitationsListBinding binding;
    private SolicitationsAdapter adapter;
    private String status;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_solicitations_list, container, false);
        adapter = new SolicitationsAdapter(getContext());
        adapter.setOnItemClick(this);
        binding.RecyclerSolicitations.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.RecyclerSolicitations.setAdapter(adapter);
        // The scroll pager calls onLastItemShow when the last row comes into view.
        binding.RecyclerSolicitations.addOnScrollListener(new BaseRecyclerScrollPager().setOnLastItemShown(this));
        binding.refreshSolicitations.setOnRefreshListener(this);
        return binding.getRoot();
    }

    @Inject Gson gson;
    @Inject UserPreferences preferences;
    @Inject ServiceManager serviceManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; this must run before gson or serviceManager is used in the
        // callbacks.
        App.getInjector().inject(this);
        // getArguments() is dereferenced directly, so the fragment must be built through
        // newInstance. A missing key falls back to "open".
        status = getArguments().getString("progress", "open");
        progressDialog = DialogUtil.providesProgressDialog(getContext());
        progressDialog.setOnDismissListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume throws away the current rows and loads from page 1 again.
        initRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume sends the list request again.
        App.cancelRequest(requestSolicitations);
    }

    @Override
    public void onResponse(Call<RequestArray<Solicitation>> call, Response<RequestArray<Solicitation>> response) {
        binding.refreshSolicitations.setRefreshing(false);
        requesting = false;
        if(response.code() == 200 && response.body() != null) {//Verifica se a requisição foi um sucesso
            // An empty page adds nothing and leaves totalItems unchanged.
            if(response.body().getData().size() > 0){
                totalItems = response.body().getTotal();
                // Rows are appended, not replaced; initRequest clears the adapter before page 1,
                // so rows do not repeat.
                adapter.addData(response.body().getData());//Adiciona os itens
                for(Solicitation s : response.body().getData()){
                    Log.d("ID - Solicitation", String.valueOf(s.getProtocol()));
                }
            }
            // A positive id names a solicitation to open at once. It is matched by protocol only
            // against this response's rows, not against earlier pages.
            int pendingActionId = App.PendingId();
            if (adapter.getItemCount() > 0) {//Caso haja pelo menos um item
                binding.nodata.setVisibility(View.GONE);//Esconde a mensage que diz que não existem itens
                if (pendingActionId > 0) {
                    int index = 0;
                    for(Solicitation data : response.body().getData()){
                        if(data.getProtocol() == pendingActionId) {
                            // index counts positions within this response, not within the adapter;
                            // onItemClickListener does not use the position anyway.
                            onItemClickListener(data, index);
                            break;
                        }
                        index++;
                    }
                }
            } else {//Se não houver itens
                binding.nodata.setVisibility(View.VISIBLE);//Mostra a mensagem que diz que não existem itens
            }
        } else {//Caso seja retornado um erro na requisição
            // The page was not loaded: the next scroll to the end asks for it again.
            if(page > 1)
                page--;
            App.showErrors(gson, response.errorBody());//Exibe o erro retornado pela rota
        }
    }

    @Override
    public void onFailure(Call<RequestArray<Solicitation>> call, Throwable t) {
        // The spinner and the flag are cleared first, so a later refresh or scroll can dispatch
        // even after a cancelled call.
        binding.refreshSolicitations.setRefreshing(false);
        requesting = false;
        // A cancelled call ends silently. Only real failures are shown, and a failed page is asked
        // for again on the next scroll to the end.
        if(!call.isCanceled()) {
            if(page > 1)
                page--;
            App.showErrors(t);
        }
    }

    @Override
    public void onItemClickListener(Solicitation data, long position) {
        Intent it = new Intent(getActivity(), ViewSolicitationActivity.class);
        // The solicitation travels as a JSON string keyed by its class name, so the receiving
        // activity must parse it back with Gson.
        it.putExtra(Solicitation.class.getName(), gson.toJson(data));
        startActivity(it);
    }

    @Override
    public void onRefresh() {
        initRequest();//Reinicializa a request
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        App.cancelRequest(requestSolicitation);//Cancela a request para cancelar uma solicitation
    }

    private MaterialDialog progressDialog;

    @Override
    public void onLastItemShow() {
        // Loads more only while the pages fetched cover fewer items than the total. With a limit
        // of 10 and a total of 25: page 1 gives 10<25, so page 2 loads; page 2 gives 20<25, so
        // page 3 loads; page 3 gives 30, which is not less than 25, so loading stops.
        if(!requesting && page * App.configs().DEFAULT_PAGE_LIMIT() < totalItems){
            page++;
            dispatchRequest();
        }
    }

    private void initRequest(){
        // The rows are cleared before page 1 goes out, so the fresh results are not appended to
        // the stale ones.
        adapter.invalidateData();
        page  = 1;
        // A request still in flight is for the old rows: it is cancelled, so that page 1 goes out.
        App.cancelRequest(requestSolicitations);
        // The flag is reset here because the cancelled call's callback may not have run yet, and
        // dispatchRequest would otherwise refuse to send.
        requesting = false;
        dispatchRequest();
    }

    private void dispatchRequest(){
        if(!requesting) {
            requesting = true;
            binding.refreshSolicitations.setRefreshing(true);
            // Open solicitations are sorted ascending and all others descending; the page size
            // comes from the app config. The call is kept in a field so that onPause and
            // initRequest can cancel it.
            requestSolicitations = serviceManager.getSolicitationService().GetSolicitations(status, Solicitation.FILTER_FIELD, "open".equals(status) ? "ASC" : "DESC", App.configs().DEFAULT_PAGE_LIMIT(), page, Solicitation.LISTING_FIELDS);
            // The call runs asynchronously and reports back to this fragment's onResponse or
            // onFailure.
            requestSolicitations.enqueue(this);
        }
    }

}
