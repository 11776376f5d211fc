/*
 * Runs the home screen: a header with the company and user name, a paged slider of unread
 * notifications, and menu tiles that each open MenuItemActivity with a fragment class name. Data
 * arrives in two ways. Retrofit callbacks answer dispatchRequest, and event-bus posts reach the
 * @Subscribe methods while the activity is between onResume and onPause. Tapping a notification
 * opens a dialog and marks it read on the server, which posts refreshNotifications so the list is
 * fetched again. Menu permissions stored in UserPreferences decide which tiles are enabled and how
 * their icons are tinted.
 */
package br.com.telrador.portal.ViewControllers;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Menus;
import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.Models.Person;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.Models.RequestSingle;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.DialogUtil;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.adapter.NotificationSliderAdapter;
import br.com.telrador.portal.ViewControllers.Dialogs.ViewNotificationDialog;
import br.com.telrador.portal.ViewControllers.Fragments.AuthenticationFragment;
import br.com.telrador.portal.ViewControllers.Fragments.ContactFragment;
import br.com.telrador.portal.ViewControllers.Fragments.DashboardListFragment;
import br.com.telrador.portal.ViewControllers.Fragments.DataFragment;
import br.com.telrador.portal.ViewControllers.Fragments.FinancialFragment;
import br.com.telrador.portal.ViewControllers.Fragments.InvoiceFragment;
import br.com.telrador.portal.ViewControllers.Fragments.ObjectsFragment;
import br.com.telrador.portal.ViewControllers.Fragments.SolicitationsFragment;
import br.com.telrador.portal.databinding.ActivityMainBinding;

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
 * Acts as its own Retrofit callback for the notification list only, so onResponse and onFailure
 * below handle GetNotifications; the read and who-am-i calls use their own anonymous callbacks.
 */
public class MainActivity
        extends AppCompatActivity
        implements ViewPager.OnPageChangeListener, Callback<RequestArray<Notification>> {
    private ActivityMainBinding binding;

    /**
     * These injected fields stay null until onCreate calls inject, and they must not be private
     * because MainActivity_MembersInjector assigns them directly.
     */
    @Inject
    ServiceManager serviceManager;

    @Inject
    UserPreferences preferences;

    @Inject
    Gson gson;

    private NotificationSliderAdapter adapter;
    /**
     * List from the latest onNotificationsChanged event; null until the first one arrives, and
     * indexed by slider page in onPageSelected.
     */
    private List<Notification> notifications;
    /**
     * Cached user; while it is null the header shows the placeholder text and dispatchRequest also
     * asks the server who the user is.
     */
    private Person person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Must run before the first use of preferences and gson a few lines below, since those
        // fields are null until injected.
        App.getInjector().inject(this);

        adapter = new NotificationSliderAdapter(getSupportFragmentManager());

        App.checkCameraPermission(this);

        person = preferences.getPerson(gson);
        binding.setCompany(App.configs().COMPANY_NAME());
        binding.setName(person != null ? person.getName() : "Carregando...");
        binding.NotificationSlider.setAdapter(adapter);
        binding.NotificationSlider.addOnPageChangeListener(this);
        binding.NotificationIndicator.setViewPager(binding.NotificationSlider);

        // Header and menu backgrounds are swapped only when the app config asks for reversed
        // colors; otherwise the layout defaults stay.
        if (App.configs().reverseMenuColors()) {
            binding.headerBackground.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            binding.menuContent.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_items_reverse));
        }

        if (App.configs().squareIcon()) {
            binding.roundedImageView.setCornerRadius(10f);
        }

        // bindClicks reads the stored menu, so it depends on injection having already run above.
        bindClicks();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume so that a person stored while this activity was away, for
        // example by the who-am-i callback, reaches the header.
        person = preferences.getPerson(gson);
        binding.setName(person != null ? person.getName() : "Carregando...");

        // Because the activity is registered only between onResume and onPause, bus posts made
        // while it is paused never reach the @Subscribe methods.
        EventBus.getDefault().register(this);

        dispatchRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes the list from the last onNotificationsChanged, so the title follows the
        // visible page.
        binding.NotificationTitle.setText(notifications.get(position).getWarning().getTitle());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onResponse(Call<RequestArray<Notification>> call, Response<RequestArray<Notification>> response) {
        // A successful status with a body passes the data to the adapter; any other status sends
        // the error body to App.showErrors.
        if (response.isSuccessful() && response.body() != null) {
            adapter.setNotifications(response.body().getData());
        } else {
            App.showErrors(gson, response.errorBody());
        }
    }

    @Override
    public void onFailure(Call<RequestArray<Notification>> call, Throwable t) {
        // Cancelled calls are dropped silently; only other failures are shown to the user.
        if (!call.isCanceled()) {
            App.showErrors(t);
        }
    }

    /**
     * EventBus routes by the posted object's type, so any List posted on the default bus arrives
     * here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationsChanged(List<Notification> notifications) {
        Log.d("Received Notifications", "Total: " + notifications.size());
        this.notifications = notifications;

        // Example: one notification shows the list and its title but hides the page indicator;
        // three also show the indicator; zero show the no-messages view instead.
        if (notifications.size() > 0) {
            binding.notificationList.setVisibility(View.VISIBLE);
            binding.noMessages.setVisibility(View.GONE);

            binding.NotificationTitle.setText(notifications.get(0).getWarning().getTitle());

            if (notifications.size() > 1) {
                binding.NotificationIndicator.setVisibility(View.VISIBLE);
                binding.NotificationIndicator.setViewPager(binding.NotificationSlider);
            } else {
                binding.NotificationIndicator.setVisibility(View.GONE);
            }
        } else {
            binding.notificationList.setVisibility(View.GONE);
            binding.noMessages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives every String posted on the bus; only refreshNotifications triggers a new fetch, and
     * other strings are just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String event) {
        Log.d("Event", event);
        if ("refreshNotifications".equals(event))
            dispatchRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationPressed(Integer notificationPosition) {
        Log.d("Notification", "Position: " + notificationPosition);
        // Receives any Integer posted on the bus; negative positions are ignored, and others index
        // the adapter's current notifications.
        if (notificationPosition >= 0) {
            Notification notification = adapter.getNotification(notificationPosition);
            Log.d("OnClick", "ID: " + notification.getId());
            new ViewNotificationDialog(this, notification).show();

            // Marks the notification as read on the server after the dialog is opened; the dialog
            // does not wait for this call.
            Call<RequestSingle<Notification>> request = serviceManager.getUtilitiesService().ReadNotifications(notification.getId());
            request.enqueue(new Callback<RequestSingle<Notification>>() {
                @Override
                public void onResponse(Call<RequestSingle<Notification>> call, Response<RequestSingle<Notification>> response) {
                    Log.d("EventBus", "Post refreshNotifications");
                    // Posted on any HTTP response, error statuses included, and delivered back to
                    // refresh above so the unread list reloads.
                    EventBus.getDefault().post("refreshNotifications");
                }

                @Override
                public void onFailure(Call<RequestSingle<Notification>> call, Throwable t) {
                    App.logException(t);
                }
            });
        }
    }

    /**
     * Updates the header as soon as a Person is posted, without waiting for the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePerson(Person person) {
        this.person = person;
        binding.setName(person != null ? person.getName() : "Carregando...");
    }

    private void showFragment(@NonNull String fragmentName) {
        // Every tile goes through here: MenuItemActivity receives the fragment's fully qualified
        // class name under the extra key className.
        Intent it = new Intent(MainActivity.this, MenuItemActivity.class);
        it.putExtra("className", fragmentName);
        startActivity(it);
    }

    /**
     * Called on every resume and on each refreshNotifications event, so it can run many times; the
     * who-am-i request is skipped once a person is cached.
     */
    private void dispatchRequest() {
        Log.d("Dispatch", "Request");
        //Request the latest notifications for user
        Call<RequestArray<Notification>> notificationsRequest = serviceManager
                .getUtilitiesService()
                .GetNotifications(preferences.getUserId(gson),
                        "id",
                        "ASC",
                        "unread",
                        App.configs().DEFAULT_PAGE_LIMIT(), 2, 1,
                        Notification.FIELDS);
        notificationsRequest.enqueue(this);

        //Asks the server to retrieve latest information about user
        if (person == null) {
            // Asks only for the listed fields, which are all the stored Person then carries.
            Call<RequestSingle<Person>> userRequest = serviceManager
                    .getUserService()
                    .WhoAmI("id,name,name2,email,nameList,phone,cellPhone1");
            userRequest.enqueue(new Callback<RequestSingle<Person>>() {
                @Override
                public void onResponse(Call<RequestSingle<Person>> call, Response<RequestSingle<Person>> response) {
                    // Checks for a body, not the status; the result goes to preferences, not to
                    // the person field, which picks it up on the next onResume.
                    if (response.body() != null) {
                        preferences.setPerson(response.body().getData(), gson);
                    } else {
                        // An exception while reading or showing the error body is caught and shown
                        // in turn.
                        try {
                            App.showErrors(gson, response.errorBody());
                        } catch (Exception e) {
                            App.showErrors(e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RequestSingle<Person>> call, Throwable t) {
                    if (!call.isCanceled()) {
                        App.showErrors(t);
                    }
                }
            });
        }
    }

    /**
     * Recolors an icon in place: each pixel that passes match becomes the menu button color, or
     * the disabled color when enabled is false. The ImageView must hold a BitmapDrawable, because
     * its drawable is cast to one.
     */
    private void adjustIcon(ImageView image, boolean enabled) {
        Drawable drawable = image.getDrawable();
        int selectedColor = getResources().getColor(R.color.menuButtonColor);
        if (!enabled)
            selectedColor = getResources().getColor(R.color.menuDisabledColor);

        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // setPixel needs a mutable bitmap, so a mutable ARGB_8888 copy is edited while the source
        // bitmap is left as is; matching pixels take selectedColor whole, alpha included.
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Visits every pixel one at a time: a 48 by 48 icon costs 2304 getPixel calls, all on the
        // main thread during bindClicks.
        for (int x = 0; x < newBitmap.getWidth(); x++) {
            for (int y = 0; y < newBitmap.getHeight(); y++) {
                if (match(newBitmap.getPixel(x, y))) {
                    newBitmap.setPixel(x, y, selectedColor);
                }
            }
        }

        image.setImageBitmap(newBitmap);
    }

    private boolean match(int pixel) {
        // Alpha alone decides: alpha 90 and above is recolored, while alpha 89 and below, fully
        // transparent background included, is kept.
        return Color.alpha(pixel) > 89.25;
    }

    /**
     * Wires the logout, info, data and menu tiles. The stored menu must be non-null here;
     * SplashScreenActivity stores it after a successful GetMenus call.
     */
    private void bindClicks() {
        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getConfirmationDialog(MainActivity.this,
                        R.string.ConfirmationDialogLogout,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Clears the session, opens login and finishes this activity so
                                // that Back does not return to the home screen.
                                preferences.logout();
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                finish();
                            }
                        }, null).show();
            }
        });

        // Each tile is enabled and made clickable only when its menu flag is set; the notification
        // area and the empty-state view share the same flag.
        Menus menu = preferences.getMenu(gson);

        //Disable buttons that are not allowed for a given user
        //Dashboard
        binding.notifications.setEnabled(menu.isMural());
        binding.notifications.setClickable(menu.isMural());
        binding.noMessages.setEnabled(menu.isMural());
        binding.noMessages.setClickable(menu.isMural());
        //Payment
        binding.itemPayments.setEnabled(menu.isBillets());
        binding.itemPayments.setClickable(menu.isBillets());
        //Notes
        binding.itemNotes.setEnabled(menu.isInvoices());
        binding.itemNotes.setClickable(menu.isInvoices());
        //Solicitations
        binding.itemSolicitations.setEnabled(menu.isSolicitations());
        binding.itemSolicitations.setClickable(menu.isSolicitations());
        //Objects
        binding.itemObjects.setEnabled(menu.isPatrimonies());
        binding.itemObjects.setClickable(menu.isPatrimonies());
        //Authentications
        binding.itemAuthentications.setEnabled(menu.isAuthentications());
        binding.itemAuthentications.setClickable(menu.isAuthentications());

        // The slider and contact icons are always tinted as enabled; the others follow the same
        // flags as their tiles.
        adjustIcon(binding.imgDashSlider, true);
        adjustIcon(binding.imgDash, menu.isMural());
        adjustIcon(binding.imgPayment, menu.isBillets());
        adjustIcon(binding.imgNotes, menu.isInvoices());
        adjustIcon(binding.imgSolicitations, menu.isSolicitations());
        adjustIcon(binding.imgObjects, menu.isPatrimonies());
        adjustIcon(binding.imgAuthentications, menu.isAuthentications());
        adjustIcon(binding.imgContact, true);

        binding.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(MainActivity.this, IntroActivity.class);
                startActivity(it);
            }
        });

        binding.notifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(DashboardListFragment.class.getName());
            }
        });
        // The empty-state view opens the same list as the notification area, so that list stays
        // reachable when there are no messages.
        binding.noMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(DashboardListFragment.class.getName());
            }
        });

        // The data-update button is not gated by any menu flag.
        binding.updateData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(DataFragment.class.getName());
            }
        });

        binding.itemPayments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(FinancialFragment.class.getName());
            }
        });
        binding.itemNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(InvoiceFragment.class.getName());
            }
        });
        binding.itemSolicitations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(SolicitationsFragment.class.getName());
            }
        });
        binding.itemObjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(ObjectsFragment.class.getName());
            }
        });
        binding.itemAuthentications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(AuthenticationFragment.class.getName());
            }
        });
        binding.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(ContactFragment.class.getName());
            }
        });
    }
}
