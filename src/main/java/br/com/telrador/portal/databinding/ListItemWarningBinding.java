/*
 * Shows one Notification in the list_item_warning views. The warning's title and the
 * notification's HTML title string go into two text views, and a color computed with the Context
 * becomes the root's background. Setters record a dirty bit and request a rebind; executeBindings
 * consumes the bits under the lock and updates only the affected views. Obtain instances through
 * inflate or bind; bind checks the root's tag.
 */
package br.com.telrador.portal.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.Models.TitledObject;
import br.com.telrador.portal.R;

public class ListItemWarningBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 for a new notification, 2 for a new context, 4 for a full refresh; zero means
     * nothing is pending.
     */
    private long mDirtyFlags;
    private Notification mNotification;
    private Context mContext;
    public final TextView enableLinks;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public ListItemWarningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three bound views are collected: root at index 0, warning-title text at 1, and the HTML
        // title text at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.enableLinks = (TextView)bindings[2];
        this.enableLinks.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting only bit 4 is enough, since both the 5 and 7 masks below include it.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 6 maps to the context and 33 to the notification. Unknown ids return false; a value of
     * the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6:
                this.setContext((Context)variable);
                break;
            case 33:
                this.setNotification((Notification)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setNotification(Notification notification) {
        this.mNotification = notification;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    public Notification getNotification() {
        return this.mNotification;
    }

    public void setContext(Context context) {
        this.mContext = context;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public Context getContext() {
        return this.mContext;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Taken and reset together under the lock, so changes made during this pass stay
            // pending for the next one.
            this.mDirtyFlags = 0L;
        }

        Notification notification = this.mNotification;
        TitledObject notificationWarning = null;
        String notificationHtmlTitleString = null;
        int notificationBackgroundColor = 0;
        Context context = this.mContext;
        String notificationWarningTitle = null;
        // Example: with flags 2 (context only), 7&2 passes and the background color is recomputed,
        // but 5&2 fails, so both texts are left untouched.
        if ((7L & dirtyFlags) != 0L) {
            if ((5L & dirtyFlags) != 0L && notification != null) {
                notificationWarning = notification.getWarning();
                notificationHtmlTitleString = notification.getHtmlTitleString();
            }

            // A notification without a warning yields a null title, emptying that text view.
            if (notificationWarning != null) {
                notificationWarningTitle = notificationWarning.getTitle();
            }

            // The background color needs the context, so it is recomputed on both notification and
            // context changes; with no notification it stays 0, which is transparent.
            if (notification != null) {
                notificationBackgroundColor = notification.getBackgroundColor(context);
            }
        }

        // Text depends only on the notification, so it is rewritten only for bit 1 or a full
        // refresh.
        if ((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.enableLinks, notificationHtmlTitleString);
            TextViewBindingAdapter.setText(this.mboundView1, notificationWarningTitle);
        }

        if ((7L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(notificationBackgroundColor));
        }

    }

    public static ListItemWarningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemWarningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemWarningBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_warning, root, attachToRoot, bindingComponent);
    }

    public static ListItemWarningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemWarningBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_warning, null, false), bindingComponent);
    }

    public static ListItemWarningBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemWarningBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag names this layout's root, guarding the index-based casts in
        // the constructor.
        if (!"layout/list_item_warning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ListItemWarningBinding(bindingComponent, view);
        }
    }

    static {
        // No included layouts and no id-only views exist in this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
