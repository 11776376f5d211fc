/*
 * Shows one paged list of bills whose status, "open" or "received", is set through newInstance and
 * read back from the arguments in onCreate. initRequest cancels any call in flight, resets to page
 * 1 and calls dispatchRequest, which asks the financial service for the current page with this
 * fragment as the callback. onResponse appends the rows, toggles the empty view and, when
 * App.PendingId() gives an id above 0, opens that bill's dialog if it is in the page just loaded.
 * Reaching the end of the list asks for the next page while more remain, and each resume or swipe
 * reloads the list from the start.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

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
import br.com.telrador.portal.Models.Financial;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerScrollPager;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.adapter.FinancialAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewBillDialog;
import br.com.telrador.portal.databinding.FragmentFinancialListBinding;

import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinancialListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, Callback<RequestArray<Financial>>, BaseRecyclerviewAdapter.OnItemClick<Financial>, BaseRecyclerScrollPager.OnLastItemShown {

    /**
     * true stores "open" and false stores "received" under the "progress" key.
     */
    public static FinancialListFragment newInstance(boolean open) {

        Bundle arguments = new Bundle();
        arguments.putString("progress", open ? "open" : "received");

        FinancialListFragment fragment = new FinancialListFragment();
        fragment.setArguments(arguments);
        return fragment;

    }

    private FragmentFinancialListBinding binding;
    private FinancialAdapter adapter;
    private String status;
    /**
     * page is 1-based; totalItems comes from the last non-empty reply and bounds paging in
     * onLastItemShow.
     */
    private int page = 1, totalItems = 0;
    private boolean requesting = false;
    /**
     * Kept so that initRequest can cancel it.
     */
    private Call<RequestArray<Financial>> listCall;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_financial_list, container, false);
        adapter = new FinancialAdapter(getContext());

        adapter.setOnItemClick(this);

        binding.financialList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.financialList.setAdapter(adapter);
        binding.financialList.addOnScrollListener(new BaseRecyclerScrollPager().setOnLastItemShown(this));
        binding.refreshFinancial.setOnRefreshListener(this);

        return binding.getRoot();
    }

    @Inject
    ServiceManager serviceManager;

    @Inject
    UserPreferences preferences;

    @Inject
    Gson gson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onResume first uses serviceManager.
        App.getInjector().inject(this);
        // Falls back to "open" when the key is missing.
        status = getArguments().getString("progress", "open");
    }

    @Override
    public void onResume() {
        super.onResume();
        initRequest();
    }

    @Override
    public void onRefresh() {
        initRequest();
    }

    @Override
    public void onResponse(Call<RequestArray<Financial>> call, Response<RequestArray<Financial>> response) {

        binding.refreshFinancial.setRefreshing(false);
        requesting = false;

        if(response.isSuccessful() && response.body() != null) {

            // An empty page leaves the total and the adapter as they were.
            if(response.body().getData().size() > 0) {
                totalItems = response.body().getTotal();
                adapter.addData(response.body().getData());
                for(Financial financial : response.body().getData()) {
                    Log.d("ID - Financial", String.valueOf(financial.getId()));
                }
            }

            // If the id is 42 and the page's third row has id 42, the dialog opens with position
            // 2.
            int pendingId = App.PendingId();

            if(adapter.getItemCount() > 0) {
                binding.nodata.setVisibility(View.GONE);

                if(pendingId > 0) {
                    int position = 0;
                    // Only this reply's rows are searched, so the position counts within the page,
                    // not the whole list; the search runs only when the adapter has rows.
                    for(Financial item : response.body().getData()) {
                        if(item.getId() == pendingId) {
                            onItemClickListener(item, position);
                            break;
                        }
                        position ++;
                    }

                }

            }else {
                binding.nodata.setVisibility(View.VISIBLE);
            }

        }else {
            // The page was not loaded: the next scroll to the end asks for it again.
            if(page > 1)
                page--;
            App.showErrors(gson, response.errorBody());
        }

    }

    @Override
    public void onFailure(Call<RequestArray<Financial>> call, Throwable t) {
        binding.refreshFinancial.setRefreshing(false);
        requesting = false;
        // A failed page is asked for again on the next scroll to the end.
        if(!call.isCanceled()) {
            if(page > 1)
                page--;
            App.showErrors(t);
        }
    }

    @Override
    public void onItemClickListener(Financial data, long position) {
        new ViewBillDialog(getContext(), data).show();
    }

    @Override
    public void onLastItemShow() {

        // With a limit of 20 and 45 bills, pages 2 and 3 load (20 < 45, 40 < 45); then 60 < 45
        // fails and paging stops.
        if(!requesting && (page * App.configs().DEFAULT_PAGE_LIMIT()) < totalItems) {
            page ++;
            dispatchRequest();
        }

    }
    // region Private Method

    private void initRequest() {
        adapter.invalidateData();
        page = 1;
        // A request still in flight is for the old list: it is cancelled, so that page 1 goes out.
        App.cancelRequest(listCall);
        // The cancelled call's onFailure runs later, so the flag is cleared here or
        // dispatchRequest would skip page 1.
        requesting = false;
        dispatchRequest();
    }

    private void dispatchRequest() {

        if(!requesting) {
            requesting = true;
            binding.refreshFinancial.setRefreshing(true);
            listCall = serviceManager.getFinancialService()
                    .GetAll(status, "id", "open".equals(status) ? "ASC" : "DESC", App.configs().DEFAULT_PAGE_LIMIT(), page, Financial.FIELDS);
            listCall.enqueue(this);

        }

    }

    // endregion
}
