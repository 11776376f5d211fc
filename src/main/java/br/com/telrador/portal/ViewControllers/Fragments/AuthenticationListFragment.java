/*
 * Shows one connection's authentication history as a paged list with pull-to-refresh. newInstance
 * stores the connection id in the arguments, and onCreateView reads it back. onResume and each
 * refresh call initRequest, which clears the adapter, goes back to page 1 and dispatches a
 * request. Reaching the last item asks for the next page while rows remain. The requesting flag
 * allows one request at a time, and a failed page is stepped back so that the next scroll retries
 * it. Tapping a row opens a dialog with that entry.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.AuthenticationHistory;
import br.com.telrador.portal.Models.ConnectionAuthentication;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerScrollPager;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.adapter.AuthenticationAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewAuthenticationDialog;
import br.com.telrador.portal.databinding.FragmentAuthenticationListBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationListFragment extends Fragment implements BaseRecyclerScrollPager.OnLastItemShown, SwipeRefreshLayout.OnRefreshListener, Callback<RequestArray<AuthenticationHistory>>, BaseRecyclerviewAdapter.OnItemClick<AuthenticationHistory>
{
    @Inject
    ServiceManager  serviceManager;
    @Inject
    UserPreferences preferences;
    @Inject
    Gson            gson;

    /**
     * Read from the arguments in onCreateView; it is sent with each history request.
     */
    private long connectionId;
    /**
     * The page number starts at 1. totalItems is the server's total from the last non-empty page,
     * and onLastItemShow compares against it.
     */
    private int page          = 1;
    private int totalItems    = 0;
    /**
     * Set by dispatchRequest and cleared by either callback, so only one page request is in
     * flight.
     */
    private boolean requesting = false;
    /**
     * Kept so that initRequest can cancel the request in flight.
     */
    private Call<RequestArray<AuthenticationHistory>> listCall;

    private MaterialDialog progressDialog;

    private AuthenticationAdapter        adapter;
    private FragmentAuthenticationListBinding binding;

    public static AuthenticationListFragment newInstance(long id)
    {
        Bundle args = new Bundle();
        // The class name serves as the key; onCreateView reads the id back with the same key.
        args.putLong(ConnectionAuthentication.class.getName(), id);
        AuthenticationListFragment fragment = new AuthenticationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_authentication_list, container, false);
        // getArguments() is expected to be non-null because newInstance always sets a bundle.
        connectionId = getArguments().getLong(ConnectionAuthentication.class.getName());

        adapter = new AuthenticationAdapter(getContext());
        adapter.setOnItemClick(this);

        binding.authenticationList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.authenticationList.addOnScrollListener(
                new BaseRecyclerScrollPager()
                        .setOnLastItemShown(this)
        );
        binding.authenticationList.setAdapter(adapter);
        // The spinner shows before the first response arrives; both callbacks turn it off.
        binding.refreshAuthentications.setRefreshing(true);
        binding.refreshAuthentications.setOnRefreshListener(this);

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection happens before onResume, whose request needs serviceManager.
        App.getInjector().inject(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        initRequest();
    }

    @Override
    public void onResponse(Call<RequestArray<AuthenticationHistory>> call, Response<RequestArray<AuthenticationHistory>> response)
    {
        binding.refreshAuthentications.setRefreshing(false);
        requesting = false;
        if (response.isSuccessful() && response.body() != null)
        {
            // An empty page adds nothing and leaves totalItems unchanged.
            if (response.body().getData().size() > 0)
            {
                totalItems = response.body().getTotal();
                adapter.addData(response.body().getData());
            }

            // The no-data view follows the adapter's total, not just this page, so later empty
            // pages keep the earlier rows on screen.
            if (adapter.getItemCount() > 0)
                binding.nodata.setVisibility(View.GONE);
            else
                binding.nodata.setVisibility(View.VISIBLE);
        }
        else
        {
            // The page was not loaded: the next scroll to the end asks for it again.
            if (page > 1)
                page--;
            App.showErrors(gson, response.errorBody());
        }
    }

    @Override
    public void onFailure(Call<RequestArray<AuthenticationHistory>> call, Throwable t)
    {
        binding.refreshAuthentications.setRefreshing(false);
        requesting = false;
        // A failed page is asked for again on the next scroll to the end.
        if (!call.isCanceled() && page > 1)
            page--;
        // A null context means the fragment is no longer attached, so no error is shown.
        if (!call.isCanceled() && getContext() != null)
            App.showErrors(t);
    }

    @Override
    public void onLastItemShow()
    {
        // With a page limit of 20 and 45 items, page 2 gives 40 < 45, so page 3 is requested;
        // after that 60 ≥ 45 stops further loads.
        if (!requesting && page * App.configs().DEFAULT_PAGE_LIMIT() < totalItems)
        {
            page++;
            dispatchRequest();
        }
    }

    @Override
    public void onRefresh()
    {
        initRequest();
    }

    private void initRequest()
    {
        // Old rows are cleared before page 1 is fetched, so refreshed data does not add to them.
        adapter.invalidateData();
        page = 1;
        // A request still in flight is for the old rows: it is cancelled, so that page 1 goes out.
        App.cancelRequest(listCall);
        // Cleared after the cancel so that dispatchRequest is not blocked by the cancelled call.
        requesting = false;
        dispatchRequest();
    }

    private void dispatchRequest()
    {
        // Sets requesting and shows the spinner before enqueueing. The request asks for the
        // configured page size at the current page.
        if (!requesting)
        {
            requesting = true;
            binding.refreshAuthentications.setRefreshing(true);
            listCall = serviceManager.getUtilitiesService()
                    .GetAuthHistory(connectionId, App.configs().DEFAULT_PAGE_LIMIT(), page, AuthenticationHistory.FIELDS);
            listCall.enqueue(this);
        }
    }

    @Override
    public void onItemClickListener(AuthenticationHistory data, long position)
    {
        // Opens a dialog for the tapped history entry.
        new ViewAuthenticationDialog(getContext(), data).show();
    }
}
