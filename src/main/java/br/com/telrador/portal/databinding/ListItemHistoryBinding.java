/*
 * Holds typed references to the title, creation date and description text views of a
 * list_item_history row. An instance comes from the static inflate or bind methods, whose
 * constructor maps the root and the three ids once. mDirtyFlags under the instance lock is the
 * only mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it.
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

import br.com.telrador.portal.R;

/**
 * Binding for the list_item_history layout. It holds no variables: HistoryAdapter writes the
 * title, description and date straight into the views.
 */
public class ListItemHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order, with the title at 1, the date at 2 and the description at 3,
        // while slot 0 is the root.
        sViewsWithIds.put(R.id.historyTitle, 1);
        sViewsWithIds.put(R.id.historyCreateDate, 2);
        sViewsWithIds.put(R.id.historyDescription, 3);
    }

    public final TextView historyCreateDate;
    public final TextView historyDescription;
    public final TextView historyTitle;
    private final LinearLayout rootLayout;
    /**
     * Nonzero marks a pending rebind; the constructor replaces it with 1 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ListItemHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots cover the root plus the three ids registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The field order here differs from the slot order, so each cast must keep the slot that
        // the table gives its id.
        this.historyCreateDate = (TextView) bindings[2];
        this.historyDescription = (TextView) bindings[3];
        this.historyTitle = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removing the layout tag means bind() on the same row view afterwards throws.
        this.rootLayout.setTag(null);
        // Stores this binding under a keyed tag on the root, so it can be read back from the row
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps the 64-bit read consistent with writes from the other two methods.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, false is returned for any id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen in one locked step, so a concurrent invalidateAll sets a new
            // bit rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ListItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil selecting this class from the list_item_history root
        // tag.
        return (ListItemHistoryBinding)DataBindingUtil.<ListItemHistoryBinding>inflate(inflater, R.layout.list_item_history, root, attachToRoot, bindingComponent);
    }

    public static ListItemHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with a null parent; bind() then checks the root tag.
        return bind(inflater.inflate(R.layout.list_item_history, null, false), bindingComponent);
    }

    public static ListItemHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws, with the tag it found in the message.
        if (!"layout/list_item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemHistoryBinding(bindingComponent, view);
    }
}
