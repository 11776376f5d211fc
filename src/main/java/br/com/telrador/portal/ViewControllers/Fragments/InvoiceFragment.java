/*
 * Shows the invoice list as pages fetched through Retrofit, with pull-to-refresh and loading of
 * more pages on scroll. Every resume or refresh clears the adapter and requests page 1. Each time
 * the last item is shown, the next page is requested while the server total has not been reached,
 * and the response callbacks append the results and clear the requesting flag. The fields page,
 * totalItems, requesting and listCall form the shared paging state. Injection in onCreate and
 * adapter creation in onCreateView must both happen before onResume starts the first request.
 * Tapping an invoice opens it in a dialog, and a loaded page that contains App.PendingId() opens
 * that invoice automatically.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Invoice;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseFragment;
import br.com.telrador.portal.Utils.Base.BaseRecyclerScrollPager;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.adapter.InvoiceAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewInvoiceDialog;
import br.com.telrador.portal.databinding.FragmentInvoiceBinding;

import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceFragment extends BaseFragment implements BaseRecyclerviewAdapter.OnItemClick<Invoice>, SwipeRefreshLayout.OnRefreshListener, Callback<RequestArray<Invoice>>, BaseRecyclerScrollPager.OnLastItemShown {
    private FragmentInvoiceBinding binding;
    private InvoiceAdapter adapter;
    /**
     * page is the 1-based number of the last page requested. totalItems is the server's total
     * count, and it stays 0 until a non-empty page arrives.
     */
    private int page = 1, totalItems = 0;
    /**
     * This is true from dispatchRequest until onResponse or onFailure runs, and it blocks
     * overlapping page requests.
     */
    private boolean requesting = false;
    /**
     * The last call is kept so that onPause and initRequest can cancel it.
     */
    private Call<RequestArray<Invoice>> listCall;

    @Inject
    ServiceManager serviceManager;
    @Inject
    UserPreferences preferences;
    @Inject
    Gson gson;

    public static InvoiceFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceFragment fragment = new InvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle() {
        return R.string.TitleNotes;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice, container, false);

        adapter = new InvoiceAdapter(getContext());
        adapter.setOnItemClick(this);

        binding.invoiceList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.invoiceList.setAdapter(adapter);
        binding.invoiceList.addOnScrollListener(new BaseRecyclerScrollPager().setOnLastItemShown(this));
        binding.refreshInvoice.setOnRefreshListener(this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields before onResume calls dispatchRequest, which uses
        // serviceManager.
        App.getInjector().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume sends the list request again.
        App.cancelRequest(listCall);
    }

    @Override
    public void onItemClickListener(Invoice data, long position) {
        new ViewInvoiceDialog(getContext(), data).show();
    }

    @Override
    public void onRefresh() {
        initRequest();
    }

    @Override
    public void onResponse(Call<RequestArray<Invoice>> call, Response<RequestArray<Invoice>> response) {
        binding.refreshInvoice.setRefreshing(false);
        requesting = false;
        if (response.isSuccessful() && response.body() != null) {
            // An empty page changes nothing in the adapter and leaves totalItems as it was.
            if (response.body().getData().size() > 0) {
                totalItems = response.body().getTotal();
                adapter.addData(response.body().getData());

                for (Invoice invoice:response.body().getData()) {
                    Log.d("ID - Invoice", String.valueOf(invoice.getId()));
                }
            }

            // Only the invoices of this response are searched. position counts from 0 within this
            // page, so a match that is the third item of page 2 gets position 2.
            int pendingId = App.PendingId();
            if(adapter.getItemCount() > 0){
                binding.nodata.setVisibility(View.GONE);
                if(pendingId > 0){
                    long position = 0;
                    for (Invoice invoice: response.body().getData()) {
                        if (invoice.getId() == pendingId){
                            onItemClickListener(invoice, position);
                            break;
                        }
                        position ++;
                    }
                }
            }else{
                binding.nodata.setVisibility(View.VISIBLE);
            }
        } else {
            // The page was not loaded: the next scroll to the end asks for it again.
            if (page > 1)
                page--;
            App.showErrors(gson, response.errorBody());
        }
    }

    @Override
    public void onFailure(Call<RequestArray<Invoice>> call, Throwable t) {
        binding.refreshInvoice.setRefreshing(false);
        requesting = false;
        // Cancelled calls end without a message; other failures are shown, and a failed page is
        // asked for again on the next scroll to the end.
        if (!call.isCanceled()) {
            if (page > 1)
                page--;
            App.showErrors(t);
        }
    }

    @Override
    public void onLastItemShow() {
        // For example, with a limit of 10 and a total of 25, page 2 gives 20 < 25, so page 3 is
        // fetched. At page 3, 30 < 25 fails and paging stops. With totalItems at 0, nothing is
        // ever fetched from here.
        if (!requesting && (page * App.configs().DEFAULT_PAGE_LIMIT()) < totalItems) {
            page++;
            dispatchRequest();
        }
    }

    private void initRequest() {
        // The old rows are dropped before page 1 is requested again.
        adapter.invalidateData();
        page = 1;
        // A request still in flight is for the old list: it is cancelled, so that page 1 goes out.
        App.cancelRequest(listCall);
        requesting = false;
        dispatchRequest();
    }

    private void dispatchRequest() {
        // While a call is in flight this does nothing. A reset cancels that call first.
        if (!requesting) {
            requesting = true;
            // The spinner stays on until onResponse or onFailure turns it off.
            binding.refreshInvoice.setRefreshing(true);
            // Invoices are sorted descending on Invoice.FILTER_FIELD, with DEFAULT_PAGE_LIMIT
            // items per page, and only Invoice.FIELDS are requested.
            listCall = serviceManager.getUtilitiesService().GetInvoices(Invoice.FILTER_FIELD, "DESC", App.configs().DEFAULT_PAGE_LIMIT(), page, Invoice.FIELDS);
            listCall.enqueue(this);
        }
    }
}
