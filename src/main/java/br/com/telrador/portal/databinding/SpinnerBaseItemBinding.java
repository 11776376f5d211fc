/*
 * Binds one spinner row, whose root is a TextView, to a BaseSpinnerAdapter.Model and writes the
 * model's title into it. Callers get an instance from inflate or bind and then call setData, or
 * setVariable with id 7. Each change sets a dirty bit and asks for a rebind. executeBindings later
 * reads and clears the bits under the object's lock, and updates the text only when one of them is
 * set.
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
import br.com.telrador.portal.Utils.adapter.BaseSpinnerAdapter;

/**
 * Binding for spinner_base_item: shows the data item's title in the root TextView. Dirty bits: 1 =
 * data, 2 = rebind everything.
 */
public class SpinnerBaseItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private BaseSpinnerAdapter.Model mData;
    private long mDirtyFlags;
    private final TextView mboundView0;

    /**
     * The 0 given to super means no observable fields are tracked, which matches onFieldChange
     * never reporting a change. The 1 given to mapBindings is the layout's only view, the root,
     * found at index 0.
     */
    public SpinnerBaseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView)bindings[0];
        // Clears the layout tag that bind checked, so passing this same view to bind again would
        // fail that check and throw.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Starting on the full-rebind bit makes the first pass write the text even if setData is
        // never called; with no model that text is null.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 7:
            this.setData((BaseSpinnerAdapter.Model)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(BaseSpinnerAdapter.Model data) {
        this.mData = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public BaseSpinnerAdapter.Model getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a setData that runs during this pass leaves
     * its bit for the next pass. Mask 3 covers both bits: after the constructor the flags are 2,
     * and 2 & 3 = 2, so the text is set; after setData alone they are 1, still non-zero.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseSpinnerAdapter.Model data = this.mData;
        String dataTitle = null;
        if((dirtyFlags & 3L) != 0L) {
            if(data != null) {
                // A null model leaves dataTitle null, and the TextView is still given that null
                // rather than skipped, so an earlier title does not stay on screen.
                dataTitle = data.getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView0, dataTitle);
        }

    }

    public static SpinnerBaseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SpinnerBaseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SpinnerBaseItemBinding)DataBindingUtil.inflate(inflater, R.layout.spinner_base_item, root, attachToRoot, bindingComponent);
    }

    public static SpinnerBaseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and goes through bind, so the layout tag is checked. The overload
     * that takes a parent lets DataBindingUtil build the binding instead.
     */
    public static SpinnerBaseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.spinner_base_item, null, false), bindingComponent);
    }

    public static SpinnerBaseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SpinnerBaseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/spinner_base_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SpinnerBaseItemBinding(bindingComponent, view);
        }
    }
}
