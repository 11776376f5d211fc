/*
 * Binds a Notification to the dialog_view_notification layout and writes its HTML title into the
 * single text view. setNotification stores the record, sets a bit in a dirty mask and requests a
 * rebind. executeBindings takes and clears the mask under the object's lock and sets the text when
 * the notification bit or the full-rebind bit is set. The static methods inflate the layout or
 * bind a view that carries its root tag.
 */
package br.com.telrador.portal.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.R;

public class DialogViewNotificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private Notification mNotification;
    /**
     * Only bit 0x1 (notification) and bit 0x4 (full rebind) are used; the initial all-bits value
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogViewNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped: the root layout at index 0 and the title text view at index 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs with no notification, so the title view starts out set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x5 mask, so a full rebind always rewrites the title.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id this binding does not handle, leaving its state unchanged.
        switch (variableId) {
            case 33: // notification
                setNotification((Notification) variable);
                break;
            case 6: // context, accepted but not used by this layout
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContext(@Nullable Context Context) {
    }

    @Nullable
    public Context getContext() {
        return null;
    }

    public void setNotification(@Nullable Notification Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            // Bit 0x1 is inside the 0x5 mask, so each call rewrites the title on the next pass,
            // even if the same record is set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Nullable
    public Notification getNotification() {
        return mNotification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers are registered, so a title that changes inside a Notification that is
        // already set is not shown until setNotification or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the mask in one locked step lets a concurrent setter mark the
            // following pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned notificationHtmlTitle = null;
        Notification mNotification = this.mNotification;

        // Mask 0x5 is notification plus full rebind. For example, dirtyFlags 0x1 after
        // setNotification gives 0x1 & 0x5 = 0x1, so getHtmlTitle is read.
        if ((dirtyFlags & 0x5L) != 0) {
            if (mNotification != null) {
                notificationHtmlTitle = mNotification.getHtmlTitle();
            }
        }
        // With a null notification the title view is set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, notificationHtmlTitle);
        }
    }

    @NonNull
    public static DialogViewNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogViewNotificationBinding>inflate(inflater, br.com.telrador.portal.R.layout.dialog_view_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and routes through bind, so the tag check below
        // still runs.
        return bind(inflater.inflate(R.layout.dialog_view_notification, null, false), bindingComponent);
    }

    @NonNull
    public static DialogViewNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view is not the root of dialog_view_notification, including when it has
        // no tag.
        if (!"layout/dialog_view_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogViewNotificationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): notification
    flag mapping end*/
}
