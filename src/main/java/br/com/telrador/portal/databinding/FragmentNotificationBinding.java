/*
 * Shows a Notification's HTML title string in a single TextView inside a LinearLayout.
 * setNotification stores the object, marks bit 0x1 and schedules a rebind, and executeBindings
 * later reads the title and writes it to the view. invalidateAll marks bit 0x2 instead; both bits
 * fall inside the 0x3 mask, so either path refreshes the text. Instances come from the inflate and
 * bind methods, which check the root's tag before construction.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.R;

public class FragmentNotificationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        // No view is looked up by id; the root and the title are both found only by their tags.
        sViewsWithIds = null;
    }

    // views
    public final LinearLayout notificationRoot;
    private final TextView notificationTitle;
    // variables
    private Notification mNotification;
    /**
     * Bit 0x1 means the notification changed and bit 0x2 a full refresh; starting at -1 sets every
     * bit until invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public FragmentNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the title at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.notificationTitle = (TextView) bindings[1];
        // Clears the tag that identified the title during mapping.
        this.notificationTitle.setTag(null);
        this.notificationRoot = (LinearLayout) bindings[0];
        this.notificationRoot.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 makes the first pass write the title even if no notification is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 33 is handled; any other id returns false. A value that is not a Notification
        // throws ClassCastException.
        switch (variableId) {
            case 33 :
                setNotification((Notification) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setNotification(Notification Notification) {
        // The field is written before the flag, so the pass scheduled below reads the new object.
        this.mNotification = Notification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 33 before the rebind is scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public Notification getNotification() {
        return mNotification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationHtmlTitleString = null;
        // Copied once so the null check and the getter below see the same object.
        br.com.telrador.portal.Models.Notification notification = mNotification;

        // Example: after setNotification alone the flags are 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll they are 0x2, and 0x2 & 0x3 is also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null notification the string stays null, and the view is given null text.
                if (notification != null) {
                    // read notification.htmlTitleString
                    notificationHtmlTitleString = notification.getHtmlTitleString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.notificationTitle, notificationHtmlTitleString);
        }
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentNotificationBinding)DataBindingUtil.<FragmentNotificationBinding>inflate(inflater, R.layout.fragment_notification, root, attachToRoot, bindingComponent);
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_notification, null, false), bindingComponent);
    }

    public static FragmentNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNotificationBinding(bindingComponent, view);
    }
}
