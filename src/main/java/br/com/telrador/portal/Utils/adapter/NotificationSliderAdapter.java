/*
 * Feeds a pager of NotificationMessage pages from a list of notifications, and posts the current
 * list on the default EventBus after each replacement. When the pager drops a page, the adapter
 * calls that page's destroy() before the base class removes it.
 */
package br.com.telrador.portal.Utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.ViewControllers.Fragments.NotificationMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationSliderAdapter extends FragmentStatePagerAdapter {

    private List<Notification> notifications = new ArrayList<>();

    public NotificationSliderAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to it reach
     * the pager only on the next notifyDataSetChanged.
     */
    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();

        EventBus.getDefault().post(this.notifications);
    }

    /**
     * Replaces the list rather than clearing it, so the list passed to setNotifications is left as
     * it was.
     */
    public void invalidateData() {
        notifications = new ArrayList<>();
        notifyDataSetChanged();

        EventBus.getDefault().post(this.notifications);
    }

    @Override
    public Fragment getItem(int i) {
        return NotificationMessage.newInstance(notifications.get(i), i);
    }

    public Notification getNotification(int position) {
        return notifications.get(position);
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on every page being the NotificationMessage that getItem made; destroy()
        // runs before the base removal.
        NotificationMessage notificationMessage = (NotificationMessage) object;
        notificationMessage.destroy();
        super.destroyItem(container, position, object);
    }

    /**
     * Repeats the same steps for the overload that takes a View container, so destroy() runs
     * whichever variant the pager calls.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        NotificationMessage notificationMessage = (NotificationMessage) object;
        notificationMessage.destroy();
        super.destroyItem(container, position, object);
    }
}
