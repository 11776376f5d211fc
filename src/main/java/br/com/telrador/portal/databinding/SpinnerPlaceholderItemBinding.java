/*
 * Binds one placeholder spinner row, whose root is a TextView, to a
 * PlaceholderSpinnerAdapter.Model and shows that model's title in it. An instance comes from
 * inflate or bind. setData, or setVariable with id 7, stores the model, marks a dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock and rewrites the
 * text only when a bit in mask 3 is set.
 */
package br.com.telrador.portal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.adapter.PlaceholderSpinnerAdapter;

/**
 * Binding for spinner_placeholder_item: shows the data item's title (or the placeholder's) in the
 * root TextView. Dirty bits: 1 = data, 2 = rebind everything.
 */
public class SpinnerPlaceholderItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private PlaceholderSpinnerAdapter.Model mData;
    private long mDirtyFlags;
    private final TextView mboundView0;

    /**
     * super gets 0 because no observable fields are watched, so onFieldChange has nothing to
     * report. mapBindings is told the layout holds one view, which lands at index 0 and is the
     * root itself.
     */
    public SpinnerPlaceholderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView)bindings[0];
        // Removing the tag that bind verified means a later bind on the same view throws "view tag
        // isn't correct".
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Flags become 2, so the first binding pass writes the title even when no model was ever
        // set; in that case the text is set to null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Any id other than 7 is ignored and reported with false, so a caller can tell that the
     * variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 7:
            this.setData((PlaceholderSpinnerAdapter.Model)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(PlaceholderSpinnerAdapter.Model data) {
        this.mData = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public PlaceholderSpinnerAdapter.Model getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are read and zeroed together under the lock, so a setData arriving mid-pass sets a
     * fresh bit instead of being cleared unseen. Example: constructor only gives 2 & 3 = 2;
     * setData only gives 1 & 3 = 1; a pass with nothing pending sees 0 and leaves the text alone.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PlaceholderSpinnerAdapter.Model data = this.mData;
        String dataTitle = null;
        if((dirtyFlags & 3L) != 0L) {
            if(data != null) {
                // With a null model dataTitle stays null, and setText still runs, blanking the row
                // instead of keeping the previous title.
                dataTitle = data.getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView0, dataTitle);
        }

    }

    public static SpinnerPlaceholderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SpinnerPlaceholderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SpinnerPlaceholderItemBinding)DataBindingUtil.inflate(inflater, R.layout.spinner_placeholder_item, root, attachToRoot, bindingComponent);
    }

    public static SpinnerPlaceholderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is used, and the view goes through bind, so its layout tag must match. The
     * overload with a parent lets DataBindingUtil create the binding instead.
     */
    public static SpinnerPlaceholderItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.spinner_placeholder_item, null, false), bindingComponent);
    }

    public static SpinnerPlaceholderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SpinnerPlaceholderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/spinner_placeholder_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SpinnerPlaceholderItemBinding(bindingComponent, view);
        }
    }
}
