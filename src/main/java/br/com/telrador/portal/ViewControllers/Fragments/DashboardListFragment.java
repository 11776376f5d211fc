/*
 * Lists the user's notifications page by page, newest first. Resuming or pulling to refresh clears
 * the list and asks for page 1; scrolling to the last item asks for the next page while more
 * exist. All paging state lives in page, totalItems, requesting and listCall, and every list
 * result comes back through this fragment's own onResponse or onFailure. Each loaded page posts a
 * "shown/total" string on the EventBus and may open the notification whose warning id is pending.
 * Tapping an item opens it in a dialog and marks it read on the server.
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
import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.Models.RequestSingle;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseFragment;
import br.com.telrador.portal.Utils.Base.BaseRecyclerScrollPager;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.adapter.NotificationAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewNotificationDialog;
import br.com.telrador.portal.databinding.FragmentDashboardListBinding;

import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own refresh listener, list callback, item click handler and end-of-list
 * listener, so every path that loads or shows data goes through this one object.
 */
public class DashboardListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Callback<RequestArray<Notification>>, BaseRecyclerviewAdapter.OnItemClick<Notification>, BaseRecyclerScrollPager.OnLastItemShown {

    public static DashboardListFragment newInstance(boolean update) {
        DashboardListFragment fragment = new DashboardListFragment();

        return fragment;
    }

    private FragmentDashboardListBinding binding;
    private NotificationAdapter adapter;

    @Inject
    ServiceManager serviceManager;
    @Inject
    UserPreferences preferences;
    @Inject
    Gson gson;

    /**
     * page is the 1-based page last requested; totalItems is the total reported by the most recent
     * non-empty page, and stays 0 until one arrives.
     */
    private int page = 1;
    private int totalItems = 0;
    /**
     * requesting lets at most one list call go out at a time; listCall keeps that call so
     * initRequest can cancel it.
     */
    private boolean requesting = false;
    private Call<RequestArray<Notification>> listCall;

    @Override
    public int getTitle() {
        return R.string.TitleDashboard;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_list, container, false);

        adapter = new NotificationAdapter(getContext());
        adapter.setOnItemClick(this);

        binding.dashboardList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dashboardList.addOnScrollListener(new BaseRecyclerScrollPager().setOnLastItemShown(this));
        binding.dashboardList.setAdapter(adapter);

        binding.refreshDashboard.setOnRefreshListener(this);

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView and onResume use serviceManager,
        // preferences and gson.
        App.getInjector().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and discards what was shown before.
        initRequest();
    }

    @Override
    public void onRefresh() {
        binding.refreshDashboard.setRefreshing(true);
        initRequest();
    }

    @Override
    public void onResponse(Call<RequestArray<Notification>> call, Response<RequestArray<Notification>> response) {
        binding.refreshDashboard.setRefreshing(false);
        requesting = false;
        if (response.isSuccessful() && response.body() != null) {

            // An empty page leaves totalItems and the adapter unchanged.
            if (response.body().getData().size() > 0) {

                totalItems = response.body().getTotal();

                adapter.addData(response.body().getData());

                for (Notification n : response.body().getData()) {
                    Log.d("ID - Dashboard",  String.valueOf(n.getId()));
                }

            }
            // The shown count is capped at the total: with a limit of 20, page 3 and 45 items, 60
            // drops to 45 and "45/45" is posted.
            int total = (page * App.configs().DEFAULT_PAGE_LIMIT());
            if (total > totalItems) {
                total = totalItems;
            }

            EventBus.getDefault().post(String.format("%d/%d", total, totalItems));

            // A positive pending id opens the matching item. Only the page just received is
            // searched, matching on the warning id, and position counts within that page, not
            // within the whole list.
            int pendingId = App.PendingId();

            if (adapter.getItemCount() > 0) {
                binding.nodata.setVisibility(View.GONE);

                if (pendingId > 0) {
                    int position = 0;
                    for (Notification item : response.body().getData()) {
                        if (item.getWarning().getId() == pendingId) {
                            onItemClickListener(item, position);
                            break;
                        }
                        position++;
                    }
                }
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
    public void onFailure(Call<RequestArray<Notification>> call, Throwable t) {
        binding.refreshDashboard.setRefreshing(false);
        requesting = false;
        // Cancelled calls show no error. The flag is still reset above so that later requests can
        // go out. A failed page is asked for again on the next scroll to the end.
        if (!call.isCanceled()) {
            if (page > 1)
                page--;
            App.showErrors(t);
        }
    }

    @Override
    public void onItemClickListener(Notification data, long position) {
        // The dialog opens at once. The read mark is set only after the server accepts the call,
        // and then the whole list is redrawn.
        new ViewNotificationDialog(getContext(), data).show();

        serviceManager.getUtilitiesService().ReadNotifications(data.getId()).enqueue(new Callback<RequestSingle<Notification>>() {
            @Override
            public void onResponse(Call<RequestSingle<Notification>> call, Response<RequestSingle<Notification>> response) {
                if (response.isSuccessful()) {
                    data.setRead(true);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<RequestSingle<Notification>> call, Throwable t) {
                // A failed read call is only logged, and the item stays unread.
                App.logException(t);
            }
        });
    }

    @Override
    public void onLastItemShow() {
        // More pages exist while page times the limit is below the total. With a limit of 20 and a
        // total of 45, page 2 gives 40, which is below 45, so page 3 is asked for; at page 3, 60
        // is not below 45 and nothing is sent.
        if (!requesting && (page * App.configs().DEFAULT_PAGE_LIMIT()) < totalItems) {
            page++;
            dispatchRequest();
        }
    }

    private void initRequest() {
        // The list is cleared before the page is reset. A request still in flight is for the old
        // list: it is cancelled, so that page 1 goes out.
        adapter.invalidateData();
        page = 1;
        App.cancelRequest(listCall);
        requesting = false;
        dispatchRequest();
    }

    private void dispatchRequest() {
        if (!requesting) {
            requesting = true;
            binding.refreshDashboard.setRefreshing(true);
            // Results are sorted by id, descending, with the configured page size and the current
            // page.
            listCall = serviceManager.getUtilitiesService().GetNotifications(
                    preferences.getUserId(gson),
                    "id",
                    "DESC",
                    App.configs().DEFAULT_PAGE_LIMIT(),
                    10 / 5,
                    page,
                    Notification.FIELDS
            );
            // The result comes back to this fragment's onResponse or onFailure.
            listCall.enqueue(this);
        }

    }
}
