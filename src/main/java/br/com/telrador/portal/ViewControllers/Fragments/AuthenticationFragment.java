/*
 * Lists the user's authenticated connections as tabs in a ViewPager, and adds a connection test
 * and a contract unblock for the tab on screen through the options menu. onCreate injects the
 * service manager, preferences and Gson and asks for a menu. onCreateView shows a progress dialog,
 * which the list callback dismisses. onResume requests the connection list with this fragment as
 * its callback, and the response builds the tab adapter. The page field follows the selected tab,
 * and menu actions read it to pick their connection. The ping and unblock requests each keep their
 * call and dialog in fields; their callbacks clear these, and dismissing either dialog cancels
 * both calls.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.ConnectionAuthentication;
import br.com.telrador.portal.Models.Ping;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.Models.SimpleMessage;
import br.com.telrador.portal.Models._EBPageChange;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseFragment;
import br.com.telrador.portal.Utils.DialogUtil;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.adapter.AuthenticationTabAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.PingDialog;
import br.com.telrador.portal.databinding.FragmentAuthenticationBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the callback for the connection-list request and as the shared dismiss listener of the
 * ping and unblock dialogs.
 */
public class AuthenticationFragment extends BaseFragment implements Callback<RequestArray<ConnectionAuthentication>>, DialogInterface.OnDismissListener
{
    /**
     * Filled by App.getInjector().inject(this) in onCreate, so these three are null until then;
     * onResume and every callback use them.
     */
    @Inject
    ServiceManager  serviceManager;
    @Inject
    UserPreferences preferences;
    @Inject
    Gson            gson;

    /**
     * Index of the visible tab. It is reset to 0 for each new adapter and moved by the page
     * listener, and it must stay below the adapter's count for the menu actions to run.
     */
    private int page = 0;
    /**
     * pingDialog and unblockDialog are non-null only while their request is pending, because the
     * callbacks' afterRequest sets them back to null.
     */
    private MaterialDialog progressDialog, pingDialog, unblockDialog;

    /**
     * Kept so that onDismiss can cancel a pending request; each callback resets its own field to
     * null.
     */
    private Call<Ping>          pingCall;
    private Call<SimpleMessage> unblockCall;

    private FragmentAuthenticationBinding binding;
    private AuthenticationTabAdapter      tabAdapter;

    /**
     * Captured in onCreateOptionsMenu. onResponse calls setVisible on both, so it needs the menu
     * to be created before a list response arrives.
     */
    private MenuItem testItem, unblockItem;

    /**
     * The bundle is empty; this screen takes no arguments.
     */
    public static AuthenticationFragment newInstance()
    {
        Bundle args = new Bundle();
        AuthenticationFragment fragment = new AuthenticationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle()
    {
        return R.string.TitleAuths;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_authentication, container, false);

        // Touching outside does not close the loading dialog; it stays up until onResponse or
        // onFailure dismisses it.
        progressDialog = DialogUtil.providesProgressDialog(getContext()).getBuilder().canceledOnTouchOutside(false).build();
        progressDialog.show();

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onResume, which needs serviceManager, preferences and gson
        // for its request.
        App.getInjector().inject(this);

        // Without this flag onCreateOptionsMenu is never called, and testItem and unblockItem stay
        // null.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume, so coming back to the screen reloads the list. The user id comes
        // from preferences, read with gson, and the string lists the fields asked for.
        serviceManager.getUtilitiesService()
                .GetAuthList(preferences.getUserId(gson), "id,user,status,unblockAttemptCount,contract")
                .enqueue(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_authentication, menu);

        testItem = menu.findItem(R.id.menu_test);
        unblockItem = menu.findItem(R.id.menu_unblock);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Until a successful list response brings a connection at page, no item is handled here.
        if (tabAdapter == null || page >= tabAdapter.getCount())
            return super.onOptionsItemSelected(item);
        // Stays true for the two actions handled here; other items go to the superclass.
        boolean handled = true;
        // The guard above keeps page inside the adapter, so this is the connection on the visible
        // tab.
        ConnectionAuthentication connection = tabAdapter.getConnection(page);
        switch (item.getItemId())
        {
            case R.id.menu_test:
                // The ping targets the id the adapter gives for this page, with the configured
                // ping quantity.
                long id = tabAdapter.getPageId(page);
                // The dialog title carries the connection's user. Dismissing it, whether the user
                // does so or the callback does, reaches onDismiss.
                pingDialog = DialogUtil.providesProgressDialog(getContext(), String.format(getContext().getResources().getString(R.string.ConnectionTest), connection.getUser()))
                        .getBuilder()
                        .dismissListener(this)
                        .show();
                pingCall = serviceManager.getUtilitiesService().ping(id, App.configs().PING_QUANTITY(), 1);
                pingCall.enqueue(pingCallback);
                break;
            case R.id.menu_unblock:

                // An unblock request goes out only when the connection is blocked and its contract
                // has attempts left; otherwise a toast explains why and nothing is sent.
                if (connection.isBlocked())
                {
                    if (connection.getContract().getRemainingUnblockAttempts() > 0)
                    {
                        unblockDialog = DialogUtil.providesProgressDialog(getContext(), String.format(getContext().getResources().getString(R.string.ConnectionUnlock), connection.getUser()))
                                .getBuilder()
                                .dismissListener(this)
                                .show();
                        // The request is made by contract id, not by connection id.
                        unblockCall = serviceManager.getUtilitiesService().unblockContract(connection.getContract().getId());
                        unblockCall.enqueue(unlockCallback);
                    }
                    else
                        Toast.makeText(App.getContext(), "O contrato atingiu o máximo de tentativas de desbloqueio.", Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(App.getContext(), "O contrato não está bloqueado.", Toast.LENGTH_SHORT).show();

                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onResponse(Call<RequestArray<ConnectionAuthentication>> call, Response<RequestArray<ConnectionAuthentication>> response)
    {
        // Dismissed before the status is checked, so the loading dialog closes whatever the
        // outcome.
        progressDialog.dismiss();

        // A non-200 status or an empty body leaves the screen as it was and shows the error.
        if (response.code() == 200 && response.body() != null)
        {
            if (getChildFragmentManager() != null)
            {
                // Each successful response replaces the adapter, and with it the tabs, by a new
                // one built from the returned data.
                tabAdapter = new AuthenticationTabAdapter(getChildFragmentManager(), response.body().getData());
                binding.viewPager.setAdapter(tabAdapter);
                // The new adapter shows its first tab.
                page = 0;
                // An empty list hides the pager and both menu items and shows the no-data view;
                // any connection brings them back.
                if (tabAdapter.getCount() > 0)
                {
                    testItem.setVisible(true);
                    unblockItem.setVisible(true);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding.nodata.setVisibility(View.GONE);
                }
                else
                {
                    testItem.setVisible(false);
                    unblockItem.setVisible(false);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.nodata.setVisibility(View.VISIBLE);
                }

                // The number of tabs decides the strip. For example, 5 connections give tabs that
                // are not spread evenly, 2 or 3 spread evenly, and 0 or 1 hide the strip.
                if (tabAdapter.getCount() > 3)
                {
                    binding.tabHost.setVisibility(View.VISIBLE);
                    binding.tabHost.setDistributeEvenly(false);
                }
                else if (tabAdapter.getCount() > 1)
                {
                    binding.tabHost.setVisibility(View.VISIBLE);
                    binding.tabHost.setDistributeEvenly(true);
                }
                else
                    binding.tabHost.setVisibility(View.GONE);


                // The colours are set before setViewPager binds the strip to the pager.
                binding.tabHost.setCustomFocusedColor(getResources().getColor(R.color.TabBarIndicatorColor));
                binding.tabHost.setCustomUnfocusedColor(getResources().getColor(R.color.TabBarUnfocusedColor));
                binding.tabHost.setSelectedIndicatorColors(getResources().getColor(R.color.TabBarIndicatorColor));
                binding.tabHost.setViewPager(binding.viewPager);
                binding.tabHost.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
                {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                    {
                    }

                    @Override
                    public void onPageSelected(int position)
                    {
                        // Keeps page on the visible tab so that the menu acts on that connection,
                        // and tells other EventBus subscribers the index.
                        page = position;
                        EventBus.getDefault().post(new _EBPageChange(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state)
                    {
                    }
                });
            }
        }
        else
            App.showErrors(gson, response.errorBody());
    }

    @Override
    public void onFailure(Call<RequestArray<ConnectionAuthentication>> call, Throwable t)
    {
        // Every failure is logged, but a cancelled call shows no error to the user.
        progressDialog.dismiss();
        App.logException(t);
        if (!call.isCanceled())
            App.showErrors(t);
    }

    /**
     * Both dialogs share this listener, so closing either one cancels both pending calls. The
     * failure path of a cancelled call then skips the error message.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        App.cancelRequest(pingCall);
        App.cancelRequest(unblockCall);
    }

    /**
     * On success it shows the ping result in a PingDialog; otherwise it shows the server errors.
     */
    private Callback<Ping> pingCallback = new Callback<Ping>()
    {
        @Override
        public void onResponse(Call<Ping> call, Response<Ping> response)
        {
            // Called first on every outcome, so the progress dialog closes and the pending state
            // clears before any result is shown.
            afterRequest();
            if (response.code() == 200 && response.body() != null)
                new PingDialog(getContext(), R.string.ConnectionTestResult, response.body()).show();
            else
                App.showErrors(gson, response.errorBody());
        }

        @Override
        public void onFailure(Call<Ping> call, Throwable t)
        {
            afterRequest();
            App.logException(t);
            if (!call.isCanceled())
                App.showErrors(t);
        }

        // Returns to the idle state: no ping dialog and no ping call held. The null check covers a
        // dialog that is already cleared.
        private void afterRequest()
        {
            if (pingDialog != null)
                pingDialog.dismiss();
            pingDialog = null;
            pingCall = null;
        }
    };

    /**
     * Mirrors pingCallback for the unblock request; on success the server's message is shown in a
     * toast.
     */
    private Callback<SimpleMessage> unlockCallback = new Callback<SimpleMessage>()
    {

        @Override
        public void onResponse(Call<SimpleMessage> call, Response<SimpleMessage> response)
        {
            // Runs before the result is handled, so the progress dialog closes on every outcome.
            afterRequest();
            if (response.code() == 200 && response.body() != null)
                Toast.makeText(App.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            else
                App.showErrors(gson, response.errorBody());
        }

        @Override
        public void onFailure(Call<SimpleMessage> call, Throwable t)
        {
            afterRequest();
            App.logException(t);
            if (!call.isCanceled())
                App.showErrors(t);
        }

        // Clears unblockDialog and unblockCall so that onDismiss has no unblock request left to
        // cancel.
        private void afterRequest()
        {
            if (unblockDialog != null)
                unblockDialog.dismiss();
            unblockDialog = null;
            unblockCall = null;
        }
    };
}
