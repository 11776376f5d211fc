/*
 * Binds one Ping object to the dialog_view_ping layout, where ten text views show its host,
 * transmitted and received counts, loss, min, max, avg, mdev, time and raw output as Spanned text.
 * Callers get an instance through inflate or bind and then hand the Ping to setPing. That sets a
 * dirty bit and asks the base class to rebind, and the later executeBindings pass copies each
 * getter into its view. mDirtyFlags is the state shared between the setters and the binding pass,
 * and it is only read or written under the instance lock.
 */
package br.com.telrador.portal.databinding;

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

import br.com.telrador.portal.Models.Ping;
import br.com.telrador.portal.R;

public class DialogViewPingBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view of this
     * layout by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView hostView;
    @NonNull
    private final TextView outputView;
    @NonNull
    private final TextView transmittedView;
    @NonNull
    private final TextView receivedView;
    @NonNull
    private final TextView lossView;
    @NonNull
    private final TextView minView;
    @NonNull
    private final TextView maxView;
    @NonNull
    private final TextView avgView;
    @NonNull
    private final TextView mdevView;
    @NonNull
    private final TextView timeView;
    /**
     * Holds the last Ping passed to setPing; it stays null until then, and a null Ping makes every
     * view show no text.
     */
    private Ping mPing;
    /**
     * Bit 1 marks a new Ping and bit 2 a full invalidation; executeBindings acts when either is
     * set (mask 0x3). The -1 start value is replaced by 2 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogViewPingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and slots 1 to 10 are the text views, 11 slots in all. The
        // slot order differs from the field order: for example, outputView comes from slot 10
        // while transmittedView comes from slot 2.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hostView = (TextView) bindings[1];
        this.hostView.setTag(null);
        this.outputView = (TextView) bindings[10];
        this.outputView.setTag(null);
        this.transmittedView = (TextView) bindings[2];
        this.transmittedView.setTag(null);
        this.receivedView = (TextView) bindings[3];
        this.receivedView.setTag(null);
        this.lossView = (TextView) bindings[4];
        this.lossView.setTag(null);
        this.minView = (TextView) bindings[5];
        this.minView.setTag(null);
        this.maxView = (TextView) bindings[6];
        this.maxView.setTag(null);
        this.avgView = (TextView) bindings[7];
        this.avgView.setTag(null);
        this.mdevView = (TextView) bindings[8];
        this.mdevView.setTag(null);
        this.timeView = (TextView) bindings[9];
        this.timeView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then sets bit 2
        // so the first pass fills all views even before a Ping is set.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2, which still passes the 0x3 mask, so the next
            // pass redraws everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 35 is the variable id used for the Ping; any other id is rejected by returning
            // false.
            case 35:
                setPing((Ping) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPing(@Nullable Ping ping) {
        this.mPing = ping;
        synchronized (this) {
            // With flags at 0 this gives 1, and 1 & 0x3 is nonzero, so the next pass reads the new
            // Ping.
            mDirtyFlags |= 1L;
        }
        // Listeners for id 35 are notified before the rebind is requested.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public Ping getPing() {
        return mPing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every id returns false and no field change forces
        // a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setPing arriving during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned pingLoss = null;
        Spanned pingTime = null;
        Spanned pingAvg = null;
        Spanned pingHost = null;
        Spanned pingMdev = null;
        Spanned pingOutput = null;
        Spanned pingReceived = null;
        Spanned pingTransmitted = null;
        Spanned pingMin = null;
        Spanned pingMax = null;

        Ping pingObj = mPing;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null Ping every local stays null, and the setText calls below then clear the
            // views.
            if (pingObj != null) {
                pingLoss = pingObj.getLoss();
                pingTime = pingObj.getTime();
                pingAvg = pingObj.getAvg();
                pingHost = pingObj.getHost();
                pingMdev = pingObj.getMdev();
                pingOutput = pingObj.getOutput();
                pingReceived = pingObj.getReceived();
                pingTransmitted = pingObj.getTransmitted();
                pingMin = pingObj.getMin();
                pingMax = pingObj.getMax();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.hostView, pingHost);
            TextViewBindingAdapter.setText(this.outputView, pingOutput);
            TextViewBindingAdapter.setText(this.transmittedView, pingTransmitted);
            TextViewBindingAdapter.setText(this.receivedView, pingReceived);
            TextViewBindingAdapter.setText(this.lossView, pingLoss);
            TextViewBindingAdapter.setText(this.minView, pingMin);
            TextViewBindingAdapter.setText(this.maxView, pingMax);
            TextViewBindingAdapter.setText(this.avgView, pingAvg);
            TextViewBindingAdapter.setText(this.mdevView, pingMdev);
            TextViewBindingAdapter.setText(this.timeView, pingTime);
        }
    }

    @NonNull
    public static DialogViewPingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewPingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogViewPingBinding>inflate(inflater, R.layout.dialog_view_ping, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogViewPingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewPingBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_view_ping, null, false), bindingComponent);
    }

    @NonNull
    public static DialogViewPingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewPingBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from dialog_view_ping, because the slot mapping above
        // relies on that layout's tags.
        if (!"layout/dialog_view_ping_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogViewPingBinding(bindingComponent, view);
    }
}
