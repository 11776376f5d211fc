/*
 * Shows the current user's objects as a paged list, fetched through Retrofit with pull-to-refresh
 * and loading of more pages on scroll. onResume and onRefresh both clear the list and request page
 * 1. The scroll pager calls onLastItemShow, which requests the next page while fewer than the
 * server total have been requested, and the Retrofit callbacks append data and clear the
 * requesting flag. The fields page, totalItems, requesting and listCall are the shared paging
 * state. Injection in onCreate must happen before the first request, because the user id is read
 * through the injected preferences and gson. Tapping an item opens a ViewObjectDialog.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseFragment;
import br.com.telrador.portal.Utils.Base.BaseRecyclerScrollPager;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.adapter.ObjectAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewObjectDialog;
import br.com.telrador.portal.databinding.FragmentObjectsBinding;

import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObjectsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Callback<RequestArray<br.com.telrador.portal.Models.Object>>, BaseRecyclerviewAdapter.OnItemClick<br.com.telrador.portal.Models.Object>, BaseRecyclerScrollPager.OnLastItemShown {

    private FragmentObjectsBinding binding;
    private ObjectAdapter adapter;
    /**
     * page is the 1-based number of the last page requested. totalItems is the server total, and
     * it stays 0 until a non-empty page arrives.
     */
    private int page = 1, totalItems = 0;
    /**
     * This flag guards against overlapping page requests. It is set in dispatchRequest and cleared
     * in both callbacks.
     */
    private boolean requesting = false;
    /**
     * The last call is kept so that initRequest can cancel it.
     */
    private Call<RequestArray<br.com.telrador.portal.Models.Object>> listCall;

    @Inject
    ServiceManager serviceManager;
    @Inject
    UserPreferences preferences;
    @Inject
    Gson gson;

    public static ObjectsFragment newInstance() {
        Bundle args = new Bundle();
        ObjectsFragment fragment = new ObjectsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle() {
        return R.string.TitleObjects;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_objects, container, false);

        adapter = new ObjectAdapter(getContext());
        adapter.setOnItemClick(this);

        binding.objectsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.objectsList.setAdapter(adapter);
        binding.objectsList.addOnScrollListener(new BaseRecyclerScrollPager().setOnLastItemShown(this));
        binding.refreshObjects.setOnRefreshListener(this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects serviceManager, preferences and gson, which dispatchRequest needs before
        // onResume fires.
        App.getInjector().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen discards the current rows and reloads from page 1.
        initRequest();
    }

    @Override
    public void onRefresh() {
        initRequest();
    }

    @Override
    public void onResponse(Call<RequestArray<br.com.telrador.portal.Models.Object>> call, Response<RequestArray<br.com.telrador.portal.Models.Object>> response) {
        binding.refreshObjects.setRefreshing(false);
        requesting = false;
        if (response.isSuccessful() && response.body() != null) {
            // An empty page leaves both the adapter and totalItems unchanged.
            if(response.body().getData().size() > 0) {
                totalItems = response.body().getTotal();
                adapter.addData(response.body().getData());
            }
            // The "no data" view follows the adapter's total count, not the size of this page.
            if(adapter.getItemCount() > 0) {
                binding.nodata.setVisibility(View.GONE);
            } else {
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
    public void onFailure(Call<RequestArray<br.com.telrador.portal.Models.Object>> call, Throwable t) {
        binding.refreshObjects.setRefreshing(false);
        requesting = false;
        // Cancelled calls finish without an error message. A failed page is asked for again on
        // the next scroll to the end.
        if (!call.isCanceled()) {
            if (page > 1)
                page--;
            App.showErrors(t);
        }
    }

    @Override
    public void onItemClickListener(br.com.telrador.portal.Models.Object data, long position) {
        new ViewObjectDialog(getContext(), data).show();
    }

    @Override
    public void onLastItemShow() {
        // For example, with a limit of 20 and a total of 45, page 2 gives 40 < 45, so page 3 is
        // fetched. At page 3, 60 < 45 fails and paging stops.
        if (!requesting && (page * App.configs().DEFAULT_PAGE_LIMIT()) < totalItems) {
            page++;
            dispatchRequest();
        }
    }

    private void initRequest() {
        // Old rows are dropped so that page 1 does not get appended after them.
        adapter.invalidateData();
        page = 1;
        // A request still in flight is for the old list: it is cancelled, so that page 1 goes out.
        App.cancelRequest(listCall);
        requesting = false;
        dispatchRequest();
    }

    private void dispatchRequest() {
        // A call in flight blocks new ones. A reset cancels it first.
        if (!requesting) {
            requesting = true;
            // The spinner is turned off again in onResponse or onFailure.
            binding.refreshObjects.setRefreshing(true);
            // Requests the objects of the stored user, sorted by id ascending, one page of
            // DEFAULT_PAGE_LIMIT at a time, and limited to the listed fields.
            listCall = serviceManager.getUtilitiesService().GetObjects(preferences.getUserId(gson), "id", "ASC", App.configs().DEFAULT_PAGE_LIMIT(), page, "id,active,code,tagNumber,serialNumber,title,purchaseDate,contract");
            listCall.enqueue(this);
        }
    }
}
