/*
 * Binds the fragment_empty layout's TextView to one name string. setName sets bit 1 and
 * invalidateAll sets bit 2, each requesting a rebind, and executeBindings writes the text when
 * either bit is pending.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.telrador.portal.R;

public class FragmentEmptyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private String mName;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public FragmentEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange reports no change for any input.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 forces the text to be written on the next pass even if setName was never
            // called, in which case the null name is passed to the adapter.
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
     * Only variable id 32 is accepted; any other id returns false, and a non-String value throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 32:
            this.setName((String)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 1, notifies property 32 and requests a rebind, so the TextView picks up the name on
     * the next pass.
     */
    public void setName(String name) {
        this.mName = name;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    public String getName() {
        return this.mName;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock keeps a setName call made during the pass
            // pending for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String name = this.mName;
        // Mask 3 covers both bits: after construction the flags are 2, 2 & 3 is 2, so the text is
        // written.
        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }

    }

    public static FragmentEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEmptyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_empty, root, attachToRoot, bindingComponent);
    }

    public static FragmentEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then hands the view to bind.
     */
    public static FragmentEmptyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_empty, null, false), bindingComponent);
    }

    public static FragmentEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as the fragment_empty layout is accepted; any other view throws with
        // the tag it found.
        if(!"layout/fragment_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentEmptyBinding(bindingComponent, view);
        }
    }
}
