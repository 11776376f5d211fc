/*
 * Shows the user's bills in two parts: a swipeable pager of open bills at the top and a list of
 * received bills below that loads page by page, both fetched through the injected financial
 * service. initRequest resets both sides and calls dispatchRequest, which always asks for a
 * received page and asks for the open bills only when that page is 1. Each reply goes to its own
 * callback, which clears its busy flag, updates the views and reports errors through App. Reaching
 * the end of the list asks for the next received page while more remain. EventBus events, taken
 * only between onResume and onPause, either toggle the top area for a list of open bills or
 * download the open bill at a pager position.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Financial;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseFragment;
import br.com.telrador.portal.Utils.Base.BaseRecyclerScrollPager;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.ServiceManager.DownloadManager;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.adapter.FinancialAdapter;
import br.com.telrador.portal.Utils.adapter.FinancialSliderAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewBillDialog;
import br.com.telrador.portal.databinding.FragmentFinancialBinding;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own refresh, item-click and end-of-list listener, so a swipe, a tap on a received
 * bill and reaching the list's end all land in the methods below.
 */
public class FinancialFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerviewAdapter.OnItemClick<Financial>, BaseRecyclerScrollPager.OnLastItemShown {

    private FragmentFinancialBinding binding;

    private FinancialSliderAdapter pendingAdapter;
    private FinancialAdapter receivedAdapter;
    /**
     * receivedRequesting stops dispatchRequest from sending a second received request while one is
     * in flight; pendingRequesting is true only while an open-bills request, sent with page 1, is
     * pending.
     */
    private boolean receivedRequesting = false, pendingRequesting;
    /**
     * Kept so that initRequest can cancel them before starting over.
     */
    private Call<RequestArray<Financial>> receivedCall, pendingCall;

    /**
     * Pages are 1-based; each total is taken from the server's reply and bounds the paging in
     * onLastItemShow.
     */
    private int receivedTotal = 0, receivedPage = 1, pendingTotal = 0, pendingPage = 1;

    @Override
    public int getTitle() {
        return R.string.TitleBills;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_financial, container, false);
        // Fills serviceManager and gson, which initRequest and the callbacks use from onResume on.
        App.getInjector().inject(this);

        receivedAdapter = new FinancialAdapter(getContext());
        receivedAdapter.setOnItemClick(this);

        pendingAdapter = new FinancialSliderAdapter(getChildFragmentManager());
        binding.FinancialSlider.setAdapter(pendingAdapter);

        // Ties the indicator dots to the pager; onFinancialsChanged ties them again when the open
        // bills change.
        binding.NotificationIndicator.setViewPager(binding.FinancialSlider);

        binding.financialList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.financialList.setAdapter(receivedAdapter);
        // The scroll listener calls onLastItemShow when the last row comes into view.
        binding.financialList.addOnScrollListener(new BaseRecyclerScrollPager().setOnLastItemShown(this));
        binding.refreshFinancial.setOnRefreshListener(this);

        return binding.getRoot();
    }

    @Inject
    ServiceManager serviceManager;

    @Inject
    Gson gson;

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads both lists from page 1.
        initRequest();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps registration paired with onResume, since EventBus refuses to register the same
        // subscriber twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        initRequest();
    }

    @Override
    public void onLastItemShow() {

        // With a page limit of 10 and a total of 25, page 1 moves to 2 (10 < 25), page 2 moves to
        // 3 (20 < 25), and page 3 stops (30 is not below 25).
        if(!receivedRequesting && (receivedPage * App.configs().DEFAULT_PAGE_LIMIT()) < receivedTotal) {
            receivedPage ++;
            dispatchRequest();
        }

    }

    @Override
    public void onItemClickListener(final Financial data, long position) {
        // The positive button downloads the bill and passes the dialog along, so it is dismissed
        // once the download starts.
        new ViewBillDialog(getContext(), data)
                .getBuilder()
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        downloadFinancial(data, dialog);
                    }
                })
                .show();
    }

    private Callback<RequestArray<Financial>> pendingReceiveCallback = new Callback<RequestArray<Financial>>() {
        @Override
        public void onResponse(Call<RequestArray<Financial>> call, Response<RequestArray<Financial>> response) {

            // The flag and spinner are cleared before the result is checked, so they are reset on
            // an error reply too.
            pendingRequesting = false;
            binding.loadingIndicator.setVisibility(View.GONE);

            if (response.isSuccessful() && response.body() != null) {

                pendingTotal = response.body().getTotal();
                pendingAdapter.addFinancials(response.body().getData());

            } else {
                // The error body is parsed with the injected Gson.
                App.showErrors(gson, response.errorBody());
            }

        }

        @Override
        public void onFailure(Call<RequestArray<Financial>> call, Throwable t) {
            binding.loadingIndicator.setVisibility(View.GONE);
            pendingRequesting = false;
            // A call cancelled by initRequest is not shown as an error.
            if(!call.isCanceled()) {
                App.showErrors(t);
            }
        }
    };

    private Callback<RequestArray<Financial>> receivedCallback = new Callback<RequestArray<Financial>>() {

        @Override
        public void onResponse(Call<RequestArray<Financial>> call, Response<RequestArray<Financial>> response) {

            binding.refreshFinancial.setRefreshing(false);
            receivedRequesting = false;

            if (response.isSuccessful() && response.body() != null) {

                // An empty page leaves the total and the adapter as they were.
                if (response.body().getData().size() > 0) {
                    receivedTotal = response.body().getTotal();
                    receivedAdapter.addData(response.body().getData());
                }

                // The empty view follows the whole adapter, not this page: an empty page 3 after
                // 20 shown rows keeps it hidden.
                if (receivedAdapter.getItemCount() > 0) {
                    binding.nodata.setVisibility(View.GONE);
                }else {
                    binding.nodata.setVisibility(View.VISIBLE);
                }

            } else {
                // The page was not loaded: the next scroll to the end asks for it again.
                if (receivedPage > 1)
                    receivedPage--;
                App.showErrors(gson, response.errorBody());
            }
        }

        @Override
        public void onFailure(Call<RequestArray<Financial>> call, Throwable t) {

            binding.refreshFinancial.setRefreshing(false);
            receivedRequesting = false;
            // A failed page is asked for again on the next scroll to the end.
            if(!call.isCanceled()) {
                if(receivedPage > 1)
                    receivedPage--;
                App.showErrors(t);
            }
        }
    };

    /**
     * Reattaching the indicator makes its dots match the new list; an empty list hides the pager
     * and shows nodataTop instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinancialsChanged(List<Financial> financialList) {
        binding.NotificationIndicator.setViewPager(binding.FinancialSlider);

        if(financialList.size() > 0) {
            binding.FinancialSlider.setVisibility(View.VISIBLE);
            binding.nodataTop.setVisibility(View.GONE);
        }else {
            binding.FinancialSlider.setVisibility(View.GONE);
            binding.nodataTop.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemPress(final Integer position) {

        Log.d("Event","Position: " + position);
        if(position >= 0)
            downloadFinancial(pendingAdapter.getFinancial(position));

    }

    private void downloadFinancial(final Financial financial) {
        // With no dialog there is nothing to dismiss when the download starts.
        downloadFinancial(financial, null);
    }

    private void downloadFinancial(final Financial financial, final MaterialDialog dialog) {

        // A bill whose typeful line is exactly "N/a" is not downloaded, and nothing is shown.
        if(!"N/a".equals(financial.getTypefulLine())) {

            DownloadManager.init(getContext(), financial.getDownloadUrl(), "Baixando o boleto", financial.getFileName(), new DownloadManager.DownloadProgress() {
                // These flags make the toast and the opening of the file happen at most once for
                // this download, even if a start or end callback fires again.
                private boolean toasted = false, shown = false;

                @Override
                public void onDownloadStart(String fileName) {
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                    if (!toasted) {
                        toasted = true;
                        Toast.makeText(App.getContext(), "Iniciando download", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onProgressChange(int progress) {

                }

                @Override
                public void onDownloadEnd(String fileName) {

                    if (!shown) {
                        shown = true;
                        // If no installed app can open the file, startActivity throws; the
                        // exception is logged and a toast says no PDF reader is installed.
                        Intent it = App.openFile(fileName, true);
                        try {
                            getContext().startActivity(it);
                        } catch (Exception e) {
                            App.logException(e);
                            Toast.makeText(App.getContext(), "Você não possui um leitor de PDF instalado.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onDownloadError(String error) {
                    Toast.makeText(App.getContext(), "Ocorreu um erro ao baixar arquivo", Toast.LENGTH_SHORT).show();

                }
            });
        }

    }

    // region Private Methods

    private void initRequest() {
        // Both adapters are invalidated and both pages reset to 1, so the lists start over.
        receivedAdapter.invalidateData();
        pendingAdapter.invalidateData();

        receivedPage = 1;
        pendingPage = 1;
        // Requests still in flight are for the old lists: they are cancelled, so that page 1 goes
        // out.
        App.cancelRequest(receivedCall);
        App.cancelRequest(pendingCall);
        // The cancelled call's onFailure runs later, so the flag is cleared here or
        // dispatchRequest would skip page 1.
        receivedRequesting = false;

        dispatchRequest();
    }

    private void dispatchRequest() {

        // Both the end of the list and initRequest come through here, and this flag keeps at most
        // one received request in flight.
        if(!receivedRequesting) {
            receivedRequesting = true;
            // The open bills are not paged: they load with the first received page only.
            pendingRequesting = receivedPage == 1;

            // The swipe spinner shows for every received request, including later pages.
            binding.refreshFinancial.setRefreshing(true);
            if(pendingRequesting) {
                // The top area shows its loading spinner and hides its empty view while the open
                // bills load.
                binding.loadingIndicator.setVisibility(View.VISIBLE);
                binding.nodataTop.setVisibility(View.GONE);
            }

            // Asks for "received" bills by id with DESC, a page-limit's worth at receivedPage,
            // with the field list of Financial.
            receivedCall = serviceManager.getFinancialService()
                    .GetAll("received", "id","DESC", App.configs().DEFAULT_PAGE_LIMIT(), receivedPage, Financial.FIELDS);
            receivedCall.enqueue(receivedCallback);

            if(pendingRequesting) {
                // Asks for "open" bills by id with ASC at pendingPage, which is always 1 when this
                // runs.
                pendingCall = serviceManager.getFinancialService()
                        .GetAll("open", "id", "ASC",App.configs().DEFAULT_PAGE_LIMIT(), pendingPage, Financial.FIELDS);
                pendingCall.enqueue(pendingReceiveCallback);
            }
        }

    }

    // endregion
}
