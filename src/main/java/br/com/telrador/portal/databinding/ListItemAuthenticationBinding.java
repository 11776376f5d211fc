/*
 * Shows one AuthenticationHistory record in a list row of three TextViews, filled from its start,
 * end and traffic values as Spanned text. setAuthentication stores the record, marks bit 0x1 and
 * requests a rebind. invalidateAll marks bit 0x4. executeBindings rewrites all three views when
 * either bit is set, which the 0x5 mask covers. Rows are built through inflate or bind, and both
 * check the root's layout tag before construction.
 */
package br.com.telrador.portal.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.telrador.portal.Models.AuthenticationHistory;
import br.com.telrador.portal.R;

public class ListItemAuthenticationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        // All four views are found by tag and none by id.
        sViewsWithIds = null;
    }

    // views
    public final TextView solicitationCreateDate;
    public final TextView solicitationDueDate;
    public final TextView solicitationTitle;
    private final RelativeLayout rootLayout;
    // variables
    private AuthenticationHistory mAuthentication;
    /**
     * Bit 0x1 means the record changed and bit 0x4 a full refresh; starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1;

    public ListItemAuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, title 1, create date 2, due date 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.solicitationCreateDate = (TextView) bindings[2];
        this.solicitationCreateDate.setTag(null);
        this.solicitationDueDate = (TextView) bindings[3];
        this.solicitationDueDate.setTag(null);
        this.solicitationTitle = (TextView) bindings[1];
        this.solicitationTitle.setTag(null);
        setRootTag(root);
        // Setting bit 0x4 makes the first pass write all three views even with no record assigned,
        // leaving them with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Id 2 stores the record, and a value of another type throws ClassCastException;
        // unrecognized ids return false.
        switch (variableId) {
            case 2 :
                setAuthentication((AuthenticationHistory) variable);
                break;
            case 6 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setContext(Context Context) {

    }

    public Context getContext() {
        return null;
    }


    public void setAuthentication(AuthenticationHistory Authentication) {
        // Written before the flag, so the scheduled pass reads the new record.
        this.mAuthentication = Authentication;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public AuthenticationHistory getAuthentication() {
        return mAuthentication;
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
        android.text.Spanned authenticationEnd = null;
        android.text.Spanned authenticationStart = null;
        // Copied once so the null check and all three getters use the same record.
        br.com.telrador.portal.Models.AuthenticationHistory authentication = mAuthentication;
        android.text.Spanned authenticationTraffic = null;

        // Example: after setAuthentication the flags are 0x1 and 0x1 & 0x5 is 0x1; after
        // invalidateAll they are 0x4 and 0x4 & 0x5 is 0x4; either way the getters run.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no record all three values stay null, and the views below receive null
                // text.
                if (authentication != null) {
                    // read authentication.end
                    authenticationEnd = authentication.getEnd();
                    // read authentication.start
                    authenticationStart = authentication.getStart();
                    // read authentication.traffic
                    authenticationTraffic = authentication.getTraffic();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The end value goes to solicitationCreateDate, traffic to solicitationDueDate and the
            // start value to solicitationTitle; one shared condition means all three always update
            // together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.solicitationCreateDate, authenticationEnd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.solicitationDueDate, authenticationTraffic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.solicitationTitle, authenticationStart);
        }
    }

    public static ListItemAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only supplies layout parameters and the view is not
        // added to it.
        return (ListItemAuthenticationBinding)DataBindingUtil.<ListItemAuthenticationBinding>inflate(inflater, R.layout.list_item_authentication, root, attachToRoot, bindingComponent);
    }

    public static ListItemAuthenticationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemAuthenticationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row gets no layout parameters from a list, and then
        // checks the tag through bind.
        return bind(inflater.inflate(R.layout.list_item_authentication, null, false), bindingComponent);
    }

    public static ListItemAuthenticationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemAuthenticationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, throws RuntimeException naming the tag
        // it found.
        if (!"layout/list_item_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemAuthenticationBinding(bindingComponent, view);
    }
}
