/*
 * Displays one notification as a data-bound view. The notification travels to the fragment as JSON
 * inside its arguments, and it is deserialized again every time the view is created. Tapping the
 * root view posts the fragment's position index on the default EventBus, so the host can tell
 * which notification was chosen.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseFragment;
import br.com.telrador.portal.databinding.FragmentNotificationBinding;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class NotificationMessage extends BaseFragment{
    private FragmentNotificationBinding binding;

    public static NotificationMessage newInstance(Notification notification, int index) {
        Bundle args = new Bundle();
        // The Notification is stored as a JSON string under its class name because a Bundle cannot
        // hold the object itself. onCreateView reads it back with the same key.
        args.putString(Notification.class.getName(), new Gson().toJson(notification));
        // This index is what a click posts.
        args.putInt("position", index);
        NotificationMessage fragment = new NotificationMessage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle() {
        return R.string.TitleDashboard;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);

        Notification notification = new Gson().fromJson(getArguments().getString(Notification.class.getName()), Notification.class);
        binding.setNotification(notification);
        binding.notificationRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts a boxed Integer. It is -1 if "position" was never set.
                EventBus.getDefault().post(getArguments().getInt("position", -1));
            }
        });
        return binding.getRoot();
    }

    /**
     * Drops the binding reference. The fragment lifecycle does not call this, so the owner has to.
     */
    public void destroy() {
        binding = null;
    }
}
